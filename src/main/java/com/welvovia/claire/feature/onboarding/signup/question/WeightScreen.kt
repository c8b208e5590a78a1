/*
 * Shows the weight sign-up question by feeding WeightViewModel state into the shared
 * SignUpQuestionScreen. Two effects collect the view model's event and error streams for as long
 * as the screen is composed: completion navigates up, and each error is shown as a snackbar.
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
fun WeightScreen(
    viewModel: WeightViewModel,
    navigateUp: () -> Unit,
) {
    val signUpQuestion by viewModel.signUpQuestion.collectAsStateWithLifecycle()
    val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Keyed on Unit, so the collector starts once and is not restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                SignUpQuestionEvent.OnComplete -> navigateUp()
            }
        }
    }

    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect { errorMessage ->
            val message = errorMessage.asString(context)
            // showSnackbar suspends until the snackbar is dismissed, so later errors wait in this
            // collector and are shown one at a time.
            snackbarHostState.showSnackbar(message)
        }
    }

    // Leave and back both call navigateUp, the same action taken on OnComplete.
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
