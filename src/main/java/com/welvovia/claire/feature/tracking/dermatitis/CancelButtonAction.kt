/*
 * Serves as a click handler: depending on the view state, it either raises the shared dialog flag
 * or runs the cancel callback.
 */
package com.welvovia.claire.feature.tracking.dermatitis

import androidx.compose.runtime.MutableState

class CancelButtonAction(
    private val viewState: DermatitisTrackingViewState,
    private val isPresentingDialog: MutableState<Boolean>,
    private val onCancelButtonClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Inside the measurement flow, ask for confirmation before skipping
        if (viewState.isInMeasurementFlow)
            // Only sets the flag; the cancel callback is not run on this path.
            isPresentingDialog.value = true
        else
            onCancelButtonClicked()
    }
}
