/*
 * Runs a certificate update on a connected device. It loads the certificates to send, connects,
 * and checks that the device supports the update and has enough battery. It may erase the existing
 * certificates, then uploads one certificate per connection and finally compares the installed
 * hashes with the local ones. On failure it restores the default certificates. Each successful
 * erase or upload closes the client and calls connectToClaireDevice again. That connection's
 * completion handler reads the current step to pick the next action, so the step value and the
 * certificatesToUpload queue are the state that carries the flow. Outcomes reach the screen
 * through certUpdateResult and UpdateFailed events.
 */
package com.welvovia.claire.feature.firmwareupdate

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.FileLoader
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.device.analytics.CertificateUpdateSession
import com.welvovia.claire.data.device.models.BatteryInsufficientException
import com.welvovia.claire.data.device.models.BatteryLevel
import com.welvovia.claire.data.device.models.CertificateChunkUploadException
import com.welvovia.claire.data.device.models.CertificateUpdateError
import com.welvovia.claire.data.device.models.CertificateUpdateResult
import com.welvovia.claire.data.device.models.CertificateUpdateStep
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.models.DeviceNotFoundException
import com.welvovia.claire.data.device.wificonnectivity.AppBundleCertificate
import com.welvovia.claire.data.device.wificonnectivity.CertificatesHelper
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult
import com.welvovia.claire.data.device.wificonnectivity.TimeoutException
import com.welvovia.claire.data.device.wificonnectivity.UploadCertificate
import com.welvovia.claire.data.device.wificonnectivity.UploadCertificateResult
import com.welvovia.claire.data.device.wificonnectivity.toHex
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The analytics, session preferences and fileLoader arguments are used only to build the
 * analyticsSession and certificatesHelper fields.
 */
