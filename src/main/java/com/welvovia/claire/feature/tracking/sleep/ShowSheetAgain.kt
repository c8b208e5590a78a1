/*
 * Shows the modal bottom sheet again, suspending until it is shown.
 */
package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.material.ModalBottomSheetState

private suspend fun showSheetAgain(
    state: ModalBottomSheetState
) {
    state.show()
}
