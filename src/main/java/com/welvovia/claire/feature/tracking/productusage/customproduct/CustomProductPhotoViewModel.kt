/*
 * Turns a captured camera frame into an upright, centred square JPEG and hands it to the
 * repository. It reports progress through a state flow and success through a one-off event.
 * storeProductImage sets isRecording, then inside viewModelScope converts the frame to a bitmap,
 * rotates it by the reported angle, crops it with squareMasked and stores the JPEG bytes.
 * ImageRecorded is sent only after storing returns. Any exception from cropping, encoding or
 * storing is written to errorMessage and clears isRecording. The caller passes a Context so the
 * repository can use the temporary photo directory.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import android.content.Context
import android.graphics.Bitmap

import androidx.camera.core.ImageProxy
import androidx.lifecycle.viewModelScope

import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.extensions.jpgBytes
import com.welvovia.claire.core.android.extensions.productPhotoTempDir
import com.welvovia.claire.core.android.extensions.rotate
import com.welvovia.claire.core.android.extensions.toBitmap
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.data.productusage.ProductUsageRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CustomProductPhotoViewModel @Inject constructor(
    private val productUsageRepository: ProductUsageRepository,
) : EventViewModel<CustomProductPhotoEvent>() {

    private val _viewState = MutableStateFlow(CustomProductPhotoViewState())
    val viewState: StateFlow<CustomProductPhotoViewState> = _viewState.asStateFlow()

    fun storeProductImage(context: Context, imageProxy: ImageProxy) {
        // The flag is set before the coroutine starts, so the view sees capture in progress at
        // once.
        _viewState.update { it.copy(isRecording = true) }

        viewModelScope.launch {
            // If the proxy holds no image or the conversion yields null, the let block is skipped
            // and nothing further runs.
            imageProxy.image
                ?.toBitmap()
                ?.let { bitmap ->
                    val rotationDegrees = imageProxy.imageInfo.rotationDegrees
                    // The rotation is read before close, because the proxy's image info is not to
                    // be used after release; the bitmap is already extracted by then.
                    imageProxy.close()

                    Log.debug("Input image rotationDegrees: $rotationDegrees", tag = "TEST")
                    Log.debug("Input image dimensions (w x h)   : ${bitmap.width} x ${bitmap.height}", tag = "TEST")

                    // A reported angle of 90 turns a sideways frame upright; with 0 the bitmap is
                    // passed on unchanged.
                    val rotatedBitmap = if (rotationDegrees != 0) bitmap.rotate(rotationDegrees.toFloat()) else bitmap
                    // The try block covers cropping, JPEG encoding and storage, so a failure in
                    // any of them becomes an errorMessage rather than an event.
                    try {
                        val squareBitmap = rotatedBitmap.squareMasked()
                        productUsageRepository.storeCustomProductPhoto(
                            context.productPhotoTempDir(),
                            squareBitmap.jpgBytes,
                        )
                        // This is reached only when storeCustomProductPhoto returns normally.
                        sendEventSync(CustomProductPhotoEvent.ImageRecorded)
                    } catch (e: Exception) {
                        _viewState.update { it.copy(errorMessage = e.getErrorMessage(), isRecording = false) }
                    }
                }
        }
    }

    // Crops the bitmap to a centered square whose side is the shorter dimension.
    private fun Bitmap.squareMasked(): Bitmap {
        // For a 1080 x 1920 portrait frame, height is greater, so the top offset is 960 - 540 =
        // 420 and a 1080 x 1080 square is cut from there. A square input takes the else branch
        // with offset 0 and keeps the whole image.
        return when {
            height > width -> Bitmap.createBitmap(
                this,
                0,
                (height / 2) - width / 2,
                width,
                width,
            )
            else -> Bitmap.createBitmap(
                this,
                (width / 2) - (height / 2),
                0,
                height,
                height,
            )
        }
    }
}
