/*
 * Shows a series of consent pages one at a time, each with its markdown text and an opt-in card,
 * and shows a closing view with a done button once no consent is selected. The stateful overload
 * collects the view model's state and its error messages, then passes the view model's callbacks
 * to the stateless overload. The stateless overload works out the current consent from the index
 * in the state. Going back between consents only happens through the app bar action, which calls
 * the view model. The screen closes on a Dismiss event from the view model or when the done button
 * is pressed.
 */
package com.welvovia.claire.feature.home.studyconsent

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.MarkdownView
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TransparentAppBar
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.color_consent_block_border
import com.welvovia.claire.core.views.theme.color_faded_blue
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.home.R

@Composable
internal fun StudyConsentScreen(
    viewModel: StudyConsentViewModel,
    onDismiss: () -> Unit,
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so one collector runs for as long as the composable stays in the composition.
    // Each message is turned into text with the current context, and showSnackbar suspends until
    // that snackbar is gone, so messages are shown one after another.
    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect { message ->
            snackbarHostState.showSnackbar(message.asString(context))
        }
    }

    // The empty handler swallows the system back press, so the flow can't be left that way.
    BackHandler {
        // Don't do anything
    }

    // A Dismiss event from the view model closes the screen through the same onDismiss callback
    // that the done button uses.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) {
        when (it) {
            StudyConsentEvent.Dismiss -> onDismiss.invoke()
        }
    }

    StudyConsentScreen(
        onDismiss = onDismiss,
        onBackButtonClicked = viewModel::showPreviousConsent,
        viewState = viewState,
        snackbarHostState = snackbarHostState,
        onConsentCheckedChanged = viewModel::onConsentCheckedStateChanged,
        onConsentGiven = viewModel::onConsentGiven,
    )
}

@Composable
internal fun StudyConsentScreen(
    onDismiss: () -> Unit,
    onBackButtonClicked: () -> Unit,
    viewState: StudyConsentViewState,
    snackbarHostState: SnackbarHostState,
    onConsentCheckedChanged: (Boolean) -> Unit,
    onConsentGiven: () -> Unit,
) {
    // A null index means no consent is selected and the closing view is shown. A non-null index is
    // used directly on consents, so it must be within the list's bounds.
    val consentIndex = viewState.consentIndex
    val consent = consentIndex?.let {
        viewState.consents[consentIndex]
    }
    val scrollState = rememberScrollState()

    // Keyed on the index, so every move to another consent, forward or back, returns the shared
    // scroll state to the top.
    LaunchedEffect(consentIndex) {
        scrollState.scrollTo(0)
    }

    Scaffold(
        topBar = {
            TransparentAppBar(
                title = consent?.title,
                onBackButtonClicked = if ((viewState.consentIndex ?: 0) > 0) {
                    onBackButtonClicked
                } else null,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        if (consent != null) {
            Column(
                modifier = Modifier
                    .padding(padding)
                    .padding(horizontal = MaterialTheme.sizing.medium)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
            ) {
                MarkdownView(
                    modifier = Modifier.padding(
                        horizontal = MaterialTheme.sizing.medium
                    ),
                    markdownText = consent.consentText,
                )
                // The opt-in card sits inside the scrolling column below the text, so the user
                // scrolls past the whole text to reach it.
                ConsentOptInView(
                    modifier = Modifier.padding(bottom = MaterialTheme.sizing.xLarge),
                    consentState = consent,
                    onConsentCheckedChanged = onConsentCheckedChanged,
                    onConsentAcceptClicked = onConsentGiven,
                )
            }
        } else {
            Column(
                modifier = Modifier
                    .padding(padding)
                    .padding(horizontal = MaterialTheme.sizing.medium)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.weight(1f))
                // This button calls onDismiss directly, without going through the view model.
                TextButton(
                    onClick = onDismiss
                ) {
                    Text(
                        text = stringResource(id = R.string.common_done)
                    )
                }
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

@Composable
fun ConsentOptInView(
    modifier: Modifier,
    consentState: ConsentState,
    onConsentCheckedChanged: (Boolean) -> Unit,
    onConsentAcceptClicked: () -> Unit
) {
    // A 1 dp outline in the consent block colour sets the white card apart from the page.
    val border = BorderStroke(1.dp, color_consent_block_border)

    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = Color.White),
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
                verticalAlignment = Alignment.Top
            ) {
                // The checkbox keeps no state of its own. It shows consentGiven from the given
                // state and reports taps upward, so it only changes once new state comes back.
                Checkbox(
                    checked = consentState.consentGiven,
                    onCheckedChange = onConsentCheckedChanged,
                    colors = CheckboxDefaults.colors(
                        checkedColor = color_faded_blue
                    )
                )
                MarkdownView(
                    markdownText = consentState.optInText,
                )
            }
            // Enabled when the box is ticked or the consent is optional. For example, an optional
            // consent left unticked can still be accepted, but a required one stays disabled until
            // it is ticked.
            PrimaryButton(
                text = consentState.buttonTitle,
                enabled = consentState.consentGiven || !consentState.consentRequired,
                width = ButtonWidth.WIDE,
                onClick = onConsentAcceptClicked
            )
        }
    }
}
