/*
 * Shows a firmware-update prompt as a dialog and routes its two choices: starting goes straight to
 * the caller, while postponing goes through the view model, whose collected events are mapped back
 * to caller callbacks. The stateless overload holds the layout, so the preview renders it without
 * a view model.
 */
package com.welvovia.claire.feature.firmwareupdate

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.sizing

@Composable
fun FirmwareUpdateAvailableScreen(
    viewModel: FirmwareUpdateAvailableViewModel,
    onStartUpdate: () -> Unit,
    onDismissFlow: () -> Unit,
) {
    // onDismissFlow runs only when a PostponeUpdate event arrives, not directly when the postpone
    // button is pressed.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) {
        when (it) {
            FirmwareUpdateAvailableEvent.StartUpdate -> onStartUpdate.invoke()
            FirmwareUpdateAvailableEvent.PostponeUpdate -> onDismissFlow.invoke()
        }
    }

    FirmwareUpdateAvailableScreen(
        onStartUpdate = onStartUpdate,
        onPostpone = viewModel::postpone,
    )
}

@Composable
fun FirmwareUpdateAvailableScreen(
    onStartUpdate: () -> Unit,
    onPostpone: () -> Unit,
) {
    // Back press and outside taps are turned off, so the dialog is left through the content's
    // buttons rather than dismissed by the user.
    Dialog(
        onDismissRequest = onPostpone,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        )
    ) {
        Surface(
            modifier = Modifier
                .padding(MaterialTheme.sizing.medium)
        ) {
            FirmwareUpdateAvailableScreenContent(
                onStartUpdate = onStartUpdate,
                onPostpone = onPostpone,
            )
        }
    }
}

@Composable
fun Preview_FirmwareUpdateAvailableScreen() {
    SkinlyTheme {
        FirmwareUpdateAvailableScreen(
            onStartUpdate = {},
            onPostpone = {},
        )
    }
}
