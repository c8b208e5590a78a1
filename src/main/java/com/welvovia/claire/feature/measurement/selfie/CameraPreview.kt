/*
 * Shows a CameraX preview in Compose by wrapping an Android PreviewView in AndroidView. The
 * factory runs once per view, so it creates the view, binds the controller to the lifecycle owner,
 * sets the camera selector and attaches the controller. Later changes to the selector or
 * lifecycleOwner arguments are not reapplied.
 */
package com.welvovia.claire.feature.measurement.selfie

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner

@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    cameraController: LifecycleCameraController,
    selector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    lifecycleOwner: LifecycleOwner
) {
    AndroidView(
        factory = { context ->
            PreviewView(context).apply {
                // Fills the AndroidView container, so the passed modifier decides the visible
                // size.
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // COMPATIBLE renders through a TextureView, which can be transformed and layered
                // with other views.
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                // Keeps the aspect ratio and fills the view, cropping whatever overflows.
                scaleType = PreviewView.ScaleType.FILL_CENTER
            }.also { previewView ->
                cameraController.bindToLifecycle(lifecycleOwner)
                cameraController.cameraSelector = selector
                previewView.controller = cameraController
            }
        },
        modifier = modifier
    )
}
