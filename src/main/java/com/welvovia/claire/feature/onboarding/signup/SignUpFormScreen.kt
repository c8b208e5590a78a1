/*
 * Shows the sign-up form and, while an account is being created, a progress screen in its place.
 * The internal overload collects three flows from SignUpSharedViewModel and hands their values and
 * the view model's handlers to the stateless overload, which does all the drawing and can be
 * previewed on its own. The view state's isBusyWithRegistration flag picks between the form and
 * the progress screen. Registration errors and general errors are handed to effect helpers that
 * share one ScaffoldState, while a separate resource id drives a blocking error dialog.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.DialogBox
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.TransparentAppBar
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState

/**
 * Binds the screen to the view model: user input goes to view model methods, and state comes back
 * through the three collected values.
 */
@Composable
internal fun SignUpFormScreen(
    viewModel: SignUpSharedViewModel,
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    onTermsOfUseClicked: (Country) -> Unit
) {
    // Each delegated read sits in this composable, so an emission on any of the three flows
    // recomposes it and passes the new value down.
    val signUpFormViewState by viewModel.signUpFormViewState.collectAsStateWithLifecycle()
    val dialogErrorMessageResId by viewModel.dialogErrorMessageResId.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    // Resolves to the public overload because its parameter list differs; only the navigation
    // callbacks come from the caller rather than the view model.
    SignUpFormScreen(
        onBackButtonClicked = onBackButtonClicked,
        onCloseButtonClicked = onCloseButtonClicked,
        signUpFormViewState = signUpFormViewState,
        onFirstNameChanged = viewModel::onCredentialsFirstNameChanged,
        onLastNameChanged = viewModel::onCredentialsLastNameChanged,
        onEmailChanged = viewModel::onEmailChanged,
        onEmailVerificationChanged = viewModel::onEmailVerificationChanged,
        onPasswordChanged = viewModel::onPasswordChanged,
        onSignUpClicked = viewModel::onSignUpClicked,
        onTermsOfUseClicked = onTermsOfUseClicked,
        resetRegistrationError = viewModel::resetRegistrationError,
        dialogErrorMessageResId = dialogErrorMessageResId,
        resetDialogErrorMessage = viewModel::resetDialogErrorMessage,
        errorMessage = errorMessage,
        resetErrorMessage = viewModel::resetErrorMessage
    )
}

/**
 * Stateless version of the screen; every value arrives as a parameter and every change leaves as a
 * callback, which lets the previews below drive it with constants.
 */
