/*
 * Shows a pending error once in the scaffold's snackbar. A null error does nothing. Otherwise the
 * error is cleared through the reset callback, and a snackbar is then launched on the given scope
 * with the error converted to text via the context.
 */
package com.welvovia.claire.feature.tracking.allergy

import android.content.Context

import androidx.compose.material.ScaffoldState

import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.extensions.toString

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ErrorMessageEffect(
    private val errorMessage: ErrorMessage?,
    private val resetErrorMessage: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val context: Context,
) {

    operator fun invoke() {
        errorMessage?.let {
            // The reset runs synchronously before the launch, so the stored error is cleared even
            // though the snackbar appears later.
            resetErrorMessage.invoke()
            coroutineScope.launch {
                scaffoldState.snackbarHostState.showSnackbar(message = it.toString(context))
            }
        }
    }
}
