/*
 * Click handler for the secondary nutrition button, whose behaviour follows the screen's
 * measurement-flow flag.
 */
package com.welvovia.claire.feature.tracking.nutrition

import androidx.compose.runtime.MutableState

internal class CancelOrSkipAction(
    private val viewState: NutritionViewState,
    private val isPresentingDialog: MutableState<Boolean>,
    private val onCancelClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // In the measurement flow, it sets the shared dialog flag instead of cancelling at once.
        if (viewState.isInMeasurementFlow) {
            isPresentingDialog.value = true
        } else {
            onCancelClicked()
        }
    }
}
