/*
 * Turns a registration error in the sign-up form state into a snackbar, preferring a ready text
 * message over a string resource id.
 */
package com.welvovia.claire.feature.onboarding.signup

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// A text error wins over a resource error; only the resource error is reset before it is shown.
internal fun CoroutineScope.registerErrorEffect(
    signUpFormViewState: SignUpFormViewState,
    scaffoldState: ScaffoldState,
    resetRegistrationError: () -> Unit,
    context: Context,
) {
    // Unlike the resource path below, this branch calls no reset, so the text stays in state.
    signUpFormViewState.registerErrorMessageText?.let { error ->
        launch {
            scaffoldState.snackbarHostState.showSnackbar(error)
        }
    } ?: run {
        // Reached only when the text is null; a null id too shows nothing.
        signUpFormViewState.registerErrorMessageResId?.let { errorId ->
            resetRegistrationError.invoke()

            launch {
                scaffoldState.snackbarHostState.showSnackbar(context.getString(errorId))
            }
        }
    }
}
