/*
 * Stacks the interstitial's action buttons vertically as one lazy list item, centered
 * horizontally, with 40dp of padding above and below. Every button is handed the same click
 * callback, which takes a Long together with an Interstitial.ButtonAction. If the list is empty,
 * only the padded, empty column is drawn.
 */
package com.welvovia.claire.feature.interstitial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.feature.interstitial.composables.InterstitialActionButton
import com.welvovia.claire.feature.interstitial.models.TranslatedButtonInfo

internal class ActionButtonsItem(
    private val buttons: List<TranslatedButtonInfo>,
    private val onActionButtonClicked: (Long, Interstitial.ButtonAction) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 40.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Buttons are drawn in list order, one InterstitialActionButton per entry, and each
            // one reports clicks through the shared onActionButtonClicked.
            buttons.forEach {
                InterstitialActionButton(it, onActionButtonClicked)
            }
        }
    }
}
