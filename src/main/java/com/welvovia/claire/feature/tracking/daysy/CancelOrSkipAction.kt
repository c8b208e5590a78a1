/*
 * Handler for the cancel/skip button that asks for confirmation while a measurement is in progress
 * instead of cancelling straight away.
 */
package com.welvovia.claire.feature.tracking.daysy

import androidx.compose.runtime.MutableState

internal class CancelOrSkipAction(
    private val viewState: DaysyTrackingViewState,
    private val isPresentingDialog: MutableState<Boolean>,
    private val onCancelButtonClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (viewState.isInMeasurementFlow) {
            // Only raises the dialog flag; the cancel callback is not called on this path.
            isPresentingDialog.value = true
        } else {
            onCancelButtonClicked()
        }
    }
}
