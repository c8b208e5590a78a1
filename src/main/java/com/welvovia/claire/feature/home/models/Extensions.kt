/*
 * Maps a pollen exposure level to the string resource that describes it, so the home screen can
 * label a level without knowing its wording.
 */
package com.welvovia.claire.feature.home.models

import com.welvovia.claire.data.features.PollenExposureLevel
import com.welvovia.claire.feature.home.R

/**
 * Levels 0 to 5 each get a resource, and any other level yields null, which callers must handle.
 */
val PollenExposureLevel.descriptionResId: Int?
    get() = when (this) {
        PollenExposureLevel.LEVEL_0 -> R.string.pollen_exposure_none
        PollenExposureLevel.LEVEL_1 -> R.string.pollen_exposure_very_low
        PollenExposureLevel.LEVEL_2 -> R.string.pollen_exposure_low
        PollenExposureLevel.LEVEL_3 -> R.string.pollen_exposure_moderate
        PollenExposureLevel.LEVEL_4 -> R.string.pollen_exposure_high
        PollenExposureLevel.LEVEL_5 -> R.string.pollen_exposure_very_high
        else -> null
    }
