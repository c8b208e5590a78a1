/*
 * Adapts one DermatitisItch value to the SmileyRating interface, so a generic smiley picker can
 * show it. The id is stored once at construction from the itch's value. The label and image are
 * looked up on each access by matching the wrapped enum. Both when expressions cover every
 * DermatitisItch constant, so a new constant won't compile until it is mapped here.
 */
package com.welvovia.claire.ui.dermatitistracking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvovia.claire.R
import com.welvovia.claire.core.utils.models.SmileyRating
import com.welvovia.claire.data.dermatitis.DermatitisItch

class DermatitisItchSmileyRating(private val itch: DermatitisItch) : SmileyRating {
    override val id: Int = itch.value

    override val textResource: Int
        @StringRes get() = when (itch) {
            DermatitisItch.NO_ITCH -> R.string.dermatitis_itch_none
            DermatitisItch.VERY_MILD -> R.string.dermatitis_itch_very_mild
            DermatitisItch.MILD -> R.string.dermatitis_itch_mild
            DermatitisItch.MODERATE -> R.string.dermatitis_itch_moderate
            DermatitisItch.SEVERE -> R.string.dermatitis_itch_severe
            DermatitisItch.VERY_SEVERE -> R.string.dermatitis_itch_very_severe
        }

    /**
     * Smiley numbers run opposite to severity: NO_ITCH uses smiley5 and each worse step drops one,
     * so MODERATE gives ic_smiley2_active when isActive is true and ic_smiley2_inactive otherwise.
     */
    @DrawableRes
    override fun getImageResource(isActive: Boolean): Int = when (itch) {
        DermatitisItch.NO_ITCH -> {
            if (isActive) R.drawable.ic_smiley5_active else R.drawable.ic_smiley5_inactive
        }
        DermatitisItch.VERY_MILD -> {
            if (isActive) R.drawable.ic_smiley4_active else R.drawable.ic_smiley4_inactive
        }
        DermatitisItch.MILD -> {
            if (isActive) R.drawable.ic_smiley3_active else R.drawable.ic_smiley3_inactive
        }
        DermatitisItch.MODERATE -> {
            if (isActive) R.drawable.ic_smiley2_active else R.drawable.ic_smiley2_inactive
        }
        DermatitisItch.SEVERE -> {
            if (isActive) R.drawable.ic_smiley1_active else R.drawable.ic_smiley1_inactive
        }
        DermatitisItch.VERY_SEVERE -> {
            if (isActive) R.drawable.ic_smiley0_active else R.drawable.ic_smiley0_inactive
        }
    }
}
