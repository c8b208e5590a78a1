/*
 * Backs the selfie confirmation screen for the fixed temp selfie file. Accepting records analytics
 * and, only for devices on protocol version 2, stores and then uploads that selfie in a background
 * coroutine. Declining records a retry and deletes the temp file. Both paths set isLoading first
 * and then send an accept or decline event to the screen.
 */
package com.welvovia.claire.feature.measurement.selfie

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.android.extensions.getActivity
import com.welvovia.claire.core.android.extensions.selfieTempDir
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.measurements.MeasurementRepository
import com.welvovia.claire.feature.measurement.handleUploadSelfieImages
import com.welvovia.claire.feature.measurement.storeSelfie
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelfieConfirmationViewModel @Inject constructor(
    private val analytics: Analytics,
    private val devicePreferences: DevicePreferences,
    private val measurementRepository: MeasurementRepository
) : EventViewModel<SelfieConfirmationEvent>() {
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts at false, and only acceptImage sets it, always to true.
     */
    var selfieAccepted = SingleLiveEvent<Boolean>().apply { value = false }

    var errorState = SingleLiveEvent<Throwable>()

    // State of the Compose confirmation screen: the capture it shows is always the temp selfie.
    val viewState = MutableStateFlow(SelfieConfirmationViewState(imageName = CreateSelfieViewModel.TEMP_SELFIE_FILE_NAME))

    /**
     * The view state is marked as processing before any work starts. If the context yields no
     * activity, nothing is tracked or stored, but SelfieAccepted is still sent.
     */
    fun onAcceptImage(context: Context) {
        viewState.update { it.copy(isProcessing = true) }
        context.getActivity()?.let { acceptImage(CreateSelfieViewModel.TEMP_SELFIE_FILE_NAME, it) }
        sendEventSync(SelfieConfirmationEvent.SelfieAccepted)
    }

    fun onDeclineImage(context: Context) {
        declineImage(CreateSelfieViewModel.TEMP_SELFIE_FILE_NAME, context)
        sendEventSync(SelfieConfirmationEvent.SelfieDeclined)
    }

    /**
     * selfieAccepted becomes true right after the upload coroutine is launched, without waiting
     * for it, so observers react before storing or uploading finishes.
     */
    fun acceptImage(imageFileName: String, activity: Activity) {
        isLoading.value = true
        analytics.trackEvent(AnalyticsEvent.Selfie.Accepted)

        val deviceProtocolVersion = devicePreferences.deviceProtocolVersion

        // Selfies are only stored and uploaded for devices speaking protocol version 2
        if (deviceProtocolVersion == 2.toByte()) {
            storeSelfieAndUpload(activity, imageFileName)
        }

        selfieAccepted.value = true
    }

    /**
     * Inside one coroutine, storeSelfie returns before handleUploadSelfieImages starts, so the
     * upload sees the stored selfie. The job belongs to viewModelScope and is cancelled when the
     * ViewModel is cleared.
     */
    private fun storeSelfieAndUpload(activity: Activity, imagePath: String) {
        viewModelScope.launch {
            measurementRepository.storeSelfie(activity, imagePath)
            measurementRepository.handleUploadSelfieImages(activity)
        }
    }

    /**
     * The file is looked up by name in the selfie temp directory. The boolean from delete is
     * discarded, so a file that is already gone passes silently.
     */
    fun declineImage(fileName: String, context: Context) {
        isLoading.value = true
        analytics.trackEvent(AnalyticsEvent.Selfie.Retry)
        File(context.selfieTempDir(), fileName).also {
            it.delete()
        }
    }
}
