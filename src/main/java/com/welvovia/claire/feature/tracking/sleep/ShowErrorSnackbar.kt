/*
 * Converts an error message to text using the given context and shows it in the scaffold's
 * snackbar host.
 */
package com.welvovia.claire.feature.tracking.sleep

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.extensions.toString

internal suspend fun showErrorSnackbar(
    scaffoldState: ScaffoldState,
    err: ErrorMessage,
    context: Context
) {
    // showSnackbar suspends until the snackbar is dismissed, so the caller waits that long.
    scaffoldState.snackbarHostState.showSnackbar(
        message = err.toString(context = context)
    )
}
