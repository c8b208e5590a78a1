/*
 * Renders a bottom-sheet body for choosing a value for a tracking option, with a top bar offering
 * cancel and save above a number picker. The instance holds no state of its own: data, selected
 * index and callbacks all arrive through the constructor, so a new selection only shows once the
 * caller rebuilds it with the new index. Each of the cancel and save wrappers receives the same
 * coroutine scope and scaffold state along with its own callback.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.BottomSheetTopBar
import com.welvovia.claire.core.views.NumberPickerComp
import com.welvovia.claire.feature.settings.models.TrackingOptionPickerData
import kotlinx.coroutines.CoroutineScope

/**
 * A null pickerData leaves the sheet empty, and pickerSelectedIndex only takes effect once data is
 * present.
 */
class SettingsTrackingScreenBottomSheetContent(
    private val pickerData: TrackingOptionPickerData?,
    private val pickerSelectedIndex: Int,
    private val onPickerItemSelected: (Int) -> Unit,
    private val onPickerCancelClicked: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
    private val onPickerSaveClicked: () -> Unit
) {
    // Sheet body: nothing is shown until picker data is available.
    @Composable
    fun invoke(
        bottomSheetScope: ColumnScope
    ) {
        // The let binds one non-null snapshot of pickerData, so the title and the picker values
        // both come from the same data.
        pickerData?.let { nonNullPickerData ->
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
            ) {
                // The title is resolved from the data's string resource, while the action label is
                // always the shared save string.
                BottomSheetTopBar(
                    title = stringResource(nonNullPickerData.titleResId),
                    actionButtonTitle = stringResource(R.string.general_save),
                    onCancelClicked = SettingsTrackingPickerCancelAction(
                        onPickerCancelClicked,
                        coroutineScope,
                        bottomSheetScaffoldState
                    ),
                    onSaveClicked = SettingsTrackingPickerSaveAction(
                        onPickerSaveClicked,
                        coroutineScope,
                        bottomSheetScaffoldState
                    )
                )
                // Display values are derived from the same picker data, and the selected index is
                // passed through unchanged, so the caller owns the selection and learns of taps
                // only through onPickerItemSelected.
                NumberPickerComp(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    displayValues = getPickerDisplayValues(nonNullPickerData),
                    false,
                    selectedIndex = pickerSelectedIndex,
                    onIndexSelected = onPickerItemSelected
                )
            }
        }
    }
}
