/*
 * Immutable state of the tracking settings screen; every field has a default, so the no-argument
 * constructor gives an idle state with no options, dialog or picker, and updates go through the
 * data class copy.
 */
package com.welvovia.claire.feature.settings

import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.utils.models.Theme
import com.welvovia.claire.feature.settings.models.TrackingOption
import com.welvovia.claire.feature.settings.models.TrackingOptionPickerData

data class SettingsTrackingViewState(
    val theme: Theme = Theme.BLUE,
    val isBusy: Boolean = false,
    val trackingOptions: List<TrackingOption> = emptyList(),
    val dialogConfirmation: DialogConfirmation? = null,
    val pickerData: TrackingOptionPickerData? = null,
    val pickerSelectedIndex: Int = 0,
)
