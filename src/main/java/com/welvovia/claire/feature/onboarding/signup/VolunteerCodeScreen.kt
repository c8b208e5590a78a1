/*
 * Renders the sign-up step where the user enters a volunteer code and a checksum, and shows errors
 * in a snackbar. A stateful overload reads the view state and the error message from
 * SignUpSharedViewModel. It passes them, with method references to the view model, into a
 * stateless overload that only draws what it is given. Typed text flows back through
 * onVolunteerCodeChanged and onChecksumChanged, and the resulting VolunteerCodeViewState supplies
 * the field values, their error texts and whether Continue is enabled.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.MaterialTextField
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TransparentAppBar
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.extensions.toString
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.VolunteerCodeViewState

import kotlinx.coroutines.launch

/**
 * Stateful entry point that binds the shared sign-up view model to the stateless screen, so the
 * screen itself can be previewed with plain values and lambdas.
 */
@Composable
internal fun VolunteerCodeScreen(
    viewModel: SignUpSharedViewModel,
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
) {
    // Both flows are read through property delegation, so each new value recomposes this function
    // and is passed down as a fresh argument.
    val volunteerCodeViewState by viewModel.volunteerCodeViewState.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    // Method references route every user action to the view model; the stateless screen never
    // changes state itself.
    VolunteerCodeScreen(
        volunteerCodeViewState = volunteerCodeViewState,
        onBackButtonClicked = onBackButtonClicked,
        onCloseButtonClicked = onCloseButtonClicked,
        onVolunteerCodeChanged = viewModel::onVolunteerCodeChanged,
        onChecksumChanged = viewModel::onChecksumChanged,
        onContinueButtonClicked = viewModel::onContinueButtonClicked,
        message = errorMessage,
        resetErrorMessage = viewModel::resetErrorMessage
    )
}

/**
 * Sign up: volunteer code screen.
 * The view part of the 'volunteer code' sign up flow.
 *
 * @param volunteerCodeViewState The view state of the screen
 * @param onBackButtonClicked The function to call when the back button is clicked
 * @param onCloseButtonClicked The function to call when the close button is clicked
 * @param onVolunteerCodeChanged The function to call when the volunteer code changes
 * @param onChecksumChanged The function to call when the checksum changes
 * @param onContinueButtonClicked The function to call when the continue button is clicked
 * */
@Composable
internal fun VolunteerCodeScreen(
    volunteerCodeViewState: VolunteerCodeViewState,
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    onVolunteerCodeChanged: (String) -> Unit,
    onChecksumChanged: (String) -> Unit,
    onContinueButtonClicked: () -> Unit,
    message: ErrorMessage?,
    resetErrorMessage: () -> Unit
) {
    // Tied to the composition rather than to an effect, so a snackbar launched from it is not
    // cancelled when the LaunchedEffect below restarts.
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // May be null when no software keyboard controller is available, hence the safe call in the
    // button handler.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Captured here because the effect below needs a Context to turn an ErrorMessage into text,
    // and it cannot read composition locals.
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TransparentAppBar(
                title = stringResource(R.string.invitation_code_title),
                onBackButtonClicked = onBackButtonClicked,
                onCloseButtonClicked = onCloseButtonClicked
            )
        },
        content = {
            LaunchedEffect(message) {
                // Runs each time message changes, and a null message shows nothing. The value is
                // held in it before the reset. If the reset changes message, the effect restarts
                // and its own coroutine is cancelled, which is why the snackbar runs in
                // coroutineScope. Clearing the message also lets an equal error arriving later
                // count as a change and trigger the effect again.
                message?.let {
                    resetErrorMessage()
                    coroutineScope.launch {
                        scaffoldState.snackbarHostState.showSnackbar(
                            message = it.toString(context = context,),
                        )
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 51.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Uses a numeric keyboard and a six-character cap for the volunteer code, and
                // takes its error text from the view state's resource id.
                MaterialTextField(
                    modifier = Modifier.padding(top = 16.dp),
                    value = volunteerCodeViewState.volunteerCode,
                    onValueChange = onVolunteerCodeChanged,
                    keyboardType = KeyboardType.Number,
                    labelResId = R.string.volunteer_id_hint,
                    placeholderResId = R.string.volunteer_id_hint,
                    maxLength = 6,
                    errorResId = volunteerCodeViewState.volunteerCodeErrorResId
                )

                // Checksum field capped at two characters, so a complete entry is six code digits
                // plus two checksum digits, eight in all.
                MaterialTextField(
                    value = volunteerCodeViewState.checksum,
                    onValueChange = onChecksumChanged,
                    keyboardType = KeyboardType.Number,
                    labelResId = R.string.checksum_id_hint,
                    placeholderResId = R.string.checksum_id_hint,
                    maxLength = 2,
                    errorResId = volunteerCodeViewState.checksumErrorResId
                )

                // continue button
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 48.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Enabled only when the view state allows it. The keyboard is hidden before
                    // the continue callback runs, so it does not stay open after the action.
                    PrimaryButton(
                        text = stringResource(R.string.general_continue_button),
                        enabled = volunteerCodeViewState.isContinueButtonEnabled,
                        onClick = {
                            keyboardController?.hide()
                            onContinueButtonClicked()
                        }
                    )
                }
            }
        }
    )
}

/**
 * Renders the stateless screen with a default view state and no-op callbacks. Because message is
 * null, the effect shows no snackbar.
 */
@Composable
fun Preview_VolunteerCodeScreen() {
    // Wrapped in the app theme so colours and typography match the real screen.
    SkinlyTheme {
        VolunteerCodeScreen(
            volunteerCodeViewState = VolunteerCodeViewState(),
            onBackButtonClicked = {},
            onCloseButtonClicked = {},
            onVolunteerCodeChanged = {},
            onChecksumChanged = {},
            onContinueButtonClicked = {},
            resetErrorMessage = {},
            message = null
        )
    }
}
