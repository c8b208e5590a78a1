/*
 * Shows the modal bottom sheet, suspending until it is fully shown.
 */
package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.material.ModalBottomSheetState

private suspend fun showSheet(
    state: ModalBottomSheetState
){
    state.show()
}
