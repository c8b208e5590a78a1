/*
 * Shows a non-null error in a snackbar after clearing it through the reset callback; a null error
 * does nothing.
 */
package com.welvovia.claire.feature.tracking.daysy

import android.content.Context

import androidx.compose.material.ScaffoldState

import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.extensions.toString

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun showErrorMessage(
    errorMessage: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    context: Context
) {
    if (errorMessage != null) {
        resetErrorMessage()
        // The snackbar is launched, so this function returns without waiting for it to close.
        coroutineScope.launch {
            scaffoldState.snackbarHostState.showSnackbar(errorMessage.toString(context))
        }
    }
}
