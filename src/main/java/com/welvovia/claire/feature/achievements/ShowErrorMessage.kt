/*
 * Snackbar helper: resolves the message text with the given Context and shows it from a coroutine
 * on the caller's scope.
 */
package com.welvovia.claire.feature.achievements

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.extensions.toString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows a non-null error message in the scaffold's snackbar and clears it through onMessageShown.
 */
internal fun showErrorMessage(
    errorMessage: ErrorMessage?,
    onMessageShown: () -> Unit,
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
    context: Context,
) {
    if (errorMessage == null) return
    // Cleared before the snackbar coroutine starts. Once the caller's state drops the message, a
    // repeat call sees null and returns instead of showing it twice.
    onMessageShown()
    scope.launch {
        scaffoldState.snackbarHostState.showSnackbar(errorMessage.toString(context))
    }
}
