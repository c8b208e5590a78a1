/*
 * Cancel handler usable as a plain () -> Unit lambda; its branch depends on the view state given
 * at construction.
 */
package com.welvovia.claire.feature.tracking.allergy

import androidx.compose.runtime.MutableState

class CancelAction(
    private val viewState: AllergyTrackingViewState,
    private val isPresentingDialog: MutableState<Boolean>,
    private val onCancelButtonClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (viewState.isInMeasurementFlow) {
            // This branch only raises the dialog flag and does not call the cancel callback.
            isPresentingDialog.value = true
        } else {
            onCancelButtonClicked.invoke()
        }
    }
}
