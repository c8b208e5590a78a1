/*
 * Lays out the body of a dialog as a padded column with three parts: a large semi-bold title taken
 * from a string resource, the message text as passed, and a row of upper-cased text buttons at the
 * end. The caller supplies the resource ids and both callbacks, and this code only renders them
 * and forwards clicks.
 */
package com.welvovia.claire.core.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.theme.color_peacock_blue

/**
 * Title, message and the buttons of [DialogBox]: cancel (only with a [cancelButtonResId]) and the
 * action button, at the end.
 */
@Composable
internal fun DialogBoxContent(
    titleResId: Int,
    cancelButtonResId: Int?,
    messageText: String,
    actionButtonResId: Int,
    onActionButtonClicked: () -> Unit,
    onCancel: () -> Unit
) {
    // Uses 24 dp padding on every side and 16 dp between the title, the message and the button
    // row.
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        DefaultSemiBoldText(text = stringResource(titleResId), textSize = TextSize.LARGE.sp)
        DefaultRegularText(text = messageText)
        // Filling the width with End arrangement pushes the buttons to the right edge, with cancel
        // before the action button.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // A null cancelButtonResId draws no cancel button, so only the action button shows and
            // onCancel is never invoked from here.
            cancelButtonResId?.let {
                TextButton(onClick = onCancel) {
                    // Upper-casing is applied after the resource lookup, so the resource text may
                    // be written in any case.
                    Text(text = stringResource(it).uppercase(), color = color_peacock_blue)
                }
            }
            TextButton(onClick = onActionButtonClicked) {
                Text(text = stringResource(actionButtonResId).uppercase(), color = color_peacock_blue)
            }
        }
    }
}
