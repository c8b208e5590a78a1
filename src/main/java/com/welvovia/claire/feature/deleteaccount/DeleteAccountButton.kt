/*
 * Draws the delete-account action as a primary-style button, paired with the secondary cancel
 * button, labelled from a string resource.
 */
package com.welvovia.claire.feature.deleteaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.PrimaryButton

@Composable
internal fun DeleteAccountButton() {
    PrimaryButton(
        text = stringResource(R.string.delete_account_button),
        onClick = { print("onAction") },
    )
}
