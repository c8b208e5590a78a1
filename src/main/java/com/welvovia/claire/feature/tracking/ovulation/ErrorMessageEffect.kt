/*
 * Shows a snackbar for an error message when one is present. It calls the reset callback first,
 * then launches the snackbar on the supplied scope with the message resolved against the context.
 */
package com.welvovia.claire.feature.tracking.ovulation

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Stable
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.extensions.toString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Stable
internal class ErrorMessageEffect(
    private val errorMessage: ErrorMessage?,
    private val resetErrorMessage: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val context: Context,
) {
    suspend operator fun invoke() {
        errorMessage?.let {
            resetErrorMessage()
            // showSnackbar suspends until the snackbar is dismissed, so launching it lets invoke
            // return without waiting.
            coroutineScope.launch {
                scaffoldState.snackbarHostState.showSnackbar(it.toString(context))
            }
        }
    }
}
