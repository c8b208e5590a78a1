/*
 * Turns one camera frame into a square product photo and hands its JPEG bytes to the product usage
 * repository. storeProductImage marks recording, converts the frame to a bitmap on viewModelScope,
 * closes the frame, rotates by the sensor rotation when nonzero, crops a centred square and stores
 * it in the photo temp directory. Observers follow isRecording, imageRecorded and errorState: a
 * failed conversion or store posts an error and clears isRecording, while success sets
 * imageRecorded.
 */
package com.welvovia.claire.feature.tracking.productusage

import android.content.Context
import android.graphics.Bitmap

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.android.extensions.getJpgBytes
import com.welvovia.claire.core.android.extensions.productPhotoTempDir
import com.welvovia.claire.core.android.extensions.rotate
import com.welvovia.claire.core.android.extensions.toBitmap
import com.welvovia.claire.data.productusage.ProductUsageRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class AddProductPhotoViewModel @Inject constructor(
        private val productUsageRepository: ProductUsageRepository
) : ViewModel() {

    val isRecording = MutableLiveData<Boolean>()
    val imageRecorded = MutableLiveData(false)
    var errorState : SingleLiveEvent<Throwable> = SingleLiveEvent<Throwable>()

    fun storeProductImage(
        context: Context,
        imageProxy: ImageProxy,
        cameraSensorRotation: Int
    ) {
        isRecording.postValue(true)
        viewModelScope.launch {
            @ExperimentalGetImage val image = imageProxy.image
            // The proxy is closed in finally so the camera frame is released even when conversion
            // throws; only the bitmap is used afterwards.
            val converted = try {
                image?.toBitmap()
            } finally {
                imageProxy.close()
            }
            // A missing image and a null conversion take the same error path as a failed store.
            if (converted == null) {
                errorState.postValue(Throwable("Error save image"))
                isRecording.postValue(false)
                return@launch
            }
            converted.let { bitmap ->

                val rotatedBitmap = if (cameraSensorRotation == 0) {
                    bitmap
                } else {
                    bitmap.rotate(cameraSensorRotation.toFloat())
                }

                try {
                    val squaredBitmap = rotatedBitmap.squareMasked()
                    productUsageRepository.storeCustomProductPhoto(
                        context.productPhotoTempDir(), squaredBitmap.getJpgBytes()
                    )
                    // Set directly because viewModelScope runs on the main thread; isRecording
                    // keeps its true value here.
                    imageRecorded.value = true
                } catch (e: Exception) {
                    errorState.postValue(Throwable("Error save image"))
                    isRecording.postValue(false)
                }
            }
        }
    }

    /**
     * Crops a width-by-width square from the vertical centre: for 1080x1920, y = 960 - 540 = 420,
     * so rows 420 to 1499 are kept; when width exceeds height, y is negative and createBitmap
     * throws, which the caller's catch reports.
     */
    private fun Bitmap.squareMasked(): Bitmap {
        return Bitmap.createBitmap(
            this,
            0,
            (height / 2) - (width / 2),
            width,
            width
        )
    }
}
