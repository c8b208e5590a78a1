/*
 * Handles selfie images for a measurement. storeSelfie decodes a temporary image and rewrites it
 * as a JPEG into the upload directory, using a date-based name. It then deletes the temporary
 * file. shouldUploadSelfies tells whether that directory holds any files, and
 * handleUploadSelfieImages hands each file there to the repository one by one.
 */
package com.welvovia.claire.feature.measurement

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.welvovia.claire.core.android.extensions.getJpgBytes
import com.welvovia.claire.core.android.extensions.selfieTempDir
import com.welvovia.claire.core.android.extensions.selfieUploadDir
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.data.measurements.MeasurementRepository
import java.io.File
import java.time.OffsetDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

fun MeasurementRepository.shouldUploadSelfies(context: Context): Boolean =
    selfieUploadDir(context).exists() && selfieUploadDir(context).listFiles()?.isEmpty()?.not() ?: false

suspend fun MeasurementRepository.handleUploadSelfieImages(context: Context) {
    selfieUploadDir(context).listFiles()?.let {
        it.forEach { file ->
            try {
                handleUploadSelfieImage(file)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.error(e)
            }
        }
    }
}

suspend fun MeasurementRepository.storeSelfie(activity: Activity, tempFileName: String, procedureId: String? = null) {
    val file = File(activity.selfieTempDir(), tempFileName)
    var tries = 0
    var bitmap: Bitmap? = null

    // The temp file may not be readable yet, so decoding is retried a few times
    do {
        tries++
        bitmap = BitmapFactory.decodeFile(file.absolutePath)
        if (bitmap == null) {
            // A wait follows every failed decode, including the fifth, so five failures take about
            // 2500 ms before giving up.
            delay(500)
        } else {
            val selfieFileNameByDate = DateHelper.getSelfieFileNameByDate(OffsetDateTime.now(), procedureId)
            val selfieFile = File(selfieUploadDir(activity), selfieFileNameByDate)
            selfieFile.writeBytes(bitmap.getJpgBytes())
            // The bitmap is recycled only after its bytes are written, and the temp file is
            // deleted only when decoding succeeded.
            bitmap.recycle()
            file.delete()
        }
    } while (tries < 5 && bitmap == null)

    if (bitmap == null)
        Log.warn("Did not find bitmap after $tries tries", tag = "MeasurementRepository.storeSelfie")

}
