/*
 * Asks for the camera permission from a composable, reports the outcome through an optional
 * callback and uses a snackbar when access is missing. On entering composition, a launched effect
 * checks the current status. If the permission is granted, it reports true at once. If no
 * rationale is needed, it starts the system request. Otherwise it shows an indefinite snackbar
 * whose action opens the app settings. The launcher's result callback reports the user's answer
 * and, on denial, shows the same snackbar through a remembered coroutine scope. Both paths share
 * the snackbar host the caller passes in.
 */
package com.welvovia.claire.core.views

import android.Manifest
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.welvovia.claire.core.android.extensions.getActivityOrNull
import com.welvovia.claire.core.android.extensions.openAppSettings
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraPermissionsHandler(
    snackbarHostState: SnackbarHostState,
    onPermissionGiven: ((isOk: Boolean) -> Unit)? = null
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    val cameraPermissionState = rememberPermissionState(
        Manifest.permission.CAMERA
    )

    // The launcher is registered during composition so that it exists before the effect below
    // calls launch on it.
    val cameraPermissionResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        onPermissionGiven?.invoke(isGranted)
        if (!isGranted) {
            // The result callback is a plain lambda while showSnackbar suspends, so it runs in the
            // scope remembered above.
            scope.launch {
                // With an indefinite duration and no dismiss action, this suspends until the
                // action is tapped or the snackbar is dismissed in some other way.
                val snackbarResult = snackbarHostState.showSnackbar(
                    message = context.getString(R.string.allow_camera_access),
                    actionLabel = context.getString(R.string.general_retry),
                    withDismissAction = false,
                    duration = SnackbarDuration.Indefinite,
                )
                Log.d("TEST", "Snackbar result: $snackbarResult")
                if (snackbarResult == SnackbarResult.ActionPerformed) {
                    Log.d("TEST", "NOW WHAT???")
                }
            }
        }
    }

    // Keyed on the remembered state object rather than its status, so a later grant or denial does
    // not rerun this check; the launcher callback covers those outcomes.
    LaunchedEffect(cameraPermissionState) {
        when {
            cameraPermissionState.status.isGranted -> {
                onPermissionGiven?.invoke(true)
            }

            !cameraPermissionState.status.shouldShowRationale -> {
                // Permission not granted and no rationale needed: request it directly
                cameraPermissionResultLauncher.launch(Manifest.permission.CAMERA)
            }

            else -> {
                // Permission denied before: show a snackbar that leads to the app settings
                val snackbarResult = snackbarHostState.showSnackbar(
                    message = context.getString(R.string.allow_camera_access),
                    actionLabel = context.getString(R.string.general_retry),
                    withDismissAction = false,
                    duration = SnackbarDuration.Indefinite,
                )
                Log.d("TEST", "Snackbar result: $snackbarResult")
                if (snackbarResult == SnackbarResult.ActionPerformed) {
                    // When the context has no activity, nothing is opened and the tap has no
                    // effect.
                    context.getActivityOrNull()?.openAppSettings()
                }
            }
        }
    }
}
