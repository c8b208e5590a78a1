/*
 * Shows the exploration mode screen. A stateful entry point collects the view model's state,
 * events and error messages, then passes plain values and callbacks to a stateless overload, which
 * shows either the snapshot view or the live preview. The close button in the preview only asks
 * the view model to stop exploration mode. The screen closes only after the view model emits
 * Dismiss. Error messages go to a snackbar host that this screen owns.
 */
package com.welvovia.claire.feature.exploration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.device.models.LightMode
import com.welvovia.claire.feature.exploration.composables.ExplorationPreview
import com.welvovia.claire.feature.exploration.composables.ExplorationSnapShot

@Composable
fun ExplorationModeScreen(
    viewModel: ExplorationModeViewModel,
    onCloseClicked: () -> Unit,
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    OnEvent(event = viewModel.event) { event ->
        when (event) {
            // Only this event reaches the caller's close callback, so the screen never navigates
            // away by itself.
            ExplorationModeEvent.Dismiss -> onCloseClicked()
        }
    }

    val context = LocalContext.current
    // remember keeps one host across recompositions, so a snackbar that is showing or queued is
    // not dropped when the state changes.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves. Because showSnackbar suspends, messages are shown one at a time,
    // in order.
    LaunchedEffect(Unit) {
        viewModel.errorMessage
            .collect { message ->
                snackbarHostState.showSnackbar(message.asString(context))
            }
    }

    ExplorationModeScreen(
        viewState = viewState,
        snackbarHostState = snackbarHostState,
        onCloseClicked = viewModel::stopExplorationMode,
        onLightModeChanged = viewModel::onLightModeChanged,
        onDismissHighEnergyWarning = viewModel::onDismissHighEnergyWarning,
        onCloseSnapshot = viewModel::onCloseSnapshot,
    )
}

/**
 * Takes only values and callbacks, with no view model, so previews can render it.
 */
@Composable
fun ExplorationModeScreen(
    viewState: ExplorationModeViewState,
    snackbarHostState: SnackbarHostState,
    onCloseClicked: () -> Unit,
    onLightModeChanged: (LightMode) -> Unit,
    onDismissHighEnergyWarning: () -> Unit,
    onCloseSnapshot: () -> Unit,
) {
    // The width comes from the whole screen, not from the Box, and both branches get the same
    // value. For example, a 400 dp screen with a large size of 32 dp gives 368 dp.
    val configuration = LocalConfiguration.current
    // Screen width minus the theme's large spacing
    val previewWidth =
        configuration.screenWidthDp.dp -
            MaterialTheme.sizing.large

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // This flag alone picks the branch. The snapshot value itself is not checked here.
        if (viewState.showSnapshot) {
            ExplorationSnapShot(
                onCloseClicked = onCloseSnapshot,
                deviceImage = viewState.snapshot,
                previewSize = previewWidth,
            )
        } else {
            ExplorationPreview(
                viewState = viewState,
                snackbarHostState = snackbarHostState,
                previewSize = previewWidth,
                onCloseClicked = onCloseClicked,
                onLightModeChanged = onLightModeChanged,
                onDismissHighEnergyWarning = onDismissHighEnergyWarning,
            )
        }
    }
}

@Preview
@Composable
fun Preview_ExplorationModeScreen() {
    // With showSnapshot false and no warning, the preview renders the live preview branch in UV
    // mode.
    val viewState = ExplorationModeViewState(
        lightMode = LightMode.UV,
        snapshot = null,
        showSnapshot = false,
        showHighEnergyWarning = false,
    )

    // The theme wrapper supplies the sizing value that the width calculation reads.
    SkinlyTheme {
        ExplorationModeScreen(
            viewState = viewState,
            snackbarHostState = SnackbarHostState(),
            onCloseClicked = {},
            onLightModeChanged = {},
            onDismissHighEnergyWarning = {},
            onCloseSnapshot = {},
        )
    }
}
