/*
 * Turns an AllergyItch level into the smiley drawable and label that a SmileyRating picker shows.
 * The id is the level's value. getImageResource chooses between an active and an inactive drawable
 * for each level, and textResource chooses a dermatitis itch string. Both when blocks cover all
 * five levels with no else branch, so a new level will not compile until it is mapped here.
 */
package com.welvovia.claire.ui.allergytracking

import com.welvovia.claire.R
import com.welvovia.claire.core.utils.models.SmileyRating
import com.welvovia.claire.data.allergy.AllergyItch

class AllergyItchSmileyRating(private val severity: AllergyItch) : SmileyRating {

    override val id = severity.value

    /**
     * The scale runs from NO_ITCH as the very good smiley to VERY_SEVERE as the very bad one. For
     * example, MILD with isActive false gives smiley_allergy_fairly_good_inactive.
     */
    override fun getImageResource(isActive: Boolean) = when (severity) {
        AllergyItch.NO_ITCH -> {
            if (isActive) R.drawable.smiley_very_good
            else R.drawable.smiley_allergy_very_good_inactive
        }
        AllergyItch.MILD -> {
            if (isActive) R.drawable.smiley_fairly_good
            else R.drawable.smiley_allergy_fairly_good_inactive
        }
        AllergyItch.MEDIUM -> {
            if (isActive) R.drawable.smiley_neutral
            else R.drawable.smiley_allergy_neutral
        }
        AllergyItch.SEVERE -> {
            if (isActive) R.drawable.smiley_fairly_bad
            else R.drawable.smiley_allergy_fairly_bad_inactive
        }
        AllergyItch.VERY_SEVERE -> {
            if (isActive) R.drawable.smiley_very_bad
            else R.drawable.smiley_allergy_very_bad_inactive
        }
    }

    /**
     * Recomputed on each read from the same severity, so the label always matches the drawable's
     * level.
     */
    override val textResource: Int
        get() {
            return when(severity) {
                AllergyItch.NO_ITCH -> R.string.dermatitis_itch_none
                AllergyItch.MILD -> R.string.dermatitis_itch_mild
                AllergyItch.MEDIUM -> R.string.dermatitis_itch_moderate
                AllergyItch.SEVERE -> R.string.dermatitis_itch_severe
                AllergyItch.VERY_SEVERE -> R.string.dermatitis_itch_very_severe
            }
        }
}
