/*
 * Maps each SleepQuality to a bar colour resource, on the same very-bad to very-good scale the
 * smiley ratings use.
 */
@file:JvmName("SleepQualitySmileyRatingKt")

package com.welvovia.claire.ui.sleeptracking

import androidx.annotation.ColorRes
import com.welvovia.claire.R
import com.welvovia.claire.data.sleep.SleepQuality

val SleepQuality.barColor
    @ColorRes get() = when(this) {
        SleepQuality.BAD -> R.color.quality_very_bad
        SleepQuality.AVERAGE -> R.color.quality_fairly_bad
        SleepQuality.GOOD -> R.color.quality_fairly_good
        SleepQuality.EXCELLENT -> R.color.quality_very_good
    }
