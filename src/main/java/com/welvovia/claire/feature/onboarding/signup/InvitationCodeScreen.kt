/*
 * Renders the sign-up step where a user types an invitation code and asks for it to be checked.
 * The first overload reads the view state and any pending error from SignUpSharedViewModel. It
 * passes them, with the view model's handlers, to a second overload that only draws and keeps no
 * state of its own. Typed text goes back through onInvitationCodeChanged, and the button calls
 * onContinueButtonClicked. Each error is shown once as a snackbar and then cleared through
 * resetErrorMessage.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.MaterialTextField
import com.welvovia.claire.core.views.TransparentAppBar
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.extensions.toString
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.InvitationCodeViewState
import kotlinx.coroutines.launch

/**
 * Entry point used with a live view model; it maps the view model's handlers onto the callback
 * parameters of the stateless overload below.
 */
@Composable
fun InvitationCodeScreen(
    viewModel: SignUpSharedViewModel,
    onCloseButtonClicked: () -> Unit,
) {
    // Both flows are read as Compose state, so each new value emitted recomposes the stateless
    // screen with fresh data.
    val invitationCodeViewState by viewModel.invitationCodeViewState.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    InvitationCodeScreen(
        invitationCodeViewState = invitationCodeViewState,
        onCloseButtonClicked = onCloseButtonClicked,
        onInvitationCodeChanged = viewModel::onInvitationCodeChanged,
        onContinueButtonClicked = viewModel::onContinueButtonClicked,
        message = errorMessage,
        resetErrorMessage = viewModel::resetErrorMessage,
    )
}

/**
 * Stateless form of the screen that works only from its parameters and callbacks, which lets the
 * preview below render it without a view model.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun InvitationCodeScreen(
    invitationCodeViewState: InvitationCodeViewState,
    onCloseButtonClicked: () -> Unit,
    onInvitationCodeChanged: (String) -> Unit,
    onContinueButtonClicked: () -> Unit,
    message: ErrorMessage?,
    resetErrorMessage: () -> Unit,
) {
    // This scope is tied to the composition rather than to the LaunchedEffect, so a snackbar
    // started in it survives when the effect restarts.
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TransparentAppBar(
                title = stringResource(id = R.string.invitation_code_title),
                onCloseButtonClicked = onCloseButtonClicked,
            )
        },
    ) { innerPadding ->
        // Shows a pending error as a snackbar and clears it afterwards
        LaunchedEffect(message) {
            // The effect restarts on every change of message; a null message does nothing.
            message?.let {
                // The snackbar runs in a separate coroutine because showSnackbar suspends until
                // the snackbar is dismissed. Launching it here lets the reset below run right
                // away, and a restart of the effect cannot cancel a snackbar that is already
                // showing.
                scope.launch {
                    scaffoldState.snackbarHostState.showSnackbar(it.toString(context))
                }
                // The reset happens right after launching, not after dismissal, so the same error
                // is not shown again on a later recomposition.
                resetErrorMessage()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 51.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Number keyboard with an eight-character limit; the error shown under the field comes
            // only from the view state's resource id.
            MaterialTextField(
                modifier = Modifier.padding(top = 16.dp),
                value = invitationCodeViewState.invitationCode,
                onValueChange = onInvitationCodeChanged,
                keyboardType = KeyboardType.Number,
                labelResId = R.string.invitation_code_hint,
                placeholderResId = R.string.invitation_code_hint,
                maxLength = 8,
                errorResId = invitationCodeViewState.invitationCodeErrorResId,
            )

            Box(
                modifier = Modifier
                    .padding(top = 48.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Visibility(visible = !invitationCodeViewState.isVerifyingStudyNumber) {
                    // Calling hide through ?. skips it when no keyboard controller is available,
                    // then the continue action runs.
                    Button(
                        onClick = {
                            softwareKeyboardController?.hide()
                            onContinueButtonClicked()
                        },
                        enabled = invitationCodeViewState.invitationCode.isNotEmpty(),
                    ) {
                        Text(text = stringResource(id = R.string.invitation_code_continue_button))
                    }
                }
                // The spinner uses the opposite condition of the button above, so exactly one of
                // them fills this Box at a time while verification runs.
                Visibility(visible = invitationCodeViewState.isVerifyingStudyNumber) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Two previews of the same content: a 640 by 360 landscape frame and one at default size.
 */
@Preview(
    widthDp = 640,
    heightDp = 360,
    showBackground = true,
    backgroundColor = 0x00ffffff
)
@Preview(showBackground = true)
@Composable
fun Preview_InvitationCodeScreen() {
    SkinlyTheme {
        // Fixed sample data fills all eight allowed characters, so the previews show an enabled
        // button and no spinner.
        InvitationCodeScreen(
            invitationCodeViewState = InvitationCodeViewState(
                invitationCode = "12345678",
            ),
            onCloseButtonClicked = {},
            onInvitationCodeChanged = {},
            onContinueButtonClicked = {},
            message = null,
            resetErrorMessage = {},
        )
    }
}
