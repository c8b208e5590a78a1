/*
 * Renders the profile form as a lazily built column of inline and drop-down fields, with two
 * blocking dialogs layered over it in the same box. Field values, edit permission and dialog flags
 * all come from the view state, and every user action goes back out through the callbacks, so
 * nothing here keeps its own state. The shared showReadOnlyFieldInfo flag is only set to true
 * here, when a read-only tooltip is tapped, and the modal sheet content clears it.
 */
package com.welvovia.claire.feature.settings.profiledata

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource

import com.welvovia.claire.core.views.DialogBox
import com.welvovia.claire.feature.settings.R

@Composable
internal fun BoxScope.ProfileDataScreenBoxContent(
  innerPadding: PaddingValues,
  state: ProfileDataViewState,
  onDropDownItemSelected: (ProfileDataField.DropDownField, Int) -> Unit,
  focusManager: FocusManager,
  onInlineFieldChanged: (ProfileDataField.InlineField, String) -> Unit,
  onInlineFieldFocusLost: (ProfileDataField.InlineField) -> Unit,
  onFullScreenFieldClicked: (ProfileDataField.FullScreenField) -> Unit,
  onNavigateUp: () -> Unit,
  onContinueEditing: () -> Unit,
  showReadOnlyFieldInfo: MutableState<Boolean>,
) {
  Box(modifier = Modifier.fillMaxSize()) {
    // imePadding is applied before the scaffold padding so the list ends above the on-screen
    // keyboard instead of running under it.
    LazyColumn(
      modifier =
        Modifier
          // Padding for keyboard
          .imePadding()
          .fillMaxHeight()
          .padding(innerPadding),
    ) {
      // Rows are keyed by labelRes, so every field in state.fields needs a distinct label
      // resource, because LazyColumn rejects duplicate keys. Fields that are neither inline nor
      // drop-down produce no row.
      itemsIndexed(
        items = state.fields,
        key = { _, field -> field.labelRes },
      ) { _, field ->
        when (field) {
          is ProfileDataField.InlineField ->
            ProfileDataFieldRow(
              data = field,
              enabled = state.isEditable,
              isSaving = field.labelRes == state.fieldLabelResSaving,
              onValueChange = onInlineFieldChanged,
              onInlineFieldFocusLost = onInlineFieldFocusLost,
              onFullScreenFieldClick = onFullScreenFieldClicked,
              onReadOnlyFieldClick = {
                showReadOnlyFieldInfo.value = true
              },
            )

          is ProfileDataField.DropDownField ->
            DropDownFieldRow(
              data = field,
              enabled = state.isEditable,
              isSaving = field.labelRes == state.fieldLabelResSaving,
              onItemSelected = { _, index -> onDropDownItemSelected(field, index) },
            )

          else -> Unit
        }
      }
    }

    // Back press and outside taps do nothing here, so the OK button, which navigates up, is the
    // only way out of this dialog.
    if (state.presentProfileEditUnavailableDialog) {
      DialogBox(
        titleResId = R.string.edit_profile_unavailable_title,
        messageText = stringResource(R.string.edit_profile_unavailable_text),
        actionButtonResId = R.string.general_ok_button,
        cancelButtonResId = null,
        onActionButtonClicked = onNavigateUp,
        onDismiss = {},
      )
    }

    // The dismissal is also a no-op here, so the user has to press OK, which returns control
    // through onContinueEditing.
    if (state.presentRequiredFieldDialog) {
      DialogBox(
        titleResId = R.string.edit_profile_title,
        messageText = "One or more required fields have been left empty. Please correct those.",
        actionButtonResId = R.string.general_ok_button,
        cancelButtonResId = null,
        onActionButtonClicked = onContinueEditing,
        onDismiss = {},
      )
    }
  }
}