@Composable
fun SignUpFormScreen(
    onBackButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    signUpFormViewState: SignUpFormViewState,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onEmailVerificationChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onSignUpClicked: () -> Unit,
    onTermsOfUseClicked: (Country) -> Unit,
    resetRegistrationError: () -> Unit,
    dialogErrorMessageResId: Int?,
    resetDialogErrorMessage: () -> Unit,
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit
) {
    // One ScaffoldState is passed to the Scaffold and to both effect helpers, so they all act on
    // the same scaffold.
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            // The app bar is hidden while the account is being created
            if (!signUpFormViewState.isBusyWithRegistration) {
                TransparentAppBar(
                    title = stringResource(R.string.sign_up_title),
                    onBackButtonClicked = onBackButtonClicked,
                    onCloseButtonClicked = onCloseButtonClicked
                )
            }
        }
    ) {
        // Keyed on the error id alone, so the effect restarts only when that id changes: an id
        // going A to A again does not rerun it, but A to null to A does. The signUpFormViewState
        // passed in is the one captured when the effect started.
        LaunchedEffect(signUpFormViewState.registerErrorMessageResId) {
            coroutineScope.registerErrorEffect(
                signUpFormViewState = signUpFormViewState,
                scaffoldState = scaffoldState,
                resetRegistrationError = resetRegistrationError,
                context = context
            )
        }

        // Restarts whenever errorMessage changes, including the change back to null, and the
        // helper is handed whatever value is current at that point.
        LaunchedEffect(errorMessage) {
            coroutineScope.errorMessageEffect(
                errorMessage = errorMessage,
                resetErrorMessage = resetErrorMessage,
                scaffoldState = scaffoldState,
                context = context
            )
        }

        // While busy, the form, the list state and any dialog are left out of the composition
        // entirely, and the app bar is hidden as well.
        if (signUpFormViewState.isBusyWithRegistration) {
            SignUpProcessingScreen()
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // imePadding keeps the lower fields above the software keyboard, and spacedBy puts
                // 16 dp between each item the list emits.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .imePadding()
                        .padding(horizontal = 51.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The keyboard controller is passed down so the items can act on the software
                    // keyboard alongside the sign-up callback.
                    signUpFormItems(
                        signUpFormViewState = signUpFormViewState,
                        onFirstNameChanged = onFirstNameChanged,
                        onLastNameChanged = onLastNameChanged,
                        onEmailChanged = onEmailChanged,
                        onEmailVerificationChanged = onEmailVerificationChanged,
                        onPasswordChanged = onPasswordChanged,
                        keyboardController = keyboardController,
                        onSignUpClicked = onSignUpClicked,
                        onTermsOfUseClicked = onTermsOfUseClicked
                    )
                }

                // Drawn inside the Box after the list, so it stacks on top of the form. Pressing
                // OK and dismissing both call resetDialogErrorMessage. The dialog stays composed
                // until dialogErrorMessageResId becomes null.
                dialogErrorMessageResId?.let {
                    DialogBox(
                        titleResId = R.string.error_create_account_title,
                        messageText = stringResource(it),
                        actionButtonResId = R.string.general_ok_button,
                        cancelButtonResId = null,
                        onActionButtonClicked = { resetDialogErrorMessage() },
                        onDismiss = { resetDialogErrorMessage() }
                    )
                }
            }
        }
    }
}

/**
 * Preview of the form in its idle state, wrapped in the app theme.
 */
@Composable
@Preview
fun Preview_SignUpFormScreen() {
    SkinlyTheme {
        signUpFormPreviewContent()
    }
}

/**
 * Progress layout shown in place of the form during registration: a spinner and two centred
 * messages near the top, with a third message held at the bottom.
 */
@Composable
fun SignUpProcessingScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 60.dp, top = 120.dp, end = 60.dp, bottom = 120.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()

        DefaultSemiBoldText(
            text = stringResource(R.string.sign_up_almost_there).uppercase(),
            textAlign = TextAlign.Center,
            textSize = TextSize.LARGE.sp
        )

        DefaultRegularText(
            text = stringResource(R.string.sign_up_creating_account),
            textAlign = TextAlign.Center
        )

        // The weighted spacer takes all remaining height in the column, pushing the last text down
        // to the bottom padding.
        Spacer(modifier = Modifier.weight(1f))

        DefaultRegularText(
            text = stringResource(R.string.sign_up_safe_data_description),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Preview of the processing layout on its own, wrapped in the app theme.
 */
@Composable
@Preview
fun Preview_SignUpProcessingScreen() {
    SkinlyTheme {
        signUpProcessingPreviewContent()
    }
}

/**
 * The state holds only a country, so isBusyWithRegistration takes its default. All callbacks do
 * nothing, and both error inputs are null, so no dialog appears.
 */
@Composable
private fun signUpFormPreviewContent() = SignUpFormScreen(
    onBackButtonClicked = {},
    onCloseButtonClicked = {},
    signUpFormViewState = SignUpFormViewState(country = Country.GERMANY),
    onFirstNameChanged = {},
    onLastNameChanged = {},
    onEmailChanged = {},
    onEmailVerificationChanged = {},
    onPasswordChanged = {},
    onSignUpClicked = {},
    onTermsOfUseClicked = {},
    resetRegistrationError = {},
    dialogErrorMessageResId = null,
    resetDialogErrorMessage = {},
    errorMessage = null,
    resetErrorMessage = {},
)

/**
 * Kept as a separate function so the preview above only supplies the theme around it.
 */
@Composable
private fun signUpProcessingPreviewContent() = SignUpProcessingScreen()
