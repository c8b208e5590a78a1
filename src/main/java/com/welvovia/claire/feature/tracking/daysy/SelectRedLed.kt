/*
 * Click handler for the red LED: it reports red to the checkbox callback and, when the view state
 * allows it, first sets up the red information dialog and shows the bottom sheet.
 */
package com.welvovia.claire.feature.tracking.daysy

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.welvovia.claire.data.daysy.DaysyLed
import com.welvovia.claire.feature.tracking.daysy.models.DaysyInformationDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectRedLed(
    private val viewState: DaysyTrackingViewState,
    private val coroutineScope: CoroutineScope,
    private val onCheckboxChecked: (DaysyLed) -> Unit,
    private val informationDialog: MutableState<DaysyInformationDialog?>,
    private val modalSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        // A click while red is already selected never opens the sheet.
        if (!viewState.isRedLedSelected && viewState.canPresentRedLedDialog) {
            initializeInformationDialog(informationDialog, DaysyLed.RED)
            coroutineScope.launch { modalSheetState.show() }
        }
        onCheckboxChecked(DaysyLed.RED)
    }

}
