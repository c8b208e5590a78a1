/*
 * Draws the delete-account screen's cancel action as a secondary-style button labelled with the
 * shared cancel string.
 */
package com.welvovia.claire.feature.deleteaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.SecondaryButton

@Composable
internal fun CancelButton() {
    SecondaryButton(
        text = stringResource(R.string.general_cancel),
        onClick = { print("OnCancel") },
    )
}
