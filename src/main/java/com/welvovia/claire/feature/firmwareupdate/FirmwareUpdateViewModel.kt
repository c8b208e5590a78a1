/*
 * Runs a device firmware update as a coroutine sequence: connect, stop early when the stored
 * versions already match, check the battery, download and CRC-check the image, compare major
 * versions, then upload with retries. startFirmwareUpdate launches startUpdate, which wraps
 * updateFirmware and turns its UpdateResult into view state, analytics calls and failure events.
 * startUpdateVerification must come after a successful update, because it needs the version kept
 * in updateFirmwareVersion, and it reconnects until the device reports that version or five
 * minutes pass. An observer set up in init copies the updateStep of each delivered viewState into
 * the analytics session. cancelFirmwareUpdate, also run from onCleared, cancels every child
 * coroutine of viewModelScope.
 */
package com.welvovia.claire.feature.firmwareupdate

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.device.analytics.FirmwareUpdateSession
import com.welvovia.claire.data.device.models.BatteryLevel
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.models.FirmwareUpdate
import com.welvovia.claire.data.device.models.FirmwareUpdateStep
import com.welvovia.claire.feature.firmwareupdate.models.CardViewState
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ClaireFirmware
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import com.welvovia.claire.data.device.wificonnectivity.UploadFirmwareResult
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import java.util.zip.CRC32
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * savedStateHandle, analytics and analyticsSessionPreferences are used only by the property
 * initializers and are not kept as fields.
 */
class FirmwareUpdateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    analytics: Analytics,
    analyticsSessionPreferences: AnalyticsSessionPreferences,
    private val claireClient: ClaireClient,
    private val deviceRepository: DeviceRepository,
    private val devicePreferences: DevicePreferences,
) : EventViewModel<FirmwareUpdateEvent>() {

    /**
     * Records start, upload retries, low battery, failure, cancellation and finish, and is also
     * given each updateStep and the installed version.
     */
    private val analyticsSession: FirmwareUpdateSession =
        FirmwareUpdateSession(analytics, analyticsSessionPreferences)

    /**
     * Comes from the navigation arguments when present; otherwise downloadFirmware fills it from
     * checkUpdate, and it then stays set for later runs of this view model.
     */
    private var updateInfo: FirmwareUpdate? =
        savedStateHandle["update_version_arg"]
    /**
     * Kept so that a second startFirmwareUpdate call is ignored while a run is still active.
     */
    private var updateFirmwareJob: Job? = null
    private var verifyFirmwareJob: Job? = null
    /**
     * Set only after a successful upload; startVerification throws IllegalStateException while it
     * is still null.
     */
    private var updateFirmwareVersion: String? = null

    var viewState = MutableLiveData<FirmwareUpdateViewState>()
    /**
     * Counts runs that ended with DEVICE_UNAVAILABLE, including failed battery reads; these runs
     * are not passed to analyticsSession.fail. It is only ever incremented.
     */
    var deviceConnectAttempts: Int = 0
        private set
    fun isUpdateCancelled(): Boolean = analyticsSession.isCancelled

    init {
        viewState.value = FirmwareUpdateViewState(updateStep = FirmwareUpdateStep.PREPARING)
        // observeForever needs no lifecycle owner, so the analytics step follows every delivered
        // state, including the initial PREPARING.
        viewState.observeForever {
            analyticsSession.firmwareUpdateStep = it.updateStep
        }
    }

    fun startFirmwareUpdate(activity: Activity) {
        // After the previous job has finished, a new call starts again from PREPARING.
        if (updateFirmwareJob?.isActive == true) return
        updateFirmwareJob = viewModelScope.launch { startUpdate(activity) }
    }

    private suspend fun startUpdate(activity: Activity): UpdateResult {
        resetViewState()
        val result = try {
            updateFirmware(activity)
        } finally {
            claireClient.close()
        }

        when {
            result is UpdateResult.AlreadyUpToDate -> {
                deviceRepository.clearFirmwareUpdateReminder()
                viewState.postValue(
                    viewState.value?.copy(
                        // used to show the 'Update successful' finish step
                        // in the wizard when device's firmware version is on par
                        // with the latest available one
                        updateStep = FirmwareUpdateStep.FINISHED,
                    )
                )
            }
            // The card is added over the current step: PREPARING when the battery check failed,
            // INSTALLING when the device refused the upload.
            result is UpdateResult.BatteryLow -> {
                analyticsSession.batteryLow()
                showBatteryLevelLowMessage()
            }
            result is UpdateResult.Failed -> {
                // A missing device is counted locally and not reported as an analytics failure;
                // every other failed step is.
                if (result.updateStep == FirmwareUpdateStep.DEVICE_UNAVAILABLE) {
                    deviceConnectAttempts += 1
                } else {
                    analyticsSession.fail(result.updateStep)
                }
                viewState.postValue(viewState.value?.copy(updateStep = result.updateStep))
                sendEventSync(FirmwareUpdateEvent.UpdateFailed(result.updateStep))
            }
            // Nothing to post here, because showRestartDeviceMessage has already set
            // RESTART_DEVICE.
            result is UpdateResult.Succeeded -> Unit
        }

        return result
    }

    private suspend fun updateFirmware(activity: Activity): UpdateResult {
        val connectResult = claireClient.connect(DeviceDiscoveryStartingPoint.FIRMWARE_UPDATE)
        // Both a failed connect and a connected result of another type end as DEVICE_UNAVAILABLE.
        if (connectResult.isConnected.not()) {
            return UpdateResult.Failed(FirmwareUpdateStep.DEVICE_UNAVAILABLE)
        }
        val systemInfo = (connectResult as? ConnectResult.Connected)?.systemInfo
            ?: return UpdateResult.Failed(FirmwareUpdateStep.DEVICE_UNAVAILABLE)
        val deviceFwVersion = devicePreferences.firmwareVersion
        val updateFwVersion = devicePreferences.firmwareUpdateVersion
        // we check the device FW version so we know if the device is already
        // on the same version as the latest one from the API response
        // in which case we complete the process 'early' and quit.
        val updateFwVersionToCloud = devicePreferences.updateFirmwareVersionToCloud
        // Example: stored device version "2.1" equal to update version "2.1" with the cloud flag
        // false returns AlreadyUpToDate; if the flag is true, the full update runs anyway.
        if (deviceFwVersion == updateFwVersion && !updateFwVersionToCloud) {
            // used to show the 'Update successful' finish step
            // in the wizard when device's firmware version is on par
            // with the latest available one
            return UpdateResult.AlreadyUpToDate
        }

        // The reminder is set before the battery check, so it stays set if the run stops at any
        // later step.
        deviceRepository.setFirmwareUpdateReminder(updateInfo?.updateVersion)
        analyticsSession.start()

        val batteryCheckResult = checkBatteryStatus()
        // Passes through either BatteryLow or Failed(DEVICE_UNAVAILABLE) when the battery read
        // throws.
        if (batteryCheckResult.succeeded.not()) {
            return batteryCheckResult
        }
        viewState.postValue(viewState.value?.copy(updateStep = FirmwareUpdateStep.DOWNLOADING))

        val firmware =
            downloadFirmware() ?: return UpdateResult.Failed(FirmwareUpdateStep.DOWNLOAD_FAILED)

        // When the major versions disagree, the device's current version is reported to the cloud
        // and nothing is uploaded; a failing report is only logged.
        if (!DeviceRepository.checkMajorVersion(firmware.version, systemInfo.versionMajorNumber)) {
            // Major version mismatch: report the device's current version to the cloud
            // instead of installing the downloaded firmware.
            updateFirmwareVersionToCloud(systemInfo.deviceId, systemInfo.version)
            return UpdateResult.Failed(FirmwareUpdateStep.CONFIRMING_FAILED)
        }

        viewState.postValue(viewState.value?.copy(updateStep = FirmwareUpdateStep.INSTALLING))

        val uploadFirmwareResult =
            uploadFirmware(activity = activity, firmware = firmware)

        if (uploadFirmwareResult.succeeded.not()) {
            // BatteryLow is kept as is; any other failure, including a failed reconnect during a
            // retry, becomes UPLOAD_FAILED.
            return if (uploadFirmwareResult is UpdateResult.BatteryLow) uploadFirmwareResult
            else UpdateResult.Failed(FirmwareUpdateStep.UPLOAD_FAILED)
        } else {
            // disconnect BL from the device
            claireClient.close()
            // Kept for startVerification, which compares it with the version the rebooted device
            // reports.
            updateFirmwareVersion = firmware.version
            analyticsSession.updateVersion = firmware.version
            showRestartDeviceMessage()
            return UpdateResult.Succeeded
        }
    }

    private suspend fun updateFirmwareVersionToCloud(deviceId: DeviceId, version: String) {
        try {
            deviceRepository.updateFirmwareVersionToCloud(deviceId, version)
        } catch (e: Throwable) {
            Log.error(e)
        }
    }

    /**
     * The battery passes at level MEDIUM or higher by statusCode; any lower level returns
     * BatteryLow.
     */
    private suspend fun checkBatteryStatus(): UpdateResult = try {
        val batteryStatus = claireClient.getBatteryStatus()
        if (batteryStatus.level.statusCode >= BatteryLevel.MEDIUM.statusCode) {
            UpdateResult.Succeeded
        } else {
            UpdateResult.BatteryLow
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        UpdateResult.Failed(FirmwareUpdateStep.DEVICE_UNAVAILABLE)
    }

    private suspend fun downloadFirmware() = try {
        // If getUpdateInfo returns null, the !! below throws, the catch logs it and the result
        // becomes DOWNLOAD_FAILED.
        updateInfo = updateInfo ?: getUpdateInfo()
        val firmwareData =
            deviceRepository.downloadFirmware(updateInfo!!.updateVersion, updateInfo!!.checksum)

        // A checksum mismatch throws IllegalStateException, which the catch below turns into a
        // logged error and null.
        check(isValid(firmwareData, updateInfo!!.checksum)) {
            "Downloaded firmware has invalid checksum"
        }
        ClaireFirmware(updateInfo!!.updateVersion, firmwareData, updateInfo!!.checksum)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.error(e)
        null
    }

    private suspend fun getUpdateInfo(): FirmwareUpdate? {
        val existingUpdate = updateInfo
        if (existingUpdate != null) {
            return existingUpdate
        }
        // The reminder is set to the fetched version, or to null when checkUpdate found no update.
        return deviceRepository.checkUpdate().also {
            deviceRepository.setFirmwareUpdateReminder(it?.updateVersion)
        }
    }

    /**
     * Each socket timeout calls this function again with isDeviceConnected false and attemptNo
     * raised by one, so a retry reconnects before uploading.
     */
    private tailrec suspend fun uploadFirmware(
        activity: Activity,
        firmware: ClaireFirmware,
        isDeviceConnected: Boolean = true,
        attemptNo: Int = 1,
    ): UpdateResult {
        if (isDeviceConnected.not()) {
            val connectResult = claireClient.connect(DeviceDiscoveryStartingPoint.FIRMWARE_UPDATE)
            if (connectResult.isConnected.not()) {
                return UpdateResult.Failed(FirmwareUpdateStep.DEVICE_UNAVAILABLE)
            }
        }
        val uploadResult = try {
            claireClient.uploadFirmware(firmware)
        } catch (e: CancellationException) {
            throw e
        } catch (e: SocketTimeoutException) {
            // Example: timeouts on attempts 1 to 4 each record a retry; a timeout on attempt 5
            // returns UPLOAD_FAILED, so the upload is tried at most 5 times.
            if (attemptNo >= MAX_UPLOAD_ATTEMPTS) {
                return UpdateResult.Failed(FirmwareUpdateStep.UPLOAD_FAILED)
            }
            analyticsSession.retryUpload()
            return uploadFirmware(
                activity = activity,
                firmware = firmware,
                isDeviceConnected = false,
                attemptNo + 1,
            )
        } catch (e: Exception) {
            // Errors other than timeouts are not retried; they map to ERROR and then to
            // UPLOAD_FAILED.
            Log.error(e)
            UploadFirmwareResult.ERROR
        }
        return when (uploadResult) {
            UploadFirmwareResult.SUCCESS -> UpdateResult.Succeeded
            UploadFirmwareResult.INSUFFICIENT_BATTERY -> UpdateResult.BatteryLow
            UploadFirmwareResult.ERROR -> return UpdateResult.Failed(FirmwareUpdateStep.UPLOAD_FAILED)
        }
    }

    fun startUpdateVerification() {
        // A second call is ignored while a verification is still running.
        if (verifyFirmwareJob?.isActive == true) return
        verifyFirmwareJob = viewModelScope.launch { startVerification() }
    }

    private suspend fun startVerification() {

        val version = checkNotNull(updateFirmwareVersion) {
            "Only invoke as last step of the update process. The 'updateFirmwareVersion' " +
                "cannot be null"
        }
        // Clearing cardViewState removes the restart-device card while the device is being looked
        // for.
        viewState.postValue(
            viewState.value?.copy(updateStep = FirmwareUpdateStep.VERIFYING, cardViewState = null)
        )
        // withTimeoutOrNull cancels the polling after VERIFY_TIMEOUT and returns null, which
        // becomes VERIFY_CONNECT_FAILED.
        val result = withTimeoutOrNull(VERIFY_TIMEOUT) {
            verifyFirmware(this, version)
        }
            ?: UpdateResult.Failed(FirmwareUpdateStep.VERIFY_CONNECT_FAILED)

        // verifyFirmware returns only Succeeded or Failed, so the else branch is not reached from
        // it.
        val updateStep = when (result) {
            is UpdateResult.Succeeded -> {
                analyticsSession.finish()
                deviceRepository.clearFirmwareUpdateReminder()
                FirmwareUpdateStep.FINISHED
            }
            is UpdateResult.Failed -> {
                analyticsSession.fail(result.updateStep)
                sendEventSync(FirmwareUpdateEvent.UpdateFailed(result.updateStep))
                result.updateStep
            }
            else -> error("Unsupported result in the verify step")
        }
        viewState.postValue(
            viewState.value?.copy(
                updateStep = updateStep
            )
        )
    }

    private suspend fun verifyFirmware(scope: CoroutineScope, version: String): UpdateResult {
        lateinit var result: ConnectResult
        // Tries to connect about once a second until connected or until the timeout makes the
        // scope inactive.
        while (scope.isActive) {
            try {
                result = claireClient.connect(DeviceDiscoveryStartingPoint.FIRMWARE_UPDATE)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // keep the previous result and retry
                delay(timeMillis = 1000)
                continue
            }
            if (result.isConnected) {
                break
            } else {
                delay(timeMillis = 1000)
            }
        }

        // The Failed branch is reached when the scope stops being active while the last connect
        // attempt had failed.
        return when (result) {
            // unlikely scenario but it's worth to consider it as well
            is ConnectResult.Failed -> UpdateResult.Failed(FirmwareUpdateStep.VERIFY_CONNECT_FAILED)
            is ConnectResult.Connected -> {
                claireClient.close()
                // An exact string comparison: any difference from the uploaded firmware version
                // counts as VERIFY_VERSION_INCORRECT.
                if (result.systemInfo.version == version) {
                    UpdateResult.Succeeded
                } else {
                    UpdateResult.Failed(FirmwareUpdateStep.VERIFY_VERSION_INCORRECT)
                }
            }
        }
    }

    fun cancelFirmwareUpdate() {
        analyticsSession.tryCancel()
        // This cancels all children of viewModelScope, so the update and verification jobs both
        // stop, and startUpdate's finally still closes the client.
        viewModelScope.coroutineContext.cancelChildren()
    }

    private fun isValid(bytes: ByteArray, checksum: String): Boolean {
        val crc32 = CRC32()
        crc32.update(bytes)
        // crc32.value is an unsigned 32-bit number in a Long, so the checksum must be its decimal
        // text; for example, a value of 305419896 matches only "305419896".
        val crc32Value = crc32.value.toString()
        return checksum == crc32Value
    }

    fun resetViewState() {
        // setValue is used here, so it must run on the main thread, as viewModelScope does.
        viewState.value = viewState.value?.copy(
            updateStep = FirmwareUpdateStep.PREPARING,
        )
    }

    private fun showBatteryLevelLowMessage() {
        viewState.value = viewState.value?.copy(
            cardViewState = CardViewState.BatteryLow
        )
    }

    private fun showRestartDeviceMessage() {
        viewState.value = viewState.value?.copy(
            updateStep = FirmwareUpdateStep.RESTART_DEVICE,
            cardViewState = CardViewState.RestartDevice,
        )
    }

    /**
     * Cancelling here stops running jobs and records the cancel attempt in analytics when the
     * screen's view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cancelFirmwareUpdate()
    }

    /**
     * Outcome of one update or verification run; Failed carries the step that is shown and sent in
     * UpdateFailed.
     */
    sealed class UpdateResult {
        data class Failed(val updateStep: FirmwareUpdateStep) : UpdateResult()
        object Succeeded : UpdateResult()
        object BatteryLow : UpdateResult()
        object AlreadyUpToDate : UpdateResult()

        /**
         * Only Succeeded counts as success; AlreadyUpToDate and BatteryLow both give false.
         */
        val succeeded: Boolean get() = this is Succeeded
    }

    companion object {
        /**
         * 300_000 ms gives the device five minutes to reboot and report its new version.
         */
        private const val VERIFY_TIMEOUT = 300_000L // 5 min (ms)

        /**
         * The total number of upload calls, counting the first one, allowed when each one times
         * out.
         */
        private const val MAX_UPLOAD_ATTEMPTS = 5
    }
}
