/*
 * Connects a BirthdayViewModel to the shared SignUpQuestionScreen. The view state, the
 * update-in-progress flag and the dialog flag are read from the view model's flows as Compose
 * state, so each new value recomposes the screen. User actions go back to view model methods, and
 * a completion event from the view model leaves the screen.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.extensions.toString
import com.welvovia.claire.core.views.theme.SkinlyTheme

@Composable
fun BirthdayScreen(viewModel: BirthdayViewModel, navigateUp: () -> Unit) {
    val state by viewModel.viewState.collectAsState()
    val isUpdating by viewModel.isUpdatingUserAccount.collectAsStateWithLifecycle()
    val showDialog by viewModel.dialogConfirmation.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves, so each OnComplete event triggers one navigateUp.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is SignUpQuestionEvent.OnComplete -> navigateUp()
            }
        }
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Shows the error of a failed save in the snackbar, then clears it in the view model.
    LaunchedEffect(errorMessage) {
        errorMessage?.let {
            snackbarHostState.showSnackbar(it.toString(context))
            viewModel.resetErrorMessage()
        }
    }

    // Both the next-screen and back callbacks are navigateUp, so finishing this question returns
    // to the caller instead of moving on. Notification mode is turned off.
    SignUpQuestionScreen(
        snackbarHostState = snackbarHostState,
        onBackButtonClicked = navigateUp,
        onCloseButtonClicked = navigateUp,
        question = state,
        onSpinnerValueChanged = viewModel::onSpinnerValueChanged,
        onContinueButtonClicked = viewModel::onContinue,
        isFetchingConsents = false,
        confirmation = showDialog,
        onDialogConfirm = viewModel::onDialogConfirm,
        onDialogCancel = viewModel::onDialogCancel,
        isUpdatingUserAccount = isUpdating,
    )
}

@Preview(showBackground = true)
@Composable
fun Preview_SignUpScreen3() {
    SkinlyTheme {
    }
}
