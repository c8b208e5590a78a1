/*
 * Extension helpers that turn a MoodQuality into UI resources: a SmileyRating wrapper and a bar
 * color.
 */
@file:JvmName("MoodQualitySmileyRatingKt")

package com.welvovia.claire.ui.moodtracking

import com.welvovia.claire.R
import com.welvovia.claire.core.utils.models.SmileyRating
import com.welvovia.claire.data.mood.MoodQuality

/**
 * Builds a new wrapper on every call, with no caching.
 */
fun MoodQuality.toSmileyRating(): SmileyRating = MoodQualitySmileyRating(this)

/**
 * Returns a color resource id, not a resolved color value.
 */
val MoodQuality.barColor: Int
    get() = when (this) {
        MoodQuality.EXCITED -> R.color.quality_very_good
        MoodQuality.HAPPY -> R.color.quality_fairly_good
        MoodQuality.OKAY -> R.color.quality_okay
        MoodQuality.STRESSED -> R.color.quality_fairly_bad
        MoodQuality.SAD -> R.color.quality_very_bad
    }
