/*
 * Dismiss handler for the LED information bottom sheet: it reports the shown LED and the checkbox
 * value to the callback, then clears the dialog, unchecks the box and hides the sheet in a
 * coroutine.
 */
package com.welvovia.claire.feature.tracking.daysy

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.welvovia.claire.data.daysy.DaysyLed
import com.welvovia.claire.feature.tracking.daysy.models.DaysyInformationDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissInformationDialog(
    private val informationDialog: MutableState<DaysyInformationDialog?>,
    private val coroutineScope: CoroutineScope,
    private val onInformationDialogDismiss: (DaysyLed, Boolean) -> Unit,
    private val dialogCheckboxState: MutableState<Boolean>,
    private val modalSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        // This runs before the launch so the callback reads the checkbox before it is reset; it is
        // skipped when no dialog is set.
        informationDialog.value?.let { scheduledLed ->
            onInformationDialogDismiss(scheduledLed.led, dialogCheckboxState.value)
        }
        coroutineScope.launch {
            informationDialog.value = null
            dialogCheckboxState.value = false
            modalSheetState.hide()
        }
    }

}
