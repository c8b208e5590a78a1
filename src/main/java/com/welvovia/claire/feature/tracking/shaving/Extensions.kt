/*
 * Maps the shaving enums and the beard style to Android drawable and string resource ids so a
 * screen can show each option as an icon and a label. Moment, way, skin reaction and skin tension
 * each get an active image, an inactive image and a string. The active and inactive pair lets a
 * selector swap an option's picture when it is chosen or not. Beard style gets only a string, and
 * that string can be null.
 */
package com.welvovia.claire.feature.tracking.shaving

import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.data.shaving.models.ShavingMoment
import com.welvovia.claire.data.shaving.models.ShavingSkinReaction
import com.welvovia.claire.data.shaving.models.ShavingSkinTension
import com.welvovia.claire.data.shaving.models.ShavingWay

/**
 * The when has no else branch, so the compiler requires every ShavingMoment constant to be listed.
 * Adding a constant to the enum breaks the build until this property and its two siblings below
 * map it.
 */
val ShavingMoment.imageActiveResId: Int
    get() {
        return when(this) {
            ShavingMoment.BEFORE_MEASUREMENT -> R.drawable.shaving_before_on
            ShavingMoment.AFTER_MEASUREMENT -> R.drawable.shaving_after_on
            ShavingMoment.NOT_SHAVING_NOW -> R.drawable.shaving_not_on
        }
    }

/**
 * Each branch must mirror imageActiveResId, with the same constant getting the off variant of the
 * same picture. Otherwise a selector would swap to an unrelated icon when the option is
 * deselected.
 */
val ShavingMoment.imageInactiveResId: Int
    get() {
        return when(this) {
            ShavingMoment.BEFORE_MEASUREMENT -> R.drawable.shaving_before_off
            ShavingMoment.AFTER_MEASUREMENT -> R.drawable.shaving_after_off
            ShavingMoment.NOT_SHAVING_NOW -> R.drawable.shaving_not_off
        }
    }

val ShavingMoment.stringResId: Int
    get() {
        return when(this) {
            ShavingMoment.BEFORE_MEASUREMENT -> R.string.shaving_moment_before
            ShavingMoment.AFTER_MEASUREMENT -> R.string.shaving_moment_afterwards
            ShavingMoment.NOT_SHAVING_NOW -> R.string.shaving_moment_not_now
        }
    }

/**
 * ShavingWay follows the same three-property pattern as ShavingMoment, and its when blocks are
 * likewise exhaustive with no else.
 */
val ShavingWay.imageActiveResId: Int
    get() {
        return when(this) {
            ShavingWay.DRY -> R.drawable.shaving_dry_on
            ShavingWay.WET -> R.drawable.shaving_wet_on
            ShavingWay.OTHER -> R.drawable.shaving_other_on
        }
    }

val ShavingWay.imageInactiveResId: Int
    get() {
        return when(this) {
            ShavingWay.DRY -> R.drawable.shaving_dry_off
            ShavingWay.WET -> R.drawable.shaving_wet_off
            ShavingWay.OTHER -> R.drawable.shaving_other_off
        }
    }

val ShavingWay.stringResId: Int
    get() {
        return when(this) {
            ShavingWay.DRY -> R.string.shaving_way_dry
            ShavingWay.WET -> R.string.shaving_way_wet
            ShavingWay.OTHER -> R.string.shaving_way_other
        }
    }

/**
 * The five reaction levels are mapped onto a smiley scale from best to worst. NONE maps to very
 * good and VERY_STRONG to very bad, so a stronger reaction always shows a sadder face.
 */
val ShavingSkinReaction.imageActiveResId: Int
    get() {
        return when (this) {
            ShavingSkinReaction.NONE -> R.drawable.smiley_very_good
            ShavingSkinReaction.MILD -> R.drawable.smiley_fairly_good
            ShavingSkinReaction.MEDIUM -> R.drawable.smiley_neutral
            ShavingSkinReaction.STRONG -> R.drawable.smiley_fairly_bad
            ShavingSkinReaction.VERY_STRONG -> R.drawable.smiley_very_bad
        }
    }

