/*
 * Save action for the tracking picker, in the same order as the cancel action: it runs the save
 * callback, then collapses the sheet.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.material.BottomSheetScaffoldState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsTrackingPickerSaveAction(
    private val onPickerSaveClicked: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        // Runs before the collapse is launched.
        onPickerSaveClicked()
        coroutineScope.launch { collapseBottomSheet(bottomSheetScaffoldState) }
    }
}
