/*
 * Skin reactions after shaving, each tied to a stable integer code and to its own label, active
 * icon and inactive icon. fromValue turns a stored code back into its constant.
 */
package com.welvovia.claire.feature.tracking.shaving

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class SkinReaction(val value: Int) {
    NONE(0),
    REDNESS(1),
    TENSION(2);

    @StringRes
    fun getStringResId(): Int = when (this) {
        NONE -> R.string.shaving_reaction_none
        REDNESS -> R.string.shaving_reaction_redness
        TENSION -> R.string.shaving_reaction_skin_tension
    }

    @DrawableRes
    fun getImageActiveResId(): Int = when (this) {
        NONE -> R.drawable.shaving_reaction_none_active
        REDNESS -> R.drawable.shaving_reaction_redness_active
        TENSION -> R.drawable.shaving_reaction_skintension_active
    }

    @DrawableRes
    fun getImageInactiveResId(): Int = when (this) {
        NONE -> R.drawable.shaving_reaction_none_inactive
        REDNESS -> R.drawable.shaving_reaction_redness_inactive
        TENSION -> R.drawable.shaving_reaction_skintension_inactive
    }

    companion object {
        fun fromValue(value: Int): SkinReaction {
            // Throws NoSuchElementException when no constant has this code, for example 3.
            // values() builds a new array on every call.
            return values().first { it.value == value }
        }
    }
}
