/*
 * Shows the bottom sheet, suspending until its show animation ends.
 */
package com.welvovia.claire.feature.tracking.daysy

import androidx.compose.material.ModalBottomSheetState

suspend fun showModalSheet(modalSheetState: ModalBottomSheetState) {
    modalSheetState.show()
}
