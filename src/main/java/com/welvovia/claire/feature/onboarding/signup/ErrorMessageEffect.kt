/*
 * Shows a pending network error once as a snackbar on the given scaffold, clearing it from state
 * before the snackbar coroutine starts.
 */
package com.welvovia.claire.feature.onboarding.signup

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.extensions.toString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.errorMessageEffect(
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    scaffoldState: ScaffoldState,
    context: Context,
) {
    // A null error shows nothing; otherwise the reset runs synchronously, before the launched
    // snackbar coroutine suspends.
    errorMessage?.let { errorMessage ->
        resetErrorMessage()

        launch {
            scaffoldState.snackbarHostState.showSnackbar(
                errorMessage.toString(context),
            )
        }
    }
}
