/*
 * Shows the read-only field explanation in a bottom sheet. Dismissing it clears the shared flag
 * that the form screen set, then animates the sheet closed.
 */
package com.welvovia.claire.feature.settings.profiledata

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.ProfileDataModalSheetContent(
  coroutineScope: CoroutineScope,
  sheetState: SheetState,
  showReadOnlyFieldInfo: MutableState<Boolean>,
) {
  ReadOnlyFieldInformation(onActionButtonClick = {
    coroutineScope.launch {
      showReadOnlyFieldInfo.value = false
      // hide suspends until the animation finishes, which is why the dismissal runs in a launched
      // coroutine.
      sheetState.hide()
    }
  })
}
