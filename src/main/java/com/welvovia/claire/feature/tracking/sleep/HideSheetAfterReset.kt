/*
 * Hides the modal bottom sheet, suspending until the hide completes.
 */
package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideSheetAfterReset(
    state: ModalBottomSheetState
) {
    state.hide()
}
