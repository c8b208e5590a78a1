/*
 * Decides whether location access is ready before the Wi‑Fi step proceeds, returning true only
 * when no blocking condition is found. Conditions are tested in a fixed order, and every blocking
 * branch starts a user-facing action and returns false. The caller must therefore run the check
 * again once the user has acted.
 */
package com.welvovia.claire.feature.wificonnect.components

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.welvovia.claire.feature.wificonnect.R
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

suspend fun checkLocationSettings(
    context: Context,
    snackbarHostState: SnackbarHostState,
    locationPermissionState: PermissionState
): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    return when {
        // GPS being off is checked first and only on API 28 and above, so on older versions this
        // branch is skipped even when GPS is off.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> {
            snackbarHostState.showLocationAccessSnackbar(context, R.string.settings_title) {
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            // False is returned whether or not the user opened settings.
            false
        }

        // This covers a permission that is not granted and has no rationale to show, so the system
        // prompt is launched directly.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                !locationPermissionState.status.shouldShowRationale &&
                !locationPermissionState.status.isGranted -> {
            locationPermissionState.launchPermissionRequest()
            false
        }

        // Below API 26 neither permission branch applies, so the check falls through to true.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                locationPermissionState.status.shouldShowRationale -> {
            snackbarHostState.showLocationAccessSnackbar(context, R.string.general_retry) {
                locationPermissionState.launchPermissionRequest()
            }
            false
        }

        else -> true
    }
}

private suspend fun SnackbarHostState.showLocationAccessSnackbar(
    context: Context,
    @StringRes actionRes: Int,
    onAction: () -> Unit
) {
    // The call suspends until the user taps the action or the snackbar is dismissed, because an
    // indefinite snackbar never times out.
    when (showSnackbar(
        context.getString(R.string.allow_location_access),
        context.getString(actionRes),
        duration = SnackbarDuration.Indefinite
    )) {
        SnackbarResult.ActionPerformed -> {
            onAction()
        }
        // Dismissing the snackbar does nothing, and the caller has already chosen false.
        SnackbarResult.Dismissed -> Unit
    }
}
