/*
 * Extensions that turn an AllergySeverity into its smiley rating or into a bar color resource.
 */
package com.welvovia.claire.ui.allergytracking

import com.welvovia.claire.R
import com.welvovia.claire.data.allergy.AllergySeverity

fun AllergySeverity.toSmileyRating(): AllergySeveritySmileyRating = AllergySeveritySmileyRating(this)

/**
 * Returns a color resource id rather than a resolved color. The colors run from quality_very_bad
 * for BAD to quality_very_good for PERFECT, in the same order as the smileys.
 */
val AllergySeverity.barColor: Int
    get() {
        return when(this) {
            AllergySeverity.BAD -> R.color.quality_very_bad
            AllergySeverity.NOT_WELL -> R.color.quality_fairly_bad
            AllergySeverity.OKAY -> R.color.quality_okay
            AllergySeverity.GOOD -> R.color.quality_fairly_good
            AllergySeverity.PERFECT -> R.color.quality_very_good
        }
    }
