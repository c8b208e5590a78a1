/*
 * Shows the height sign-up question by feeding HeightViewModel's question state and saving flag
 * into the shared SignUpQuestionScreen. Two effects listen to the view model: one turns a
 * completion event into navigation back, the other shows error messages in a snackbar.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.welvovia.claire.core.views.collectAsStateWithLifecycle

@Composable
fun HeightScreen(viewModel: HeightViewModel, navigateUp: () -> Unit) {
    val signUpQuestion by viewModel.signUpQuestion.collectAsStateWithLifecycle()
    val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is SignUpQuestionEvent.OnComplete -> navigateUp()
            }
        }
    }

    val snackbarHostState = remember { SnackbarHostState() }
    // showSnackbar suspends until dismissal, so later errors wait their turn; context is read
    // earlier because composition locals are unavailable inside effects.
    LaunchedEffect(key1 = Unit) {
        viewModel.errorMessage.collect {
            snackbarHostState.showSnackbar(it.asString(context))
        }
    }

    // Both back and next call navigateUp, so answering returns to the previous screen.
    SignUpQuestionScreen(
        snackbarHostState = snackbarHostState,
        onBackButtonClicked = navigateUp,
        onCloseButtonClicked = navigateUp,
        question = signUpQuestion,
        onSpinnerValueChanged = viewModel::onSpinnerValueChanged,
        onContinueButtonClicked = viewModel::updateUserProfile,
        isFetchingConsents = false,
        confirmation = null,
        onDialogConfirm = {},
        onDialogCancel = {},
        isUpdatingUserAccount = isSaving,
    )
}
