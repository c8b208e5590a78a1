/*
 * Lets a hardware camera key trigger the same photo capture as the record button, as the body of a
 * DisposableEffect. When the effect runs, it builds a listener for unhandled key events and
 * attaches it to the given view. It returns an UnhandledKeyEventDisposable that detaches that same
 * listener when the effect leaves composition. The capture callbacks and the shared isCapturing
 * and showFlashEffect states go straight through to takePhoto.
 */
package com.welvovia.claire.feature.measurement.selfie

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat

class CreateSelfieDisposeEffect(
    private val view: View,
    private val context: Context,
    private val controller: LifecycleCameraController,
    private val onPhotoCaptured: (ImageProxy, Context) -> Unit,
    private val isCapturing: MutableState<Boolean>,
    private val showFlashEffect: MutableState<Boolean>,
    private val onPhotoCaptureError: (ImageCaptureException) -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Hardware camera key takes a photo while the screen is shown
        val keyEventDispatcher =
            ViewCompat.OnUnhandledKeyEventListenerCompat { _, event ->
                if (event.action == KeyEvent.ACTION_UP &&
                    event.keyCode == KeyEvent.KEYCODE_CAMERA
                ) {
                    takePhoto(
                        context = context,
                        controller = controller,
                        onPhotoCaptured = onPhotoCaptured,
                        isCapturing = isCapturing,
                        showFlashEffect = showFlashEffect,
                        onPhotoCaptureError = onPhotoCaptureError
                    )
                    // Returning true consumes the camera key-up; every other key returns false and
                    // is passed on untouched.
                    return@OnUnhandledKeyEventListenerCompat true
                }
                false
            }
        ViewCompat.addOnUnhandledKeyEventListener(
            view,
            keyEventDispatcher
        )
        // Handing over this exact listener instance lets dispose remove precisely what was added
        // here.
        return UnhandledKeyEventDisposable(view, keyEventDispatcher)
    }
}
