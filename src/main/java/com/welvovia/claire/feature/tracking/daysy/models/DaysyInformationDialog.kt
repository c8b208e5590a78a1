/*
 * Pairs an LED with the string resource ids for an information dialog's title, message and
 * checkbox label.
 */
package com.welvovia.claire.feature.tracking.daysy.models

import androidx.annotation.StringRes
import com.welvovia.claire.data.daysy.DaysyLed

data class DaysyInformationDialog(
    val led: DaysyLed,
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int,
    @StringRes val checkboxResId: Int,
)
