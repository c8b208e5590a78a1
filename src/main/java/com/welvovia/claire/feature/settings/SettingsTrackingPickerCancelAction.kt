/*
 * Cancel action for the tracking picker: runs the supplied callback, then collapses the bottom
 * sheet in a coroutine.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.material.BottomSheetScaffoldState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsTrackingPickerCancelAction(
    private val onPickerCancelClicked: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        onPickerCancelClicked()
        // invoke returns without waiting for the collapse to finish.
        coroutineScope.launch { collapseBottomSheet(bottomSheetScaffoldState) }
    }
}
