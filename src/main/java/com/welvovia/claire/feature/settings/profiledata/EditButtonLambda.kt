/*
 * Draws the app bar's text button, which switches the profile data screen between viewing and
 * editing. It reads the current mode from the stored view state and leaves the mode change to
 * onEditModeChanged.
 */
package com.welvovia.claire.feature.settings.profiledata

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.feature.settings.R

// Edit/done action of the centered app bar; submitting changes when leaving edit mode.
internal class EditButtonLambda(
    private val state: ProfileDataViewState,
    private val onSubmitDataFieldChanges: () -> Unit,
    private val onEditModeChanged: (Boolean) -> Unit,
) {
    @Composable
    fun RowScope.CenteredAppBarContent() {
        TextButton(
            onClick = {
                if (state.isEditable) {
                    // Only a click made while editable submits changes, and it does so before the
                    // mode is flipped. For example, true submits and then reports false, while
                    // false just reports true.
                    onSubmitDataFieldChanges()
                }
                onEditModeChanged(!state.isEditable)
            },
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onPrimary),
        ) {
            // The label names the action the next click performs: done while editing, edit
            // otherwise.
            val labelRes = if (state.isEditable) R.string.edit_profile_done else R.string.edit_profile_edit
            Text(text = stringResource(id = labelRes))
        }
    }
}
