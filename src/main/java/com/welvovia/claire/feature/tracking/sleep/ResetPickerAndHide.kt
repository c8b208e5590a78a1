/*
 * Resets the picker data synchronously, then launches a coroutine to hide the sheet, because
 * hiding suspends and a click callback cannot.
 */
package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ResetPickerAndHide(
    private val resetPickerData: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // The reset runs before the launch, so it still happens if the scope is already cancelled.
        resetPickerData()
        coroutineScope.launch {
            hideSheetAfterReset(modalSheetState)
        }
    }
}
