/*
 * Checks and requests a location permission for an activity, with fine location as the default.
 * request records the ask in PermissionPreferences and then takes one of three paths. It reports
 * an already held permission as granted, shows an indefinite snackbar with a retry action when the
 * platform says a rationale is due, or launches the system request at once. The returned pair
 * tells whether the permission is granted now and hands back any snackbar so the caller can
 * dismiss it. The final result arrives later through the caller's launcher callback.
 */
package com.welvovia.claire.core.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.welvovia.claire.core.android.extensions.action
import com.welvovia.claire.core.android.extensions.contentView
import com.google.android.material.snackbar.Snackbar

class LocationPermission {

    companion object {

        fun isGranted(
                context: Context,
                permission: String = Manifest.permission.ACCESS_FINE_LOCATION
        ): Boolean =
                ContextCompat.checkSelfPermission(
                        context,
                        permission
                ) == PackageManager.PERMISSION_GRANTED

        fun request(
                activity: Activity,
                activityResultLauncher: ActivityResultLauncher<String>,
                permission: String = Manifest.permission.ACCESS_FINE_LOCATION,
                permissionPreferences: PermissionPreferences
        ): Pair<Boolean, Snackbar?> {
            // Recorded before the grant check, so the ask is marked even when the permission is
            // already held.
            permissionPreferences.setUserRequestedPermissionAccess(permission)

            if (isGranted(activity, permission)) {
                return Pair(true, null)
            }
            // Usually false on the very first request, so that case skips the snackbar and
            // launches directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            permission
                    )
            ) {
                val message = activity.getString(R.string.allow_location_access)
                val snackbar =
                        Snackbar.make(activity.contentView, message, Snackbar.LENGTH_INDEFINITE)
                        .apply {
                            val textView = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                            // Lets the rationale text wrap to five lines instead of being cut
                            // short.
                            textView.maxLines = 5
                        }
                // Retry relaunches the same request; the snackbar stays up until the caller
                // dismisses it.
                snackbar.action(activity.getString(R.string.general_retry)) {
                    requestPermission(
                            activityResultLauncher,
                            permission
                    )
                }
                snackbar.show()
                return Pair(false, snackbar)
            }
            // No explanation needed, we can request the permission.
            requestPermission(
                    activityResultLauncher,
                    permission
            )
            // False here means only not granted yet.
            return Pair(false, null)
        }

        private fun requestPermission(
                launcher: ActivityResultLauncher<String>,
                permission: String
        ) {
            launcher.launch(permission)
        }
    }
}
