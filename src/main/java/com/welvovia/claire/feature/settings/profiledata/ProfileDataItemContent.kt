/*
 * Draws one profile data row for a lazy list index, choosing the row composable from the item's
 * runtime type. The stored view state supplies the editable and saving flags. The callbacks pass
 * through to the rows unchanged. showReadOnlyFieldInfo is shared state that a press on an
 * uneditable field sets to true.
 */
package com.welvovia.claire.feature.settings.profiledata

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class ProfileDataItemContent(
    private val items: List<ProfileDataItem>,
    private val state: ProfileDataViewState,
    private val onDropDownItemSelected: (ProfileDataField.DropDownField, Any?) -> Unit,
    private val focusManager: FocusManager,
    private val onInlineFieldChanged: (ProfileDataField, String) -> Unit,
    private val onInlineFieldFocusLost: (ProfileDataField) -> Unit,
    private val onFullScreenFieldClicked: (ProfileDataField.FullScreenField) -> Unit,
    private val showReadOnlyFieldInfo: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The branches are tested in order, so DropDownField gets its own row before the general
        // ProfileDataField branch. An item that matches no branch draws nothing. A row counts as
        // saving when its labelRes equals fieldLabelResSaving. A field is last when the next entry
        // of state.fields is not a field or is absent. For example, at index 3 of four fields,
        // getOrNull gives null.
        when (val item = items[index]) {
            is ProfileDataHeader -> ProfileDataHeaderRow(data = item)
            is ProfileDataField.DropDownField -> DropDownFieldRow(
                data = item,
                enabled = state.isEditable,
                isSaving = item.labelRes == state.fieldLabelResSaving,
                onItemSelected = onDropDownItemSelected,
            )
            is ProfileDataField -> ProfileDataFieldRow(
                data = item,
                enabled = state.isEditable,
                isSaving = item.labelRes == state.fieldLabelResSaving,
                hasTopPadding = state.fields.getOrNull(index + 1) !is ProfileDataField,
                onReadOnlyFieldClick = {
                    focusManager.clearFocus()
                    showReadOnlyFieldInfo.value = true
                },
                onValueChange = onInlineFieldChanged,
                onInlineFieldFocusLost = onInlineFieldFocusLost,
                onFullScreenFieldClick = onFullScreenFieldClicked,
            )
        }
    }
}
