/*
 * Draws the selfie screen's bottom controls: a record button that captures a photo through
 * takePhoto, and an optional skip button. Both buttons stay disabled while the view state requires
 * a hint or camera permission is not granted. As the record button is laid out, its window
 * position is written into offsetHint, a shared state read outside this class.
 */
package com.welvovia.claire.feature.measurement.selfie

import android.content.Context
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.feature.measurement.R
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

/**
 * Takes everything it needs as constructor values and implements a composable function type, so an
 * instance can be passed wherever composable content is expected.
 */
class CreateSelfieColumnContent(
    private val viewState: CreateSelfieViewState,
    private val cameraPermissionState: PermissionState,
    private val context: Context,
    private val cameraController: LifecycleCameraController,
    private val onPhotoCaptured: (ImageProxy, Context) -> Unit,
    private val onPhotoCaptureError: (ImageCaptureException) -> Unit,
    private val offsetHint: MutableState<Offset>,
    private val isCapturing: MutableState<Boolean>,
    private val showFlashEffect: MutableState<Boolean>,
    private val onSkipClicked: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val recordButtonText = stringResource(id = R.string.record_button_text)
            // Enabled only when no hint is pending and camera permission is granted; the skip
            // button below uses the same condition.
            PrimaryButton(
                modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    // Hint is placed one button height above the record button
                    val adjustedPosition = Offset(
                        x = layoutCoordinates.positionInWindow().x,
                        y = layoutCoordinates.positionInWindow().y - layoutCoordinates.size.height
                    )
                    // This runs again after each layout change, so the hint keeps up with the
                    // button; a button at y=1800 with height 120 gives a hint offset at y=1680.
                    offsetHint.value = adjustedPosition
                },
                text = recordButtonText,
                enabled = !viewState.isHintRequired && cameraPermissionState.status.isGranted,
                onClick = {
                    takePhoto(
                        context = context,
                        controller = cameraController,
                        onPhotoCaptured = onPhotoCaptured,
                        isCapturing = isCapturing,
                        showFlashEffect = showFlashEffect,
                        onPhotoCaptureError = onPhotoCaptureError
                    )
                }
            )
            // isSkipSelfieAllowed drives Visibility; the skip button only calls onSkipClicked and
            // does not touch the camera.
            Visibility(
                visible = viewState.isSkipSelfieAllowed,
            ) {
                TextButton(
                    onClick = onSkipClicked,
                    enabled = !viewState.isHintRequired && cameraPermissionState.status.isGranted
                ) {
                    // The skip label comes from the core module's resources, unlike the record
                    // label from this feature's resources.
                    Text(
                        text = stringResource(
                            id = com.welvovia.claire.core.R.string.general_skip
                        )
                    )
                }
            }
        }
    }
}
