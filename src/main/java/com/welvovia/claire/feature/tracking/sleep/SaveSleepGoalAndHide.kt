/*
 * Saves the sleep goal synchronously, then launches a coroutine to hide the sheet, because hiding
 * suspends and a click callback cannot.
 */
package com.welvovia.claire.feature.tracking.sleep

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SaveSleepGoalAndHide(
    private val onSaveSleepGoal: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // The save runs before the launch, so it still happens if the scope is already cancelled.
        onSaveSleepGoal()
        coroutineScope.launch {
            hideSheet(modalSheetState)
        }
    }
}
