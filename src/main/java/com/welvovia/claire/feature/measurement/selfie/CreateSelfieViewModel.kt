/*
 * Turns a captured camera frame into a circular selfie JPEG in a temp file and reports the result
 * to both a LiveData screen and a Compose screen. recordImage converts the frame, closes it,
 * rotates the bitmap upright, masks it to a centred circle on white, writes it, then sets
 * imageRecorded and sends SelfieRecorded. Hint and skip flags are kept in LiveData and mirrored in
 * viewState. Errors go to errorState, and capture errors also become texts on errorMessages.
 */
package com.welvovia.claire.feature.measurement.selfie

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.android.extensions.getJpgBytes
import com.welvovia.claire.core.android.extensions.jpgBytes
import com.welvovia.claire.core.android.extensions.rotate
import com.welvovia.claire.core.android.extensions.selfieTempDir
import com.welvovia.claire.core.android.extensions.toBitmap
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.feature.measurement.R
import com.welvovia.claire.data.measurements.MeasurementPreferences
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CreateSelfieViewModel @Inject constructor(
    measurementPreferences: MeasurementPreferences,
    userPreferences: UserPreferences
) : EventViewModel<CreateSelfieEvent>() {

    companion object {
        const val TEMP_SELFIE_FILE_NAME = "selfie_temp.jpg"
    }

    /**
     * Guided flows start with the hint unfinished; for other flows hintFinished is true from the
     * start.
     */
    private val isGuidedMeasurement = measurementPreferences.measurementFlow.requiresMeasurementInstructions()

    val imageRecorded = SingleLiveEvent<String>()

    var errorState = SingleLiveEvent<Throwable>()

    val hintFinished = MutableLiveData(!isGuidedMeasurement)

    val isRecording = MutableLiveData<Boolean>()

    val isSkipSelfieAllowed = MutableLiveData(false)

    // State and error texts of the Compose selfie screen.
    val viewState = MutableStateFlow(CreateSelfieViewState(isGuidedMeasurement, userPreferences.isSkipSelfieAllowed))
    /**
     * trySend on a buffered channel never suspends and drops the text if the buffer is full;
     * receiveAsFlow hands each text to only one collector.
     */
    private val errorMessages = Channel<UiText>(Channel.BUFFERED)
    val errorMessage = errorMessages.receiveAsFlow()

    init {
        // Read once at construction; the same preference also seeds viewState.
        isSkipSelfieAllowed.value = userPreferences.isSkipSelfieAllowed
    }

    fun finishHint() {
        hintFinished.value = true
    }

    /**
     * Updates the LiveData flag and the Compose state, so both screens see the hint as gone.
     */
    fun onHintDismissed() {
        finishHint()
        viewState.update { it.copy(isHintRequired = false) }
    }

    fun recordImage(imageProxy: ImageProxy, context: Context) =
        recordImage(imageProxy, imageProxy.imageInfo.rotationDegrees, context)

    fun onPhotoCaptureError(exception: ImageCaptureException) {
        errorState.postValue(exception)
        // Falls back to the generic error string when the exception has no message.
        errorMessages.trySend(exception.message?.let { UiText.DynamicString(it) } ?: UiText.StringResource(R.string.general_error))
    }

    fun recordImage(imageProxy: ImageProxy, cameraSensorRotation: Int, activity: Context) {
        // Set before the coroutine starts and reset to false on both the success and the failure
        // path.
        isRecording.postValue(true)

        viewModelScope.launch {
            try {
                // The inner finally closes the ImageProxy once the bitmap exists or conversion
                // fails, so the camera buffer is released before the slower rotate and write.
                val bitmap = try {
                    val image = imageProxy.image ?: throw IllegalStateException("Captured frame has no image")
                    image.toBitmap() ?: throw IllegalStateException("Captured frame could not be converted")
                } finally {
                    imageProxy.close()
                }

                // A rotation of 0 skips the rotate call and keeps the original bitmap.
                val rotatedBitmap = if (cameraSensorRotation != 0) bitmap.rotate(cameraSensorRotation.toFloat()) else bitmap
                val finalBitmap = rotatedBitmap.circleMasked()
                val outputFile = File(activity.selfieTempDir(), TEMP_SELFIE_FILE_NAME)

                outputFile.writeBytes(finalBitmap.jpgBytes)
                finalBitmap.recycle()

                // Carries only the file name, not the full path.
                imageRecorded.value = TEMP_SELFIE_FILE_NAME
                sendEventSync(CreateSelfieEvent.SelfieRecorded)
                isRecording.postValue(false)
            } catch (e: Exception) {
                // Unlike onPhotoCaptureError, no text goes to errorMessages here.
                errorState.postValue(e)
                isRecording.postValue(false)
            }
        }
    }

    private fun Bitmap.circleMasked(): Bitmap {
        // For a 1080x1920 frame, the diameter is 1080 and the radius 540; the taller-than-wide
        // branch draws at y = -(1920-1080)/2 = -420, so the middle 1080 rows fill the square.
        val diameter = width.coerceAtMost(height)
        val radius = diameter / 2f
        val outputBitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(outputBitmap)

        val paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        // Painted before the clip, so the corners outside the circle stay white.
        canvas.drawRect(Rect(0, 0, diameter, diameter), paint)

        val path = Path().apply { addCircle(radius, radius, radius, Path.Direction.CCW) }

        // Later drawing only lands inside the circle.
        canvas.clipPath(path)

        when {
            width < height -> {
                val verticalOffset = -(height - width) / 2f
                canvas.drawBitmap(this, 0f, verticalOffset, paint)
            }
            else -> {
                val horizontalOffset = -(width - height) / 2f
                canvas.drawBitmap(this, horizontalOffset, 0f, paint)
            }
        }

        return outputBitmap
    }
}
