/*
 * Adapts a SleepQuality to the SmileyRating contract, using the quality's value as the id and
 * choosing a label and an active or inactive smiley for each of the four qualities.
 */
package com.welvovia.claire.ui.sleeptracking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvovia.claire.R
import com.welvovia.claire.core.utils.models.SmileyRating
import com.welvovia.claire.data.sleep.SleepQuality

class SleepQualitySmileyRating(val quality: SleepQuality) : SmileyRating {
    override val id = quality.value

    @get:StringRes
    override val textResource get() = when(quality) {
            SleepQuality.BAD -> R.string.sleep_quality_bad
            SleepQuality.AVERAGE -> R.string.sleep_quality_average
            SleepQuality.GOOD -> R.string.sleep_quality_good
            SleepQuality.EXCELLENT -> R.string.sleep_quality_excellent
        }

    @DrawableRes
    override fun getImageResource(isActive: Boolean) = when(quality) {
        SleepQuality.BAD -> if(isActive) R.drawable.smiley_very_bad else R.drawable.smiley_sleep_very_bad_inactive
        SleepQuality.AVERAGE -> if(isActive) R.drawable.smiley_fairly_bad else R.drawable.smiley_sleep_fairly_bad_inactive
        SleepQuality.GOOD -> if(isActive) R.drawable.smiley_fairly_good else R.drawable.smiley_sleep_fairly_good_inactive
        SleepQuality.EXCELLENT -> if(isActive) R.drawable.smiley_very_good else R.drawable.smiley_sleep_very_good_inactive
    }
}
