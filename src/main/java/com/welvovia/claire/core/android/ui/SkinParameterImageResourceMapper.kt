/*
 * Maps a skin parameter id string to the drawable used as its card icon. Several region-specific
 * ids share one icon: for example, redness_forehead and redness_cheek both return the redness
 * drawable. Any id not listed falls back to a generic drawable, so the lookup never fails.
 */
package com.welvovia.claire.core.android.ui

import androidx.annotation.DrawableRes
import com.welvovia.claire.core.android.R

/**
 * A stateless singleton, so the lookup can be called from anywhere without creating an instance.
 */
object SkinParameterImageResourceMapper {
    /**
     * Matching is exact and case-sensitive: "Moisture" or "moisture " reaches the else branch and
     * returns the fallback icon. Note that deepline maps to the wrinkles icon, not the fineline
     * one.
     */
    @DrawableRes
    fun getIconResource(iconId: String): Int = when (iconId) {
        "moisture" -> R.drawable.ic_cards_moisture
        "moisture_arm" -> R.drawable.ic_cards_moisture_arm
        "moisture_face" -> R.drawable.ic_cards_moisture_face
        "tanning" -> R.drawable.ic_cards_tanning
        "skin_age" -> R.drawable.ic_cards_skinage
        "perceived_age" -> R.drawable.ic_cards_perceived_age
        "selfie_age" -> R.drawable.ic_cards_perceived_age
        "redness" -> R.drawable.ic_cards_redness
        "redness_forehead" -> R.drawable.ic_cards_redness
        "redness_cheek" -> R.drawable.ic_cards_redness
        "evenness" -> R.drawable.ic_cards_evenness
        "evenness_forehead" -> R.drawable.ic_cards_evenness
        "evenness_cheek" -> R.drawable.ic_cards_evenness
        "wrinkles" -> R.drawable.ic_cards_wrinkles
        "wrinkles_forehead" -> R.drawable.ic_cards_wrinkles
        "wrinkles_eye" -> R.drawable.ic_cards_wrinkles
        "fineline" -> R.drawable.ic_cards_fineline
        "deepline" -> R.drawable.ic_cards_wrinkles
        "oiliness" -> R.drawable.ic_cards_oiliness
        "sebum_cheek" -> R.drawable.ic_cards_oiliness
        "sebum_forehead" -> R.drawable.ic_cards_oiliness
        "translucency" -> R.drawable.ic_cards_translucency
        "impurities" -> R.drawable.ic_cards_impurities
        "porphyrin_forehead" -> R.drawable.ic_cards_impurities
        "porphyrin_cheek" -> R.drawable.ic_cards_impurities
        else -> R.drawable.ic_cards_fallback
    }
}
