/*
 * Adds display helpers to BleedingType: a fixed position number and an optional title string.
 */
package com.welvovia.claire.feature.tracking.ovulation.models

import com.welvovia.claire.data.ovulation.models.BleedingType
import com.welvovia.claire.feature.tracking.ovulation.R

/**
 * Maps each type to a fixed index from 0 to 3, used as the smiley view tag.
 */
val BleedingType.order: Int
    get() =
        when (this) {
            BleedingType.NO_BLEEDING -> 0
            BleedingType.BLEEDING -> 1
            BleedingType.PREGNANT -> 2
            BleedingType.SPOTTING -> 3
        }

/**
 * Pregnant and spotting yield null.
 */
val BleedingType.titleResId: Int?
    get() =
        when (this) {
            BleedingType.NO_BLEEDING -> R.string.period_stop_title
            BleedingType.BLEEDING -> R.string.period_start_title
            else -> null
        }