class CertificateUpdateViewModel @Inject constructor(
    analytics: Analytics,
    analyticsSessionPreferences: AnalyticsSessionPreferences,
    private val claireClient: ClaireClient,
    private val deviceRepository: DeviceRepository,
    private val devicePreferences: DevicePreferences,
    fileLoader: FileLoader,
) : EventViewModel<CertificateUpdateEvent>() {
    private fun tagCU(): String = "CERTIFICATE"
    /**
     * Queue of certificates still to send. It is null until startCertificateUpdate fills it, and
     * its head is always the next one uploadCertificate sends.
     */
    private var certificatesToUpload: MutableList<AppBundleCertificate>? = null
    /**
     * Counts upload attempts for the log only. It is never reset.
     */
    private var uploadCounter = 0
    /**
     * Set only by cancelUpdate and read by the screen through isUpdateCancelled. Nothing here
     * clears it again.
     */
    private var updateCancelled = false
    /**
     * The three job handles let cancelUpdate stop whichever step is running.
     */
    private var connectToClaireJob: Job? = null
    private var eraseCertificatesJob: Job? = null
    private var updateCertificatesJob: Job? = null

    /**
     * The connect completion handler branches on this value, so every step must be posted before
     * the reconnect that should act on it.
     */
    private val _certUpdateStep = MutableLiveData(CertificateUpdateStep.CONNECT_TO_DEVICE)
    val certUpdateStep: LiveData<CertificateUpdateStep> = _certUpdateStep

    private val _viewState = MutableLiveData<CertificateUpdateViewState>()
    val viewState: LiveData<CertificateUpdateViewState> = _viewState

    /**
     * Null means no outcome yet. resetState puts it back to null.
     */
    private val _certUpdateResult = MutableLiveData<CertificateUpdateResult?>(null)
    val certUpdateResult: LiveData<CertificateUpdateResult?> = _certUpdateResult

    /**
     * Analytics
     */
    private val analyticsSession = CertificateUpdateSession(analytics, analyticsSessionPreferences)

    private val certificatesHelper = CertificatesHelper(fileLoader)

    /**
     * Milliseconds the erase and upload jobs wait before completing, which gives the device time
     * before the reconnect.
     */
    private val delayToReconnect = 5000L

    /**
     * Each call reloads the queue from the repository and replaces any earlier one. With zero
     * certificates it goes straight to FINISHED and Success, without starting analytics or
     * connecting.
     */
    fun startCertificateUpdate(activity: Activity) {
        _viewState.value = CertificateUpdateViewState(showCardView = false)

        certificatesToUpload = deviceRepository.getCertificatesToUpload(certificatesHelper).toMutableList()

        if (certificatesToUpload?.size == 0) {
            _certUpdateStep.value = CertificateUpdateStep.FINISHED
            _certUpdateResult.value = CertificateUpdateResult.Success
        } else {
            analyticsSession.start()
            connectToClaireDevice(activity)
        }
    }

    /**
     * Resumes without reloading the queue or restarting analytics, so the next connection
     * continues from the current step, for example after the restart card was shown.
     */
    fun proceedUpdate(activity: Activity) {
        _viewState.value = CertificateUpdateViewState(showCardView = false)
        connectToClaireDevice(activity)
    }

    /**
     * Stops the running steps and closes the connection; the screen leaves on its next resume.
     */
    fun cancelUpdate() {
        updateCancelled = true
        // Cancellation ends the erase and upload jobs with a non-null cause, and their completion
        // handlers then skip the reconnect.
        listOf(connectToClaireJob, eraseCertificatesJob, updateCertificatesJob).forEach { it?.cancel() }
        claireClient.close()
    }

    fun isUpdateCancelled(): Boolean = updateCancelled

    /**
     * Only the step and result are reset. The queue, the counter and the cancelled flag keep their
     * values.
     */
    fun resetState() {
        _certUpdateStep.value = CertificateUpdateStep.CONNECT_TO_DEVICE
        _certUpdateResult.value = null
    }

    private fun showRestartDeviceMessage() {
        // The card asks the user to restart the device. proceedUpdate hides it again and
        // reconnects.
        _viewState.value = CertificateUpdateViewState(showCardView = true)
    }

    /**
     * The job connects and checks the battery. The exception handler reports the errors raised
     * inside it. The completion handler runs on every outcome, including success, and decides what
     * to do next from the connection state and the current step.
     */
    private fun connectToClaireDevice(activity: Activity) {
        Log.debug("connectToClaireDevice with updateStep: ${certUpdateStep.value}", tag = tagCU())

        // Only these three exception types get a reaction here. Any other failure is left to the
        // completion handler alone.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            when (throwable) {
                is TimeoutException -> {
                    // A timeout shows the restart card without reporting a failure, so the user
                    // can resume through proceedUpdate.
                    showRestartDeviceMessage()
                }
                is DeviceNotFoundException -> {
                    // On the first connect the completion handler reports the failure.
                    certUpdateStep.value?.takeIf { it != CertificateUpdateStep.CONNECT_TO_DEVICE }?.let { step ->
                        analyticsSession.fail(step)
                        showRestartDeviceMessage()
                    }
                }
                is BatteryInsufficientException -> {
                    analyticsSession.batteryLow()
                    _certUpdateResult.postValue(
                        CertificateUpdateResult.Failure(
                            CertificateUpdateError.BATTERY_INSUFFICIENT,
                        ),
                    )
                    sendEventSync(CertificateUpdateEvent.UpdateFailed(CertificateUpdateError.BATTERY_INSUFFICIENT))
                }
            }
        }

        connectToClaireJob = viewModelScope.launch(coroutineExceptionHandler) {
            val connectResult = claireClient.connect(DeviceDiscoveryStartingPoint.FIRMWARE_UPDATE)
            // Both a not-connected result and a result that is not ConnectResult.Connected end as
            // DeviceNotFoundException.
            connectResult.takeIf { it.isConnected } ?: throw DeviceNotFoundException()
            val systemInfo = (connectResult as? ConnectResult.Connected)?.systemInfo ?: throw DeviceNotFoundException()
            // LOW and CRITICAL abort before any certificate is changed. Every other level lets the
            // job finish normally.
            if (systemInfo.batteryStatus.level == BatteryLevel.LOW || systemInfo.batteryStatus.level == BatteryLevel.CRITICAL) {
                throw BatteryInsufficientException()
            }
        }

        connectToClaireJob?.invokeOnCompletion {
            val currentStep = certUpdateStep.value
            Log.debug("connectToClaireJob COMPLETION HANDLER currentStep: $currentStep", tag = tagCU())

            if (!claireClient.isConnected) {
                when (currentStep) {
                    CertificateUpdateStep.CONNECT_TO_DEVICE -> {
                        // On the first connection, a missing device ends the whole update with
                        // DEVICE_NOT_FOUND.
                        analyticsSession.fail(certUpdateStep.value!!)
                        _certUpdateResult.postValue(CertificateUpdateResult.Failure(CertificateUpdateError.DEVICE_NOT_FOUND))
                        sendEventSync(CertificateUpdateEvent.UpdateFailed(CertificateUpdateError.DEVICE_NOT_FOUND))
                    }
                    // If the device cannot be reached while restoring, the update ends with
                    // UPLOAD_ERROR without another attempt.
                    CertificateUpdateStep.RESTORE_CERTIFICATES -> {
                        claireClient.close()
                        analyticsSession.finish()
                        _certUpdateResult.postValue(CertificateUpdateResult.Failure(CertificateUpdateError.UPLOAD_ERROR))
                        sendEventSync(CertificateUpdateEvent.UpdateFailed(CertificateUpdateError.UPLOAD_ERROR))
                    }
                    else -> {
                        // For the other steps nothing more happens here. The restart card shown by
                        // the exception handler lets proceedUpdate retry the same step.
                        return@invokeOnCompletion
                    }
                }
            } else if (it is BatteryInsufficientException) {
                // A low battery ended the job above; the failure is already reported.
                claireClient.close()
            } else {
                // device reconnected
                when (currentStep) {
                    CertificateUpdateStep.CONNECT_TO_DEVICE -> {
                        // A low battery ended the job above: no certificate is touched.
                        if (it !is BatteryInsufficientException) proceedWithUpdate(activity)
                    }
                    CertificateUpdateStep.DELETE_CERTIFICATES,
                    CertificateUpdateStep.UPLOAD_CERTIFICATE,
                    -> {
                        // Example: after an erase with two certificates queued, the step goes from
                        // DELETE_CERTIFICATES to UPLOAD_CERTIFICATE. After the second successful
                        // upload the queue is empty, so this connection verifies instead.
                        if (certificatesToUpload?.isEmpty() == true) {
                            _certUpdateStep.postValue(CertificateUpdateStep.VERIFY_CERTIFICATES)
                            verifyCertificatesInfo(activity)
                        } else {
                            _certUpdateStep.postValue(CertificateUpdateStep.UPLOAD_CERTIFICATE)
                            uploadCertificate(activity)
                        }
                    }
                    CertificateUpdateStep.RESTORE_CERTIFICATES -> {
                        // Restore needs a connected client, and this branch is only reached when
                        // the client is connected.
                        restoreDefaultCertificates(activity)
                    }
                    else -> {
                        return@invokeOnCompletion
                    }
                }
            }
        }
    }

    /**
     * Reached only from a connection made at the CONNECT_TO_DEVICE step, so the analytics failure
     * below is recorded against that step.
     */
    private fun proceedWithUpdate(activity: Activity) {
        Log.debug("proceedWithUpdate", tag = tagCU())

        // we make sure device is compatible
        if (!claireClient.deviceSupportsCertificateAndUnixTimestampUpdate) {
            // An unsupported device ends with UNSUPPORTED before anything on it is changed.
            claireClient.close()
            analyticsSession.fail(certUpdateStep.value!!)
            _certUpdateResult.postValue(CertificateUpdateResult.Failure(CertificateUpdateError.UNSUPPORTED))
            sendEventSync(CertificateUpdateEvent.UpdateFailed(CertificateUpdateError.UNSUPPORTED))
        } else {
            if (deviceRepository.shouldDeleteAllCertificates(certificatesHelper)) {
                Log.debug("Deletion of certificates initiated!", tag = tagCU())
                // Posting DELETE_CERTIFICATES makes the connection after the erase start uploading
                // rather than call this method again.
                _certUpdateStep.postValue(CertificateUpdateStep.DELETE_CERTIFICATES)

                // A failed erase skips the reconnect and goes straight to restoring the defaults.
                val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                    _certUpdateStep.postValue(CertificateUpdateStep.RESTORE_CERTIFICATES)
                    restoreDefaultCertificates(activity)
                }

                eraseCertificatesJob = viewModelScope.launch(exceptionHandler) {
                    claireClient.eraseCertificates()
                    delay(delayToReconnect)
                }
                // Reconnects only after a successful erase; a failure is handled above.
                eraseCertificatesJob?.invokeOnCompletion {
                    Log.debug("eraseCertificatesJob completed!", tag = tagCU())
                    if (it == null) reconnect(activity)
                }
            } else {
                _certUpdateStep.postValue(CertificateUpdateStep.UPLOAD_CERTIFICATE)
                uploadCertificate(activity)
            }
        }
    }

    /**
     * Sends only the head of the queue. The following certificates each get their own connection
     * through reconnect.
     */
    private fun uploadCertificate(activity: Activity) {
        uploadCounter++
        Log.debug("uploadCertificate number $uploadCounter", tag = tagCU())

        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _certUpdateStep.postValue(CertificateUpdateStep.RESTORE_CERTIFICATES)
            restoreDefaultCertificates(activity)
        }

        updateCertificatesJob = viewModelScope.launch(exceptionHandler) {
            // An empty or null queue counts as a failed upload and leads to restore.
            val certificate = certificatesToUpload?.firstOrNull() ?: throw CertificateChunkUploadException()
            val uploadCertificate = UploadCertificate(
                data = certificate.byteArray,
                sha1Hash = certificate.sha1Hash,
            )
            val result = claireClient.uploadCertificate(uploadCertificate)
            // Any result other than SUCCESS also leads to restore.
            if (result != UploadCertificateResult.SUCCESS) {
                throw CertificateChunkUploadException()
            }
            delay(delayToReconnect)
        }

        // The head is removed only after a successful upload. The next reconnect then moves
        // on to the next certificate or to verification.
        updateCertificatesJob?.invokeOnCompletion {
            Log.debug("updateCertificatesJob completed!", tag = tagCU())
            if (it == null) {
                certificatesToUpload?.removeFirst()
                reconnect(activity)
            }
        }
    }

    /**
     * Compares the hashes of the local certificates with the ones installed on the device.
     * If all of them are installed, the update is finished successfully; otherwise the
     * default certificates are restored.
     */
    private fun verifyCertificatesInfo(activity: Activity) {
        // The hashes are taken from a fresh repository list, because the upload queue is empty by
        // now. Each hash is hex-encoded to match the stored installed hashes.
        val localHashes = deviceRepository.getCertificatesToUpload(certificatesHelper).map {
            it.sha1Hash.toHex()
        }
        // With no stored certificate info the installed list is empty, so verification fails
        // unless there are no local hashes.
        val installedCertificates = devicePreferences.installedCertificates?.certificates?.map { it.hash }
            ?: emptyList()
        // Extra installed certificates are ignored. Example: local {a, b} with installed {a, b, c}
        // leaves nothing, which is success, while installed {a} leaves {b}, which leads to
        // restore.
        val containsSameContent = localHashes.subtract(installedCertificates.toSet()).isEmpty()
        if (containsSameContent) {
            _certUpdateStep.postValue(CertificateUpdateStep.FINISHED)
            _certUpdateResult.postValue(CertificateUpdateResult.Success)
            claireClient.close()
            analyticsSession.finish()
        } else {
            _certUpdateStep.postValue(CertificateUpdateStep.RESTORE_CERTIFICATES)
            restoreDefaultCertificates(activity)
        }
    }

    private fun reconnect(activity: Activity) {
        Log.debug("reconnect", tag = tagCU())
        // The client is closed before connecting again. The new connection's completion handler
        // then carries on from the posted step.
        claireClient.close()
        connectToClaireDevice(activity)
    }

    /**
     * Ends with an UPLOAD_ERROR failure whether the restore succeeds or throws; only the log line
     * differs. When the client is not connected it reconnects, and the RESTORE_CERTIFICATES step
     * routes that connection back here, or to failure if the device stays unreachable.
     */
    private fun restoreDefaultCertificates(activity: Activity) {
        Log.debug("restoreDefaultCertificates", tag = tagCU())
        if (claireClient.isConnected) {
            // If the restore call throws, the same close, finish and failure report run as on
            // success.
            val exceptionHandler = CoroutineExceptionHandler { _, _ ->
                claireClient.close()
                analyticsSession.finish()
                _certUpdateResult.postValue(CertificateUpdateResult.Failure(CertificateUpdateError.UPLOAD_ERROR))
                sendEventSync(CertificateUpdateEvent.UpdateFailed(CertificateUpdateError.UPLOAD_ERROR))
            }
            viewModelScope.launch(exceptionHandler) {
                claireClient.restoreDefaultCertificates()
                Log.debug("restoreDefaultCertificates completed", tag = tagCU())
                claireClient.close()
                analyticsSession.finish()
                _certUpdateResult.postValue(CertificateUpdateResult.Failure(CertificateUpdateError.UPLOAD_ERROR))
                sendEventSync(CertificateUpdateEvent.UpdateFailed(CertificateUpdateError.UPLOAD_ERROR))
            }
        } else {
            reconnect(activity)
        }
    }
}
