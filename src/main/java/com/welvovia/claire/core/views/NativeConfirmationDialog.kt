/*
 * Shows a confirmation alert whose title, message and action label come from string resource ids
 * in a DialogConfirmation, with the title uppercased. A back press, an outside tap or Cancel each
 * set the shared isPresentingDialog state to false. The action button only calls
 * onActionButtonClick, so closing the dialog after the action is up to the caller.
 */
package com.welvovia.claire.core.views

import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.welvovia.claire.core.android.models.DialogConfirmation
import com.welvovia.claire.core.views.theme.color_colorPrimary

/**
 * The caller owns isPresentingDialog; this dialog only ever sets it to false, never to true.
 */
@Composable
fun NativeConfirmationDialog(
    isPresentingDialog: MutableState<Boolean>,
    dialogConfirmation: DialogConfirmation,
    onActionButtonClick: () -> Unit
) {
    AlertDialog(
        onDismissRequest = {
            isPresentingDialog.value = false
        },
        confirmButton = {
            TextButton(onClick = onActionButtonClick) {
                // The action label is drawn in the primary colour so it stands apart from the
                // plain Cancel label.
                DefaultSemiBoldText(
                    text = stringResource(id = dialogConfirmation.actionButtonResId),
                    color = color_colorPrimary
                )
            }
        },
        dismissButton = {
            TextButton(onClick = {
                isPresentingDialog.value = false
            }) {
                // The Cancel label is always the fixed R.string.cancel resource, not a value from
                // dialogConfirmation.
                DefaultRegularText(text = stringResource(id = R.string.cancel))
            }
        },
        title = {
            DefaultSemiBoldText(
                text = stringResource(id = dialogConfirmation.titleResId).uppercase(),
                textAlign = TextAlign.Left,
                textSize = TextSize.LARGE.sp
            )
        },
        text = {
            DefaultRegularText(
                text = stringResource(id = dialogConfirmation.messageResId),
                textAlign = TextAlign.Left
            )
        }
    )
}
