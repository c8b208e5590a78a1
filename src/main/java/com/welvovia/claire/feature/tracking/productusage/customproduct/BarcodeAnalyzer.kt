/*
 * Runs ML Kit on camera frames to find EAN-8, EAN-13, QR and UPC-A codes, and reports the raw
 * values of codes that lie inside an area the caller defines. Each frame becomes an upright
 * InputImage. Each result box is checked with isWithinBounds against the rotated size of the
 * frame. Matching values are joined with commas and sent to onBarcodeScanned, and frames are then
 * skipped for half a second.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(
    private val isWithinBounds: (Rect, Int, Int) -> Boolean,
    private val onBarcodeScanned: (String) -> Unit,
) : ImageAnalysis.Analyzer {

    private val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(
            Barcode.FORMAT_EAN_8,
            Barcode.FORMAT_EAN_13,
            Barcode.FORMAT_QR_CODE,
            Barcode.FORMAT_UPC_A,
        )
        .build()

    private val scanner = BarcodeScanning.getClient(options)
    private var lastAnalyzedTimeStamp = 0L
    private val rateLimit = 500 // Milliseconds

    @androidx.annotation.OptIn(androidx.camera.core.ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val currentTimestamp = System.currentTimeMillis()
        // Only a reported scan moves the timestamp, so throttling starts after a hit. After a scan
        // at 1000 ms, a frame at 1300 ms is dropped and one at 1500 ms is analyzed. Dropped frames
        // are still closed so CameraX keeps delivering new ones.
        if (currentTimestamp - lastAnalyzedTimeStamp < rateLimit) {
            imageProxy.close()
            return
        }

        imageProxy.image?.let { imageToAnalyze ->
            val inputImage = InputImage.fromMediaImage(
                imageToAnalyze,
                imageProxy.imageInfo.rotationDegrees,
            )
            // Image dimensions as seen after applying the rotation
            val width: Int
            val height: Int
            // Boxes refer to the upright image, so a 640x480 buffer rotated by 90 degrees is
            // measured as 480 wide and 640 high.
            if (imageProxy.imageInfo.rotationDegrees == 90 || imageProxy.imageInfo.rotationDegrees == 270) {
                width = imageToAnalyze.height
                height = imageToAnalyze.width
            } else {
                width = imageToAnalyze.width
                height = imageToAnalyze.height
            }

            val task = scanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    // Filter barcodes that are within the defined area
                    barcodes?.let { codes ->
                        val codesWithinBounds = codes
                            .filter { barcode ->
                                barcode.boundingBox?.let { isWithinBounds(it, width, height) } ?: false
                            }
                            .mapNotNull { it.rawValue }
                        // Two matches give "a,b". With no match the string is empty and nothing is
                        // reported.
                        val barcodesString = codesWithinBounds.joinToString(",")
                        if (barcodesString.isNotBlank()) {
                            lastAnalyzedTimeStamp = currentTimestamp
                            onBarcodeScanned(barcodesString)
                        }
                    }
                }
            // Closing the frame on completion, whether the scan succeeded or failed, frees it for
            // the next analysis.
            task.addOnCompleteListener {
                imageProxy.close()
            }
        }
    }
}
