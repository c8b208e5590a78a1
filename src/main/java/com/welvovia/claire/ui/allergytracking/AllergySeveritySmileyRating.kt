/*
 * Turns an AllergySeverity level into the smiley drawable and label that a SmileyRating picker
 * shows. The id is the level's value. getImageResource chooses an active or inactive drawable, and
 * textResource chooses one of the allergy_level strings. It uses the same drawables as the itch
 * rating, so both scales look alike on screen.
 */
package com.welvovia.claire.ui.allergytracking

import com.welvovia.claire.R
import com.welvovia.claire.core.utils.models.SmileyRating
import com.welvovia.claire.data.allergy.AllergySeverity

class AllergySeveritySmileyRating(private val severity: AllergySeverity) : SmileyRating {

    override val id = severity.value

    /**
     * BAD is paired with the very bad smiley and PERFECT with the very good one. For example,
     * NOT_WELL with isActive true gives smiley_fairly_bad.
     */
    override fun getImageResource(isActive: Boolean) = when (severity) {
        AllergySeverity.BAD  -> {
            if (isActive) R.drawable.smiley_very_bad
            else R.drawable.smiley_allergy_very_bad_inactive
        }
        AllergySeverity.NOT_WELL -> {
            if (isActive) R.drawable.smiley_fairly_bad
            else R.drawable.smiley_allergy_fairly_bad_inactive
        }
        AllergySeverity.OKAY -> {
            if (isActive) R.drawable.smiley_neutral
            else R.drawable.smiley_allergy_neutral
        }
        AllergySeverity.GOOD -> {
            if (isActive) R.drawable.smiley_fairly_good
            else R.drawable.smiley_allergy_fairly_good_inactive
        }
        AllergySeverity.PERFECT -> {
            if (isActive) R.drawable.smiley_very_good
            else R.drawable.smiley_allergy_very_good_inactive
        }
    }

    override val textResource: Int
        get() {
            // The label index rises as the user feels better: BAD gives allergy_level_0 and
            // PERFECT gives allergy_level_4.
            return when(severity) {
                 AllergySeverity.BAD -> R.string.allergy_level_0
                 AllergySeverity.NOT_WELL -> R.string.allergy_level_1
                 AllergySeverity.OKAY -> R.string.allergy_level_2
                 AllergySeverity.GOOD -> R.string.allergy_level_3
                 AllergySeverity.PERFECT -> R.string.allergy_level_4
            }
        }

}
