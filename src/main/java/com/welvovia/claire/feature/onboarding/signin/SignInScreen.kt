/*
 * Renders the sign-in screen in Compose, split into a wrapper bound to SignInViewModel and a
 * stateless overload that only takes plain state and callbacks. The wrapper collects the view
 * state and passes it down, while text edits and the sign-in tap flow back into the view model.
 * Two separate streams from the view model drive side effects: one-shot SignInEvent values trigger
 * navigation, and error messages become snackbars. The stateless overload shows either a
 * full-screen progress view or the form, depending on isProcessingSignIn, and the preview renders
 * it with fixed state.
 */
package com.welvovia.claire.feature.onboarding.signin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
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

/**
 * Connects the view model's state, events and errors to the stateless overload, leaving navigation
 * to the caller's callbacks.
 */
@Composable
internal fun SignInScreen(
    viewModel: SignInViewModel,
    onCloseClicked: () -> Unit,
    onSignInSuccess: () -> Unit,
    onNavigateToResetPassword: () -> Unit
) {
    // Collection is tied to the lifecycle, and each new view state recomposes the stateless
    // overload below with the latest values.
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    // Remembered so the same host survives recomposition; it is created here and passed down so
    // the error collector and the Scaffold share one host.
    val snackbarHostState = remember { SnackbarHostState() }
    // Used both to resolve error messages into strings and as the argument to onSignIn.
    val context = LocalContext.current

    // Only SignInSuccess is matched, and it hands navigation to the caller instead of navigating
    // from here.
    OnEvent(viewModel.event) { event: SignInEvent ->
        when (event) {
            SignInEvent.SignInSuccess -> onSignInSuccess()
        }
    }

    // Keyed on Unit, so collection starts once when the screen enters composition, is not
    // restarted by recomposition, and is cancelled when the screen leaves. Because showSnackbar
    // suspends until the snackbar is dismissed, several errors are shown one after another rather
    // than overlapping.
    LaunchedEffect (Unit) {
        viewModel.errorMessage.collect { errorMessage ->
            snackbarHostState.showSnackbar(errorMessage.asString(context))
        }
    }

    // Disable back press
    BackHandler(true) { }

    // onSignInClicked is wrapped in a lambda because onSignIn needs the context, which the
    // stateless overload never sees.
    SignInScreen(
        viewState = state,
        snackbarHostState = snackbarHostState,
        onCloseClicked = onCloseClicked,
        onEmailChanged = viewModel::onEmailChanged,
        onPasswordChanged = viewModel::onPasswordChanged,
        onSignInClicked = { viewModel.onSignIn(context) },
        onResetPasswordClicked = onNavigateToResetPassword
    )
}

/**
 * Holds no view-model reference, so previews and callers can drive it entirely through viewState
 * and the callbacks.
 */
@Composable
fun SignInScreen (
    viewState: SignInViewState,
    snackbarHostState: SnackbarHostState,
    onCloseClicked: () -> Unit,
    onEmailChanged: (email: String) -> Unit,
    onPasswordChanged: (password: String) -> Unit,
    onSignInClicked: () -> Unit,
    onResetPasswordClicked: () -> Unit
) {

    // Declared above the processing branch, so the visibility toggle is kept while the progress
    // view is showing and still applies when the form returns.
    var showPassword: Boolean by remember { mutableStateOf(false) }

    // While processing is true, the whole Scaffold is replaced, including the app bar with its
    // close button, the snackbar host and both fields.
    if (viewState.isProcessingSignIn) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The bottom padding raises the indicator and label slightly above the true centre of
            // the Box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.sizing.xxLarge,
                        end = MaterialTheme.sizing.xxLarge,
                        bottom = MaterialTheme.sizing.superLarge
                    ),
                verticalArrangement =  Arrangement.spacedBy(MaterialTheme.sizing.large),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                CircularProgressIndicator()
                DefaultSemiBoldText(
                    text = stringResource(id = R.string.login_logging_in).uppercase()
                )
            }
        }
    } else {
        // The content uses the Scaffold's paddingValues first, so it clears the app bar, and then
        // adds its own horizontal and top spacing.
        Scaffold(
            topBar = {
                AppBar(
                    title = stringResource(id = R.string.login_title),
                    onCloseClicked = {
                        onCloseClicked()
                    }
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState)
            }
        ) {paddingValues ->

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .padding(
                        start = MaterialTheme.sizing.xxLarge,
                        top = MaterialTheme.sizing.xLarge,
                        end = MaterialTheme.sizing.xxLarge
                    ),
                verticalArrangement =  Arrangement.spacedBy(MaterialTheme.sizing.small),
                horizontalAlignment = Alignment.CenterHorizontally
            ){

                // With errorResId fixed at null, the email field never shows an error. Input
                // length is capped at CharLimit.Email.maxChars.
                MaterialTextField(
                    value = viewState.email,
                    onValueChange = onEmailChanged,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                    labelResId = R.string.login_email_hint,
                    placeholderResId = R.string.login_email_hint,
                    maxLength = CharLimit.Email.maxChars,
                    errorResId = null,
                )

                // Unlike the email field, the password field's error comes from the view state.
                MaterialTextField(
                    value = viewState.password,
                    onValueChange = onPasswordChanged,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                    labelResId = R.string.login_password_hint,
                    placeholderResId = R.string.login_password_hint,
                    maxLength = CharLimit.Password.maxChars,
                    errorResId = viewState.passwordErrorResId,
                    // MaterialTextField masks the text and offers the show/hide toggle itself.
                    isSecret = true,
                )

                // Whether the button is enabled is decided by the view state's
                // isSignInButtonEnabled(), not by any check in this composable.
                PrimaryButton(
                    modifier = Modifier
                        .padding(top = MaterialTheme.sizing.xxLarge),
                    text = stringResource(R.string.login_login_button),
                    enabled = viewState.isSignInButtonEnabled,
                    onClick = { onSignInClicked() }
                )

                // The tap goes straight to the caller's reset-password navigation without touching
                // the view state.
                TextButton(
                    modifier = Modifier
                        .padding(top = MaterialTheme.sizing.xLarge),
                    onClick = onResetPasswordClicked
                ) {
                    Text(text = "Forgot your password?")
                }
            }
        }
    }

}

/**
 * The white background matches the backgroundColor value, so the preview is shown on a solid white
 * surface.
 */
@Preview(
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
fun Preview_SignInScreen() {
    SkinlyTheme {
        // Because isProcessingSignIn is true here, this preview shows only the progress indicator
        // and label, not the form.
        SignInScreen(
            viewState = SignInViewState(
                email = "",
                password = "",
                passwordErrorResId = null,
                isProcessingSignIn = true,
                isSignInButtonEnabled = false
            ),
            snackbarHostState = SnackbarHostState(),
            onCloseClicked = { },
            onEmailChanged = { },
            onPasswordChanged = { },
            onSignInClicked = { },
            onResetPasswordClicked = { }
        )
    }
}
