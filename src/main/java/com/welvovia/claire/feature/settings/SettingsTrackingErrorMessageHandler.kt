/*
 * Turns a nullable error into a one-time snackbar: when an error is present, the reset callback
 * runs at once and the snackbar is shown from a new coroutine on the given scope.
 */
package com.welvovia.claire.feature.settings

import android.content.Context

import androidx.compose.material.ScaffoldState

import com.welvovia.claire.core.network.extensions.ErrorMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Clears the pending error first, then shows it in a snackbar.
internal fun handleErrorMessage(
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
    context: Context
) {
    // A null error does nothing; the launched coroutine keeps the captured error even after the
    // reset clears its source.
    errorMessage?.let {
        resetErrorMessage()
        scope.launch {
            showErrorSnackbar(scaffoldState, it, context)
        }
    }
}
