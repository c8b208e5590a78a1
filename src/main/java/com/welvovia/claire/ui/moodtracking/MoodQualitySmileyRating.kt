/*
 * Wraps each MoodQuality value in the SmileyRating interface, giving it an id, a label string and
 * a smiley drawable for the active or inactive state. Each lookup is an exhaustive when on the
 * wrapped quality, so a new enum value will not compile until it is mapped here.
 */
package com.welvovia.claire.ui.moodtracking

import com.welvovia.claire.R
import com.welvovia.claire.core.utils.models.SmileyRating
import com.welvovia.claire.data.mood.MoodQuality

class MoodQualitySmileyRating(
    val quality: MoodQuality
) : SmileyRating {
    /**
     * The id is read once at construction from quality.value.
     */
    override val id = quality.value
    /**
     * Labels run from mood_level_4 for EXCITED down to mood_level_0 for SAD, and are recomputed on
     * each read.
     */
    override val textResource: Int
        get() = when (quality) {
            MoodQuality.EXCITED -> R.string.mood_level_4
            MoodQuality.HAPPY -> R.string.mood_level_3
            MoodQuality.OKAY -> R.string.mood_level_2
            MoodQuality.STRESSED -> R.string.mood_level_1
            MoodQuality.SAD -> R.string.mood_level_0
        }

    /**
     * isActive chooses between the two drawables of one mood, e.g. HAPPY gives smiley_fairly_good
     * when active and smiley_mood_fairly_good_inactive when not.
     */
    override fun getImageResource(isActive: Boolean): Int {
        return when (quality) {
            MoodQuality.EXCITED -> if (isActive) R.drawable.smiley_very_good else R.drawable.smiley_mood_very_good_inactive
            MoodQuality.HAPPY -> if (isActive) R.drawable.smiley_fairly_good else R.drawable.smiley_mood_fairly_good_inactive
            MoodQuality.OKAY -> if (isActive) R.drawable.smiley_neutral else R.drawable.smiley_mood_neutral
            MoodQuality.STRESSED -> if (isActive) R.drawable.smiley_fairly_bad else R.drawable.smiley_mood_fairly_bad_inactive
            MoodQuality.SAD -> if (isActive) R.drawable.smiley_very_bad else R.drawable.smiley_mood_very_bad_inactive
        }
    }
}
