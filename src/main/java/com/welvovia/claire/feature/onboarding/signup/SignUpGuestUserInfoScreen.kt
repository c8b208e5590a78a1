/*
 * Builds a sign-up step with a centred title, description and image above Continue and Cancel
 * buttons, and reports errors in a snackbar. The view-model overload collects the shared view
 * model's error message and passes it, with the view model's continue and reset handlers, into a
 * stateless overload that holds all layout. That overload consumes each non-null message once: it
 * asks the caller to reset it, then shows its text.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.SecondaryButton
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.extensions.toString
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.R
import kotlinx.coroutines.launch

/**
 * Wires continue and error reset straight to view model methods, while cancel is left to the
 * caller.
 */
@Composable
fun SignUpGuestUserInfoScreen(viewModel: SignUpSharedViewModel, onCancelClicked: () -> Unit) {
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    SignUpGuestUserInfoScreen(
        onContinueClicked = viewModel::onContinueButtonClicked,
        onCancelClicked = onCancelClicked,
        message = errorMessage,
        resetErrorMessage = viewModel::resetErrorMessage
    )
}

/**
 * Renders the stateless overload in the app theme with no-op callbacks and no error, so no
 * snackbar appears.
 */
@Composable
fun Preview_SignUpGuestUserInfoScreen() {
    SkinlyTheme {
        SignUpGuestUserInfoScreen(
            onContinueClicked = {},
            onCancelClicked = {},
            resetErrorMessage = {},
            message = null
        )
    }
}

@Composable
fun SignUpGuestUserInfoScreen(
    onContinueClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    message: ErrorMessage?,
    resetErrorMessage: () -> Unit,
) {

    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // Keyed on message, the effect reruns whenever a new value arrives, and a null value does
    // nothing. A message equal to the previous one does not restart it unless another value comes
    // in between.
    LaunchedEffect(message) {
        if (message != null) {
            // clear the message once it has been picked up
            resetErrorMessage()

            // The snackbar runs in the composition's scope rather than the effect's. If the reset
            // changes message, the effect restarts and cancels its own coroutine, which would
            // dismiss the snackbar at once. The text was captured before the reset, so it still
            // shows.
            coroutineScope.launch {
                scaffoldState.snackbarHostState.showSnackbar(message = message.toString(context))
            }
        }
    }

    // systemBarsPadding keeps content clear of the system bars, and the scaffold's own padding is
    // then applied to the list.
    Scaffold(
        scaffoldState = scaffoldState,
        modifier = Modifier.systemBarsPadding()
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            contentPadding = PaddingValues(top = 24.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                InvitationCodeHeader()
            }

            item {
                InvitationCodeContent()
            }

            item {
                InvitationCodeIcon()
            }

            // Both buttons share one item, so they are 24dp apart rather than the list's 32dp.
            item {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    PrimaryButton(
                        text = stringResource(id = R.string.general_continue_button),
                        onClick = { onContinueClicked() }
                    )

                    SecondaryButton(
                        text = stringResource(id = R.string.general_cancel),
                        onClick = { onCancelClicked() }
                    )
                }
            }
        }
    }
}

@Composable
private fun InvitationCodeHeader() {
    DefaultSemiBoldText(
        modifier = Modifier.padding(horizontal = 36.dp),
        text = stringResource(id = R.string.settings_skinlyfor2_title).uppercase(),
        textAlign = TextAlign.Center
    )
}

@Composable
private fun InvitationCodeContent() {
    DefaultRegularText(
        modifier = Modifier.padding(horizontal = 36.dp),
        text = stringResource(id = R.string.settings_skinlyfor2_description),
        textAlign = TextAlign.Center
    )
}

@Composable
private fun InvitationCodeIcon() {
    // A null content description marks the image as decorative for accessibility services.
    Image(painter = painterResource(id = R.drawable.ic_settings_skinlyfor2), contentDescription = null)
}