/**
 * The inactive icons are numbered in reverse of severity. For example, MEDIUM maps to ic_smiley_2,
 * STRONG to ic_smiley_1 and NONE to ic_smiley_4.
 */
val ShavingSkinReaction.imageInactiveResId: Int
    get() {
        return when (this) {
            ShavingSkinReaction.NONE -> R.drawable.ic_smiley_4
            ShavingSkinReaction.MILD -> R.drawable.ic_smiley_3
            ShavingSkinReaction.MEDIUM -> R.drawable.ic_smiley_2
            ShavingSkinReaction.STRONG -> R.drawable.ic_smiley_1
            ShavingSkinReaction.VERY_STRONG -> R.drawable.ic_smiley_0
        }
    }

val ShavingSkinReaction.stringResId: Int
    get() {
        return when (this) {
            ShavingSkinReaction.NONE -> R.string.shaving_reaction_none
            ShavingSkinReaction.MILD -> R.string.shaving_reaction_mild
            ShavingSkinReaction.MEDIUM -> R.string.shaving_reaction_medium
            ShavingSkinReaction.STRONG -> R.string.shaving_reaction_strong
            ShavingSkinReaction.VERY_STRONG -> R.string.shaving_reaction_very_strong
        }
    }

/**
 * Skin tension reuses exactly the same smiley drawables as skin reaction, so both scales look
 * identical on screen. A change to one mapping should usually be copied to the other.
 */
val ShavingSkinTension.imageActiveResId: Int
    get() {
        return when (this) {
            ShavingSkinTension.NONE -> R.drawable.smiley_very_good
            ShavingSkinTension.MILD -> R.drawable.smiley_fairly_good
            ShavingSkinTension.MEDIUM -> R.drawable.smiley_neutral
            ShavingSkinTension.STRONG -> R.drawable.smiley_fairly_bad
            ShavingSkinTension.VERY_STRONG -> R.drawable.smiley_very_bad
        }
    }

val ShavingSkinTension.imageInactiveResId: Int
    get() {
        return when (this) {
            ShavingSkinTension.NONE -> R.drawable.ic_smiley_4
            ShavingSkinTension.MILD -> R.drawable.ic_smiley_3
            ShavingSkinTension.MEDIUM -> R.drawable.ic_smiley_2
            ShavingSkinTension.STRONG -> R.drawable.ic_smiley_1
            ShavingSkinTension.VERY_STRONG -> R.drawable.ic_smiley_0
        }
    }

val ShavingSkinTension.stringResId: Int
    get() {
        return when (this) {
            ShavingSkinTension.NONE -> R.string.shaving_skin_tension_none
            ShavingSkinTension.MILD -> R.string.shaving_skin_tension_mild
            ShavingSkinTension.MEDIUM -> R.string.shaving_skin_tension_medium
            ShavingSkinTension.STRONG -> R.string.shaving_skin_tension_strong
            ShavingSkinTension.VERY_STRONG -> R.string.shaving_skin_tension_very_strong
        }
    }

/**
 * Unlike the other mappings, this one returns Int? and ends in an else branch. Any BeardStyle
 * constant not listed yields null, so callers must handle a missing label, and a new constant
 * compiles without a string.
 */
val BeardStyle.stringResId: Int?
    get() {
        return when (this) {
            BeardStyle.NONE -> R.string.beard_style_none
            BeardStyle.STUBBLE -> R.string.beard_style_stubble
            BeardStyle.MOUSTACHE -> R.string.beard_style_moustache
            BeardStyle.HORSESHOE -> R.string.beard_style_horseshoe
            BeardStyle.FULL_BEARD -> R.string.beard_style_full
            BeardStyle.OTHER -> R.string.beard_style_other
            else -> null
        }
    }
