/*
 * Presents one DermatitisState as a SmileyRating, and keeps the state public so callers can read
 * the wrapped value back. The id is copied from state.value at construction. The text and image
 * resources are chosen on every access by an exhaustive match on the state, so adding a
 * DermatitisState constant requires a new branch in both places.
 */
package com.welvovia.claire.ui.dermatitistracking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvovia.claire.R
import com.welvovia.claire.core.utils.models.SmileyRating
import com.welvovia.claire.data.dermatitis.DermatitisState

class DermatitisStateSmileyRating(val state: DermatitisState): SmileyRating {

    override val id: Int = state.value

    override val textResource: Int
        @StringRes get() = when (state) {
            DermatitisState.CLEAR -> R.string.dermatitis_state_clear
            DermatitisState.VERY_MILD -> R.string.dermatitis_state_very_mild
            DermatitisState.MILD -> R.string.dermatitis_state_mild
            DermatitisState.MODERATE -> R.string.dermatitis_state_moderate
            DermatitisState.SEVERE -> R.string.dermatitis_state_severe
            DermatitisState.VERY_SEVERE -> R.string.dermatitis_state_very_severe
        }

    /**
     * Severity maps inversely to the smiley index: CLEAR uses smiley5 and VERY_SEVERE uses
     * smiley0, so MILD resolves to ic_smiley3_active or ic_smiley3_inactive depending on isActive.
     */
    @DrawableRes
    override fun getImageResource(isActive: Boolean): Int = when (state) {
        DermatitisState.CLEAR -> {
            if (isActive) R.drawable.ic_smiley5_active else R.drawable.ic_smiley5_inactive
        }
        DermatitisState.VERY_MILD -> {
            if (isActive) R.drawable.ic_smiley4_active else R.drawable.ic_smiley4_inactive
        }
        DermatitisState.MILD -> {
            if (isActive) R.drawable.ic_smiley3_active else R.drawable.ic_smiley3_inactive
        }
        DermatitisState.MODERATE -> {
            if (isActive) R.drawable.ic_smiley2_active else R.drawable.ic_smiley2_inactive
        }
        DermatitisState.SEVERE -> {
            if (isActive) R.drawable.ic_smiley1_active else R.drawable.ic_smiley1_inactive
        }
        DermatitisState.VERY_SEVERE -> {
            if (isActive) R.drawable.ic_smiley0_active else R.drawable.ic_smiley0_inactive
        }
    }
}
