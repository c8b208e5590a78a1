/*
 * Shows a pending error in a snackbar, returning the launched Job, or null when there is no
 * message.
 */
package com.welvovia.claire.feature.settings

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.extensions.toString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.showErrorMessage(
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    scaffoldState: ScaffoldState,
    context: Context,
) = errorMessage?.let {
    // Clearing happens synchronously, before the snackbar coroutine starts; showSnackbar then
    // suspends until the snackbar is dismissed.
    resetErrorMessage()
    launch {
        scaffoldState.snackbarHostState.showSnackbar(errorMessage.toString(context))
    }
}
