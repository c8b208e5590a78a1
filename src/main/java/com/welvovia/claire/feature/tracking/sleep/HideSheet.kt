/*
 * Hides the given modal bottom sheet, suspending until hiding completes.
 */
package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideSheet(
    state: ModalBottomSheetState
) {
    state.hide()
}
