/*
 * Shows a pending error as a snackbar. The caller passes the current message and a reset callback,
 * and a null message leaves everything untouched.
 */
package com.welvovia.claire.feature.tracking.shaving

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.extensions.toString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun handleShavingError(
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    context: Context,
) {
    if (errorMessage != null) {
        // The message is cleared first, before the coroutine starts, so it is not still pending
        // while the snackbar shows.
        resetErrorMessage()
        // showSnackbar suspends until the snackbar is dismissed, so it must run inside the given
        // scope.
        coroutineScope.launch {
            showShavingErrorSnackbar(scaffoldState, errorMessage, context)
        }
    }
}

private suspend fun showShavingErrorSnackbar(
    scaffoldState: ScaffoldState,
    errorMessage: ErrorMessage,
    context: Context,
) {
    scaffoldState.snackbarHostState.showSnackbar(errorMessage.toString(context))
}
