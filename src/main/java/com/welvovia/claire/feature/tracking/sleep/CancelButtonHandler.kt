/*
 * Click callback for the cancel button: during a measurement flow it raises the confirmation
 * dialog flag instead of cancelling.
 */
package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.runtime.MutableState

private class CancelButtonHandler(
    private val viewState: SleepTrackingViewState,
    private val isPresentingDialog: MutableState<Boolean>,
    private val onCancelButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (viewState.isInMeasurementFlow) {
            isPresentingDialog.value = true
        } else {
            // Outside the measurement flow, the cancel runs at once and the dialog flag is left
            // untouched.
            onCancelButtonClicked()
        }
    }
}
