/*
 * Shows a pending error once: when an error message is present, it clears the stored error, then
 * launches a coroutine that displays it as a snackbar.
 */
package com.welvovia.claire.feature.tracking.dermatitis

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.welvovia.claire.core.network.extensions.ErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResetErrorAndShowSnackbar(
    private val errorMessage: ErrorMessage?,
    private val resetErrorMessage: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val context: Context
) {
    operator fun invoke() {
        // A null message means there is nothing to show, so nothing happens.
        errorMessage?.let { err ->
            resetErrorMessage()
            // The launch is needed because showing the snackbar suspends; err was captured at
            // construction, so it outlives the reset.
            coroutineScope.launch {
                ShowErrorSnackbar(
                    scaffoldState = scaffoldState,
                    err = err,
                    context = context
                )()
            }
        }
    }
}
