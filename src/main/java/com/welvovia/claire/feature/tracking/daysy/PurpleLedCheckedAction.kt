/*
 * Handles a tap on the purple LED checkbox: if the purple LED is not yet selected and the view
 * state allows it, an information dialog is prepared and the modal sheet is shown, then the
 * checkbox callback runs.
 */
package com.welvovia.claire.feature.tracking.daysy

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.welvovia.claire.data.daysy.DaysyLed
import com.welvovia.claire.feature.tracking.daysy.models.DaysyInformationDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PurpleLedCheckedAction(
    private val viewState: DaysyTrackingViewState,
    private val coroutineScope: CoroutineScope,
    private val onCheckboxChecked: (DaysyLed) -> Unit,
    private val informationDialog: MutableState<DaysyInformationDialog?>,
    private val modalSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // Reads the selection as it was before this tap, because onCheckboxChecked runs only
        // afterwards.
        if (!viewState.isPurpleLedSelected && viewState.canPresentPurpleLedDialog) {
            initializeInformationDialog(informationDialog, DaysyLed.PURPLE)
            coroutineScope.launch { modalSheetState.show() }
        }
        onCheckboxChecked(DaysyLed.PURPLE)
    }
}
