/*
 * Shows a full-screen back-camera preview and attaches a BarcodeAnalyzer to it. Each barcode box
 * is rescaled from image pixels to the preview's size in dp before the caller's isWithinBounds
 * judges it. Camera setup waits for the ProcessCameraProvider future, then binds the preview and
 * analysis use cases to the current lifecycle owner.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import android.content.res.Resources
import android.graphics.Rect
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.welvovia.claire.core.logging.Log

@Composable
fun BarcodeScannerWithPreview(
    isWithinBounds: (Rect) -> Boolean,
    onBarcodeScanned: (String) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val preview = remember { mutableStateOf<Preview?>(null) }
    // These are set in dp by onGloballyPositioned. The analyzer closure reads whatever values they
    // hold when a frame arrives.
    var screenWidth = 0f
    var screenHeight = 0f
    // System display density, used to convert the layout's pixel size to dp.
    val scale = Resources.getSystem().displayMetrics.density

    AndroidView(
        factory = { ctx ->
            PreviewView(ctx)
        },
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned {
                screenHeight = it.size.height / scale
                screenWidth = it.size.width / scale
            },
    ) { previewView ->
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // This listener runs on the main thread. analyze runs there too, because the same executor
        // is passed to setAnalyzer.
        cameraProviderFuture.addListener({
            preview.value = Preview.Builder()
                .build()
                .also { it.setSurfaceProvider(previewView.surfaceProvider) }

            val cameraProvider = cameraProviderFuture.get()
            // KEEP_ONLY_LATEST drops frames that arrive while another is still open, so stale
            // images never queue up.
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            imageAnalysis.setAnalyzer(
                ContextCompat.getMainExecutor(context),
                BarcodeAnalyzer(
                    isWithinBounds = { barcodeRect, imageWidth, imageHeight ->
                        isWithinBounds(
                            adjustCoordinates(
                                screenWidth,
                                screenHeight,
                                barcodeRect,
                                imageWidth,
                                imageHeight,
                            ),
                        )
                    },
                    onBarcodeScanned = onBarcodeScanned,
                ),
            )
            try {
                // Unbinding first clears the use cases from an earlier run of this update block
                // before the new pair is bound.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview.value,
                    imageAnalysis,
                )
            } catch (e: Exception) {
                // If binding fails, the camera stays unbound and only a warning is logged.
                Log.warn("BarcodeScanner preview failed", e)
            }
        }, ContextCompat.getMainExecutor(context))
    }
}

/**
 * Maps a box from image pixels to preview dp the way a fill-center preview shows the image: one
 * uniform scale (the larger of the two axis ratios), centred, then clamps it to the preview. For
 * example, a 480x640 image and a 360x640 dp preview give scaleX 0.75 and scaleY 1.0, so the scale
 * is 1.0 with a horizontal offset of -60, and the box 100,200,300,400 becomes 40,200,240,400.
 * Before layout both screen sizes are 0, so every box becomes 0,0,0,0.
 */
private fun adjustCoordinates(
    screenWidth: Float,
    screenHeight: Float,
    boundingBox: Rect,
    imageWidth: Int,
    imageHeight: Int,
): Rect {
    // Skalierungsfaktoren berechnen
    val scaleX = screenWidth / imageWidth
    val scaleY = screenHeight / imageHeight
    // Fill-center: one uniform factor, image centred, overflow cropped
    val scale = maxOf(scaleX, scaleY)
    val offsetX = (screenWidth - imageWidth * scale) / 2
    val offsetY = (screenHeight - imageHeight * scale) / 2
    // Koordinaten anpassen
    val left = (boundingBox.left * scale + offsetX).toInt().coerceAtLeast(0)
    val top = (boundingBox.top * scale + offsetY).toInt().coerceAtLeast(0)
    val right = (boundingBox.right * scale + offsetX).toInt().coerceAtMost(screenWidth.toInt())
    val bottom = (boundingBox.bottom * scale + offsetY).toInt().coerceAtMost(screenHeight.toInt())
    return Rect(left, top, right, bottom)
}
