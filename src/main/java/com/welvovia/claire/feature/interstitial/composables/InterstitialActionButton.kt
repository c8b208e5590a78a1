/*
 * Renders one interstitial button from a TranslatedButtonInfo, choosing a primary, secondary or
 * text-only button by its style. Every variant reports a click by passing the button's id and
 * action to onClickAction, so the caller decides what happens.
 */
package com.welvovia.claire.feature.interstitial.composables

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.SecondaryButton
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.feature.interstitial.models.TranslatedButtonInfo

@Composable
fun InterstitialActionButton(
    buttonInfo: TranslatedButtonInfo,
    onClickAction: (Long, Interstitial.ButtonAction) -> Unit) {
    when(buttonInfo.style) {
        // A null label still draws the button, with empty text, because orEmpty replaces it.
        Interstitial.ButtonStyle.PRIMARY -> PrimaryButton(
            text = buttonInfo.label.orEmpty(),
            width = ButtonWidth.INTRINSIC
        ) {
            onClickAction(buttonInfo.id, buttonInfo.action)
        }

        Interstitial.ButtonStyle.SECONDARY -> SecondaryButton(
            text = buttonInfo.label.orEmpty(),
            width = ButtonWidth.INTRINSIC
        ) {
            onClickAction(buttonInfo.id, buttonInfo.action)
        }

        // The tertiary variant is a plain TextButton, so its label gets the primary color here.
        Interstitial.ButtonStyle.TERTIARY -> TextButton(onClick = { onClickAction(buttonInfo.id, buttonInfo.action) }) {
            DefaultRegularText(text = buttonInfo.label.orEmpty(), color = color_colorPrimary)
        }
        // A button with no style draws nothing, so its action can never fire.
        null -> {}
    }

}
