/*
 * Base for camera-scanning fragments: on every resume it checks the camera permission and reports
 * the outcome through the CameraPermissions callbacks that subclasses implement. If access is
 * missing, it either requests it directly or, when Android says a rationale should be shown,
 * displays an indefinite snackbar whose retry action makes the request. The answer comes back
 * through onRequestPermissionsResult, matched by its request code.
 */
package com.welvovia.claire.ui.barcodescanner

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.welvovia.claire.R
import com.welvovia.claire.core.android.PermissionPreferences
import com.welvovia.claire.core.android.extensions.action
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.ui.BaseFragment
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

abstract class ScannerFragment(@LayoutRes layout: Int) : BaseFragment(layout), CameraPermissions {

    companion object {
        /**
         * Request code that ties the permission result back to the request made here; results
         * carrying other codes are ignored.
         */
        private const val PERMISSIONS_CAMERA = 1001
    }

    @Inject
    lateinit var permissionPreferences: PermissionPreferences

    /**
     * Keeps the rationale snackbar so subclasses can dismiss it, for example when pausing; it
     * stays null until a rationale has been shown.
     */
    var snackbar: Snackbar? = null

    override fun onResume() {
        super.onResume()
        checkCameraPermission()
    }

    fun checkCameraPermission() {
        // Records that camera access was asked for on each check, before the permission state is
        // read.
        permissionPreferences.setUserRequestedPermissionAccess(Manifest.permission.CAMERA)

        // check camera permission
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            // Android returns true here after the user has denied the permission once without
            // choosing not to be asked again, so an explanation with a retry action replaces the
            // immediate request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                val snackbar = Snackbar.make(
                    requireActivity().getContentView(),
                    getString(R.string.allow_camera_access),
                    Snackbar.LENGTH_INDEFINITE
                )

                // Lets the explanation wrap across up to five lines instead of being cut short by
                // the snackbar's default line limit.
                snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).maxLines = 5

                val actionName = getString(R.string.general_retry)
                snackbar.action(actionName) {
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), PERMISSIONS_CAMERA)
                }
                snackbar.show()
                this.snackbar = snackbar
            } else {
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), PERMISSIONS_CAMERA)
            }
        } else {
            // Already granted: the callback fires at once, so each resume with permission restarts
            // scanning in subclasses.
            onCameraPermissionGranted()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_CAMERA) {
            // An empty result array, as when the request is interrupted, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onCameraPermissionGranted()
            } else {
                onCameraPermissionDenied()
            }
        }
    }
}
