/*
 * Shows a sign-up consent page. The first overload collects the shared view model's consent state
 * and hands it to a stateless overload. That overload lays out a scrollable list holding the
 * consent markdown and an opt-in card. The card keeps its own checkbox state and enables the
 * accept button only while the box is checked; pressing the button calls the view model's
 * onConsentGiven. The back and close callbacks go straight to the transparent app bar, and a
 * preview renders sample state inside the theme.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.MarkdownView
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TransparentAppBar
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_consent_block_border
import com.welvovia.claire.core.views.theme.color_faded_blue
import com.welvovia.claire.feature.onboarding.signup.models.SignUpConsentViewState

/**
 * Binds the screen to SignUpSharedViewModel, while the overload below takes plain values; the
 * preview calls that overload directly with fixed state and no view model.
 */
@Composable fun SignUpConsentScreen(
    viewModel: SignUpSharedViewModel,
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit
) {
    // The delegated property rereads the collected state, so each new consent state recomposes the
    // content below.
    val viewState by viewModel.consentViewState.collectAsStateWithLifecycle()
    // Title, consent text, opt-in text and button title all come from this one state object; the
    // method reference ties the accept action to this view model instance.
    SignUpConsentScreen(
        onBackButtonClicked,
        onCloseButtonClicked,
        viewState,
        onConsentGiven = viewModel::onConsentGiven
    )
}

@Composable
fun SignUpConsentScreen(
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    consentViewState: SignUpConsentViewState,
    onConsentGiven: () -> Unit
) {
    // systemBarsPadding keeps both the app bar and the list clear of the status and navigation
    // bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TransparentAppBar(
                title = consentViewState.title,
                onBackButtonClicked = onBackButtonClicked,
                onCloseButtonClicked = onCloseButtonClicked
            )
        }
    ) {
        // A lazy list lets long consent text scroll; its two items sit 16.dp apart and are centred
        // horizontally.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                // This padding adds to the list's own 16.dp, so the consent text sits 32.dp in
                // from each screen edge.
                MarkdownView(
                    markdownText = consentViewState.consentText,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }

            item {
                // The 32.dp bottom padding leaves space under the card, which is the last item in
                // the list.
                ConsentOptInView(
                    modifier = Modifier.padding(bottom = 32.dp),
                    text = consentViewState.optInText,
                    buttonTitle = consentViewState.buttonTitle,
                    onConsentAcceptClicked = onConsentGiven
                )
            }
        }
    }
}

@Composable fun ConsentOptInView(
    modifier: Modifier,
    text: String,
    buttonTitle: String,
    onConsentAcceptClicked: () -> Unit
) {
    // The state starts unchecked and is held only in this composable, so the view model learns of
    // consent only through the button press.
    val checkedState = remember { mutableStateOf(false) }

    val border: BorderStroke  = BorderStroke(1.dp, color_consent_block_border)

    Card(
        modifier = modifier,
        backgroundColor = Color.White,
        border = border
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top,
            ) {
                // The toggle flips the stored value; the button below reads the same state, so
                // unchecking the box disables the button again.
                Checkbox(
                    checked = checkedState.value,
                    onCheckedChange = { checkedState.value = !checkedState.value },
                    colors = CheckboxDefaults.colors(
                        checkedColor = color_faded_blue
                    )
                )
                MarkdownView(
                    markdownText = text
                )
            }

            // Because enabled follows the checkbox, it is false when the card first appears, and
            // onConsentAcceptClicked cannot fire until the box is ticked.
            PrimaryButton(
                text = buttonTitle,
                enabled = checkedState.value,
                width = ButtonWidth.WIDE,
                onClick = onConsentAcceptClicked
            )
        }
    }
}

/**
 * Builds sample state whose markdown uses \r\n line breaks and passes no-op lambdas for every
 * callback.
 */
@Preview @Composable fun Preview_SignUpConsentScreen() {
    val viewState = SignUpConsentViewState(
        0,
        "Title",
        "# SKINLY REGISTRATION\r\nIn the course of this study registration you give your consent:\r\n" +
            "- under the current terms of conditions\r\n- to participate in this study\r\n ...",
        "I hereby certify in summary that " +
            "\r\n- the terms of conditions " +
            "\r\n- and the declaration of consent " +
            "\r\n " +
            "\r\nfor this skin study are read and understood by me. I certify " +
            "that I will abide by them. I agree to maintain secrecy about the " +
            "subject and details of this study during and after my work as a volunteer.",
        "Accept"
    )

    // SkinlyTheme wraps the screen so that theme-provided values apply in the preview.
    SkinlyTheme {
        SignUpConsentScreen(
            {},
            {},
            viewState,
            {}
        )
    }
}
