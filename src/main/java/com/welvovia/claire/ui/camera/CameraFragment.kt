/*
 * Serves as the base for camera screens, leaving camera binding to subclasses through startCamera.
 * When the view is created it builds a 16:9 Preview that renders into the cameraxView surface, and
 * it keeps a low-latency ImageCapture use case ready. A single-thread executor is created in
 * onCreate, shut down in onPause and replaced in onResume once it has stopped.
 * checkCameraPermission either starts the camera, requests the permission, or shows a rationale
 * snackbar with a retry action. A denied or empty permission result pops the navigation back
 * stack.
 */
package com.welvovia.claire.ui.camera

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.widget.TextView
import androidx.camera.core.AspectRatio
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.PermissionPreferences
import com.welvovia.claire.core.android.extensions.action
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.ui.BaseFragment
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

abstract class CameraFragment(
    layoutResourceId: Int
) : BaseFragment(layoutResourceId) {

    companion object {
        /**
         * The request code that onRequestPermissionsResult matches on.
         */
        const val PERMISSIONS_CAMERA = 1001
        /**
         * Lets the rationale text wrap over more lines than the snackbar's default allows.
         */
        const val NUM_LINES_IN_SNACKBAR = 5
    }

    @Inject
    lateinit var permissionPreferences: PermissionPreferences

    protected lateinit var preview: Preview
    protected lateinit var cameraExecutor: ExecutorService
    /**
     * Built once per fragment instance with a fixed target rotation of 90 degrees.
     */
    protected val imageCapture = ImageCapture.Builder()
        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
        .setTargetAspectRatio(AspectRatio.RATIO_16_9)
        .setTargetRotation(Surface.ROTATION_90)
        .build()

    protected var snackbar: Snackbar? = null

    /**
     * Readable from outside, but only subclasses can set it.
     */
    var cameraSensorRotation: Int = 0
        protected set

    abstract fun startCamera()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .build().also { it.setSurfaceProvider(view.findViewById<PreviewView>(R.id.cameraxView).surfaceProvider) }
    }

    override fun onPause() {
        snackbar?.dismiss()
        // A shut-down executor accepts no new tasks, so onResume must replace it before the camera
        // can use it again.
        cameraExecutor.shutdown()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (cameraExecutor.isTerminated || cameraExecutor.isShutdown) {
            cameraExecutor = Executors.newSingleThreadExecutor()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSIONS_CAMERA -> {
                // An empty result, such as an interrupted request, counts as a denial and leaves
                // the screen.
                if (grantResults.isNotEmpty() && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    startCamera()
                } else {
                    val view = requireView()
                    val navController = view.findNavController()
                    navController.popBackStack()
                }

            }
        }
    }

    protected fun checkCameraPermission() {
        // A detached fragment has no activity or resources for the calls below.
        if (!isAdded) {
            return
        }
        // Recorded on every call, even when the permission is already held.
        permissionPreferences.setUserRequestedPermissionAccess(Manifest.permission.CAMERA)
        activity?.let { activity ->
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // True after an earlier denial the user can still reverse, so an explanation with
                // a retry action is shown instead of the system dialog.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    val contentView = activity.getContentView()
                    Snackbar.make(contentView, getString(R.string.allow_camera_access), Snackbar.LENGTH_INDEFINITE).also { snackbar ->
                        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).maxLines = NUM_LINES_IN_SNACKBAR
                        val retry = getString(R.string.general_retry)
                        snackbar.action(retry) {
                            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), PERMISSIONS_CAMERA)
                        }
                        snackbar.show()
                        // Kept so that onPause can dismiss it.
                        this.snackbar = snackbar
                    }
                } else {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), PERMISSIONS_CAMERA)
                }
            } else {
                // The permission is already held, so the camera starts without a prompt.
                startCamera()
            }
        }
    }

}
