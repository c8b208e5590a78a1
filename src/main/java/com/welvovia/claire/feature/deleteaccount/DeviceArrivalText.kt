/*
 * Shows centred semi-bold text saying personal data can be deleted only after the device has
 * arrived.
 */
package com.welvovia.claire.feature.deleteaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.welvovia.claire.core.views.DefaultSemiBoldText

@Composable
internal fun DeviceArrivalText() {
    DefaultSemiBoldText(
        text = "Only after your Skinly device has arrived, your personal data can be deleted.",
        textAlign = TextAlign.Center,
    )
}
