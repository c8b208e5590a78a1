/*
 * Composes one row of the tracking list by looking up the option at the given index and handing it
 * to SettingsTrackingOption with callbacks bound to that option. Each composition builds fresh
 * wrapper objects, so any check or click in a row reports that row's own tracking type to the
 * shared handlers.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.feature.settings.models.TrackingOption

class TrackingOptionItemContent(
    private val items: List<TrackingOption>,
    private val onStepsTrackingGranted: () -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val onTrackingCheckChanged: (TrackingType) -> Unit,
    private val onPartOfMeasurementCheckChanged: (TrackingType) -> Unit,
    private val onAdditionalSettingsClicked: (TrackingType) -> Unit
) {
    @Composable
    fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, because an out-of-range index throws from the list
        // access.
        val trackingOption = items[index]
        // onStepsTrackingGranted and the scaffold state are passed through unwrapped and are
        // shared by every row.
        SettingsTrackingOption(
            trackingOption = trackingOption,
            onTrackingCheckChanged = TrackingOptionCheckChanged(
                onTrackingCheckChanged,
                trackingOption
            ),
            onStepsTrackingGranted = onStepsTrackingGranted,
            onPartOfMeasurementCheckedChanged = PartOfMeasurementCheckChanged(
                onPartOfMeasurementCheckChanged,
                trackingOption
            ),
            onAdditionalSettingClicked = AdditionalSettingsClicked(
                onAdditionalSettingsClicked,
                trackingOption
            ),
            bottomSheetScaffoldState = bottomSheetScaffoldState
        )
    }
}
