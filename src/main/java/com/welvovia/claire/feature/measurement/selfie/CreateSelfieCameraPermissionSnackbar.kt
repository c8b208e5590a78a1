/*
 * Shows a snackbar asking for camera access, with a retry action, and waits for the user's
 * response before logging the result.
 */
package com.welvovia.claire.feature.measurement.selfie

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.feature.measurement.R

suspend fun showCameraPermissionSnackbar(snackbarHostState: SnackbarHostState, context: Context) {
    val message = context.getString(R.string.allow_camera_access)
    val actionLabel = context.getString(R.string.general_retry)
    val snackbarResult = snackbarHostState.showSnackbar(
        message = message,
        actionLabel = actionLabel,
        withDismissAction = false,
        duration = SnackbarDuration.Indefinite
    )
    Log.debug("Snackbar result: $snackbarResult", tag = "TEST")
    if(snackbarResult == SnackbarResult.ActionPerformed) {
        Log.debug("NOW WHAT???", tag = "TEST")
    }
}
