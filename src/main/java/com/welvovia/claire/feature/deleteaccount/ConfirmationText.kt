/*
 * Shows the account-deletion confirmation question as centred semi-bold text.
 */
package com.welvovia.claire.feature.deleteaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.welvovia.claire.core.views.DefaultSemiBoldText

@Composable
internal fun ConfirmationText() {
    DefaultSemiBoldText(
        text = "Are you sure you want to delete your account?",
        textAlign = TextAlign.Center,
        textSize = 28.sp,
    )
}
