/*
 * Two callbacks through which a scanner learns whether camera access was granted or denied.
 */
package com.welvovia.claire.ui.barcodescanner

interface CameraPermissions {
    fun onCameraPermissionGranted()
    fun onCameraPermissionDenied()
}
