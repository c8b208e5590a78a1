/*
 * Turns a non-null error message into a snackbar, calling resetErrorMessage first; a null message
 * does nothing.
 */
package com.welvovia.claire.feature.settings

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.extensions.toString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.handleErrorMessage(
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    scaffoldState: ScaffoldState,
    context: Context
) = errorMessage?.let {
    resetErrorMessage()
    // Because showSnackbar suspends until the snackbar is dismissed, launching it keeps this
    // function from waiting on it.
    launch {
        scaffoldState.snackbarHostState.showSnackbar(message = it.toString(context))
    }
}
