/*
 * Runs the first-measurement screen's device work: each resume clears the firmware state and
 * checks the repository for an update in a coroutine. The result is published as a flag and update
 * pair. A found update also records a reminder, and a stored reminder with no update available is
 * cleared before a navigation drawer refresh is signalled. Connecting cancels any earlier attempt,
 * then publishes the client's result, and proceeding to a measurement only fires a one-shot
 * navigation event.
 */
package com.welvovia.claire.feature.measurement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.models.FirmwareUpdate
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FallbackFirstMeasurementViewModel @Inject constructor(
    private val claireClient: ClaireClient,
    private val deviceRepository: DeviceRepository
) : ViewModel() {

    val deviceConnectedResult = SingleLiveEvent<ConnectResult>()
    val refreshNavigationDrawer = SingleLiveEvent<Boolean>()
    val updateFirmwareNeeded = MutableLiveData<Pair<Boolean, FirmwareUpdate?>>()
    val navigateToNewMeasurement = SingleLiveEvent<Unit>()
    var errorState = SingleLiveEvent<Throwable?>()
    private var connectToClaireJob: Job? = null

    fun onResume() {
        // Setting null first means observers see a cleared state until the new check result
        // arrives.
        updateFirmwareNeeded.value = null
        viewModelScope.launch { checkUpdate() }
    }

    fun connectToClaireDevice() {
        // Cancelling the previous job first means a repeated call replaces the earlier attempt
        // instead of running two.
        cancelConnectToClaireDevice()
        connectToClaireJob = viewModelScope.launch {
            deviceConnectedResult.value = claireClient.connect(discoveryStartingPoint = DeviceDiscoveryStartingPoint.MEASUREMENT, saveConnectedDevice = true)
        }
    }

    fun cancelConnectToClaireDevice() {
        connectToClaireJob?.cancel()
    }

    fun proceedWithMeasurement() {
        navigateToNewMeasurement.call()
    }

    private suspend fun checkUpdate() {
        val update: FirmwareUpdate? = try {
            deviceRepository.checkUpdate()
        } catch (e: Throwable) {
            updateFirmwareNeeded.value = false to null
            return
        }

        // A reminder is stored with the update's version and the current time, so each resume that
        // finds the update refreshes it.
        if (update != null && update.updateAvailable) {
            deviceRepository.setFirmwareUpdateReminder(update.updateVersion, OffsetDateTime.now())
            updateFirmwareNeeded.value = true to update
        } else {
            updateFirmwareNeeded.value = false to null
            // A stored version with no available update means the reminder is stale, so it is
            // cleared and the drawer is asked to refresh.
            if (deviceRepository.firmwareUpdateVersion != null) {
                deviceRepository.clearFirmwareUpdateReminder()
                refreshNavigationDrawer.call()
            }
        }
    }
}
