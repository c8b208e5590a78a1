/*
 * Shows the intro step of device registration: two centered paragraphs and a continue button under
 * an app bar with a close action. The first overload takes the shared view model and passes only
 * its reset function to a second, stateless overload. That overload calls reset when the observed
 * lifecycle event becomes ON_RESUME. Because the stateless overload needs no view model, the
 * preview can render it with no-op lambdas.
 */
package com.welvovia.claire.feature.registerdevice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme

/**
 * Only reset is taken from the view model, so closing and navigation stay with the caller.
 */
@Composable
fun RegisterDeviceIntroScreen(
    viewModel: RegisterDeviceSharedViewModel,
    onCloseClicked: () -> Unit,
    onNavigateToLocation: () -> Unit
) {
    RegisterDeviceIntroScreen(
        onCloseClicked = onCloseClicked,
        reset = viewModel::reset,
        onNavigateToLocation = onNavigateToLocation
    )
}

@Composable
fun RegisterDeviceIntroScreen(
    onCloseClicked: () -> Unit,
    reset: () -> Unit,
    onNavigateToLocation: () -> Unit
) {
    // The observed lifecycle event is read as Compose state, so a change recomposes the screen and
    // re-keys the effect below.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.observeAsState().value
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { AppBar(stringResource(R.string.device_registration_title)) { onCloseClicked() } }
    ) { contentPadding ->
        LaunchedEffect(lifecycleState) {
            // Other events such as ON_PAUSE also restart the effect but do nothing, so a pause
            // followed by a resume resets again.
            if (lifecycleState == Lifecycle.Event.ON_RESUME) {
                // reset state whenever the screen is resumed
                reset()
            }
        }
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The inner column fills the width with 51dp side margins, so the centered text wraps
            // inside them, and spacedBy puts 24dp between the texts and the button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 51.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DefaultRegularText(
                    text = stringResource(R.string.device_registration_intro_one),
                    textAlign = TextAlign.Center
                )
                DefaultRegularText(
                    text = stringResource(R.string.device_registration_intro_two),
                    textAlign = TextAlign.Center
                )
                // Continue only navigates; nothing is read or checked here first.
                PrimaryButton(
                    text = stringResource(R.string.general_continue_button)
                ) { onNavigateToLocation() }
            }
        }
    }
}

@Preview
@Composable
fun Preview_RegisterDeviceIntroScreen() {
    SkinlyTheme {
        // No-op lambdas stand in for close, reset and navigation, so no view model is needed.
        RegisterDeviceIntroScreen({}, {}, {})
    }
}
