/*
 * Shows centred regular-weight text with instructions to send the loaned device back within 10
 * days, plus the return address.
 */
package com.welvovia.claire.feature.deleteaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.welvovia.claire.core.views.DefaultRegularText

@Composable
internal fun ReturnInstructionsText() {
    DefaultRegularText(
        text = "If you decide you want to leave the Skinly study, please note that your Skinly device is a loan by Example Corp. Within the next 10 days, use your return slip to send your Skinly device to:\n\nSample Logistics GmbH\nMusterweg 1\n00000 Beispielstadt\n",
        textAlign = TextAlign.Center,
    )
}
