/*
 * Maps each FemaleHealthComplaint to its icon for the selected state, its icon for the unselected
 * state and its label string. The when expressions have no else branch, so a new complaint value
 * fails to compile until each property handles it.
 */
package com.welvovia.claire.ui.ovulation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvovia.claire.R
import com.welvovia.claire.data.ovulation.FemaleHealthComplaint

val FemaleHealthComplaint.imageActiveResId: Int
    @DrawableRes
    get() = when (this) {
        FemaleHealthComplaint.CRAMPS -> R.drawable.female_health_cramps_active
        FemaleHealthComplaint.SKIN_CHANGES -> R.drawable.female_health_skin_changes_active
    }

val FemaleHealthComplaint.imageInactiveResId: Int
    @DrawableRes
    get() = when (this) {
        FemaleHealthComplaint.CRAMPS -> R.drawable.female_health_cramps_inactive
        FemaleHealthComplaint.SKIN_CHANGES -> R.drawable.female_health_skin_changes_inactive
    }

val FemaleHealthComplaint.textResId: Int
    @StringRes
    get() = when (this) {
        FemaleHealthComplaint.CRAMPS -> R.string.cycle_cramps_option_cramps
        FemaleHealthComplaint.SKIN_CHANGES -> R.string.cycle_cramps_option_skin_issues
    }
