/*
 * Shows the reset-password screen in two layers: a stateful entry point bound to a
 * ResetPasswordViewModel, and a stateless composable that only draws a given
 * ResetPasswordViewState and forwards callbacks. The stateful layer reads the view state, turns
 * one-shot events into navigation and turns error messages into snackbars. It then passes the view
 * model's methods down as callbacks. The stateless layer swaps its whole content between a
 * progress view and the email form, so previews can drive it with fixed state.
 */
package com.welvovia.claire.feature.onboarding.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import com.welvovia.claire.core.android.models.CharLimit
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.MaterialTextField
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.onboarding.R

import androidx.compose.runtime.LaunchedEffect

@Composable
fun ResetPasswordScreen(
    viewModel: ResetPasswordViewModel,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onNavigateToResetPasswordCompleted: () -> Unit
) {
    // Delegated read, so every new view state recomposes this function and the stateless overload
    // below.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // Remembered so the effect below and the SnackbarHost in the Scaffold share one instance
    // across recompositions; a fresh state per recomposition would drop queued snackbars.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Only the completed event is mapped here, to the caller's navigation callback, so any new
    // ResetPasswordEvent needs its own branch.
    com.welvovia.claire.core.views.OnEvent {
        when (it) {
            ResetPasswordEvent.NavigateToResetPasswordCompleted ->
                onNavigateToResetPasswordCompleted()
        }
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. Because showSnackbar suspends until the snackbar is dismissed, messages are
    // shown one after another, not stacked.
    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect {
            // The context is taken from composition because turning the message into text needs
            // it.
            snackbarHostState.showSnackbar(message = it.asString(context))
        }
    }

    // Overload resolution by parameter types picks the stateless version, and the view model's
    // methods become its edit and submit callbacks.
    return ResetPasswordScreen(
        viewState = viewState,
        snackbarHostState = snackbarHostState,
        onBackClicked = onBackClicked,
        onCloseClicked = onCloseClicked,
        onEmailChanged = viewModel::onEmailChanged,
        onResetPasswordClicked = viewModel::resetPassword
    )
}

@Composable
fun ResetPasswordScreen(
    viewState: ResetPasswordViewState,
    snackbarHostState: SnackbarHostState,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onResetPasswordClicked: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // While processing, the Scaffold is not composed, so the app bar and snackbar host are
        // gone; a queued snackbar only becomes visible once the form returns.
        if (viewState.isProcessingResetPassword)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.sizing.xxLarge,
                        top = MaterialTheme.sizing.superLarge,
                        end = MaterialTheme.sizing.xxLarge
                    ),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
                DefaultSemiBoldText(
                    text = stringResource(R.string.reset_password_working).uppercase()
                )
            }
        else
            Scaffold(
                topBar = {
                    AppBar(
                        title = stringResource(id = R.string.reset_password),
                        onBackButtonClicked = { onBackClicked() },
                        onCloseButtonClicked = { onCloseClicked() }
                    )
                },
                snackbarHost = {
                    SnackbarHost(hostState = snackbarHostState)
                }
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingValues = paddingValues)
                        .padding(
                            start = MaterialTheme.sizing.xxLarge,
                            top = MaterialTheme.sizing.xLarge,
                            end = MaterialTheme.sizing.xxLarge
                        ),
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.small),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Controlled field: it shows viewState.email and only reports edits, so typed
                    // text appears only after the view model updates the state.
                    MaterialTextField(
                        value = viewState.email,
                        onValueChange = { onEmailChanged(it) },
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                        labelResId = R.string.login_email_hint,
                        placeholderResId = R.string.login_email_hint,
                        maxLength = CharLimit.Email.maxChars
                    )
                    // The enabled flag comes straight from the view state; this composable does no
                    // checking of the email itself.
                    PrimaryButton(
                        text = stringResource(R.string.reset_password),
                        enabled = viewState.isActionButtonEnabled,
                        onClick = onResetPasswordClicked,
                        modifier = Modifier.padding(
                            top = MaterialTheme.sizing.xxLarge
                        )
                    )
                }
            }
    }
}

/**
 * Renders the stateless overload with fixed state and no-op callbacks, so no view model is needed.
 */
@Preview(showBackground = true)
@Composable
fun Preview_ResetPasswordScreen() = SkinlyTheme {
    ResetPasswordScreen(
        viewState = ResetPasswordViewState("", true, false),
        snackbarHostState = SnackbarHostState(),
        onBackClicked = {},
        onCloseClicked = {},
        onEmailChanged = {},
        onResetPasswordClicked = {}
    )
}
