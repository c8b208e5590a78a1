/*
 * Drives the main screen's measurement button. It sends the user to device registration or Wi-Fi
 * setup when those are unfinished, and otherwise starts or cancels a connection attempt to the
 * device. The outcome is reported as navigation or error-dialog events. Only one connection
 * coroutine is kept in connectToClaireJob. The connectAttempt counter is raised on every cancel,
 * so completion callbacks from older attempts are ignored. Discovery and speedometer events from
 * the app event bus also cancel the pending attempt.
 */
package com.welvovia.claire.feature.main

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.eventbus.AppEvent
import com.welvovia.claire.core.android.eventbus.AppEventBus
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.models.DeviceNotFoundException
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult
import com.welvovia.claire.data.device.wificonnectivity.DeviceSetupException
import com.welvovia.claire.feature.home.ConnectionErrorInformation
import com.welvovia.claire.feature.home.FailureInfo
import com.welvovia.claire.feature.main.R
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainScreenViewModel @Inject constructor(
    private val appEventBus: AppEventBus,
    private val claireClient: ClaireClient,
    private val devicePreferences: DevicePreferences,
    private val deviceRepository: DeviceRepository,
    private val userPreferences: UserPreferences,
) : EventViewModel<MainEvent>() {

    /**
     * Coroutine of the current connection attempt; stays null until the first attempt and keeps
     * the last job after it finishes.
     */
    private var connectToClaireJob: Job? = null

    /**
     * Generation counter raised by every cancel; a deferred restart only runs if the counter still
     * matches the value captured when it was scheduled.
     */
    private var connectAttempt = 0

    /**
     * True from the start of an attempt until its result arrives or it is cancelled;
     * startMeasurement reads it to make the button a toggle.
     */
    private val _isConnectingToSkinlyDevice = MutableStateFlow(false)
    val isConnectingToSkinlyDevice: StateFlow<Boolean> = _isConnectingToSkinlyDevice.asStateFlow()

    private val _isFirmwareUpdateAvailable = MutableStateFlow(false)
    val isFirmwareUpdateAvailable: StateFlow<Boolean> = _isFirmwareUpdateAvailable.asStateFlow()

    /** FAQ resource ID, computed once at construction. */
    private val uriFaqResId: Int = WebIntent.getFaqUrlResourceId(
        userPreferences.countryOrDefault,
        userPreferences.isParticipatingInStudy,
    )

    init {
        // The subscription lives as long as viewModelScope, so it ends when the view model is
        // cleared.
        appEventBus.subscribe(viewModelScope) { event ->
            when (event) {
                // Another discovery flow starting elsewhere stops this screen's pending
                // connection.
                AppEvent.StartDiscoveryTechnicalInfo,
                AppEvent.StartDiscoveryExploration -> {
                    cancelConnectToClaireDevice()
                    _isConnectingToSkinlyDevice.value = false
                }
                is AppEvent.SpeedometerSelected -> {
                    cancelConnectToClaireDevice()
                    sendEventSync(MainEvent.SpeedometerSelected(event.kindRawValue))
                }
                else -> {}
            }
        }
    }

    /**
     * Reads the repository flag only when called, so the state flow changes only when the screen
     * asks for a refresh.
     */
    fun checkFirmwareUpdateAvailability() {
        _isFirmwareUpdateAvailable.value = deviceRepository.hasFirmwareUpdateReminder
    }

    fun startMeasurement() {
        // Registration is checked before Wi-Fi setup, so a user missing both is sent to
        // registration first.
        when {
            userPreferences.shouldEnterDeviceNumber -> {
                sendEventSync(MainEvent.NavigateToDeviceRegistration)
            }
            !devicePreferences.isDeviceSetupComplete -> {
                sendEventSync(MainEvent.NavigateToWiFiSetup)
            }
            else -> {
                // Toggle: cancel if already connecting
                if (_isConnectingToSkinlyDevice.value) {
                    cancelConnectToClaireDevice()
                    return
                }

                // This view model's own subscriber ignores StartDiscoveryMeasurement, so emitting
                // it does not cancel the attempt started on the next line.
                viewModelScope.launch {
                    appEventBus.emit(AppEvent.StartDiscoveryMeasurement)
                }
                connectToSkinlyDevice(DeviceDiscoveryStartingPoint.MEASUREMENT)
            }
        }
    }

    /**
     * The retry of the device connection error dialog: a new measurement connection attempt.
     */
    fun retryDeviceConnection(errorInformation: ConnectionErrorInformation?) {
        // Skips the toggle check and the discovery event; connectToSkinlyDevice cancels any
        // attempt still running before starting again.
        connectToSkinlyDevice(DeviceDiscoveryStartingPoint.MEASUREMENT)
    }

    private fun connectToSkinlyDevice(discoveryStartingPoint: DeviceDiscoveryStartingPoint) {
        cancelConnectToClaireDevice()
        // Captured after the cancel above has raised the counter. For example, it goes from 2 to 3
        // and attempt is 3; if the user cancels again before the old job ends, the counter becomes
        // 4 and the deferred restart is dropped.
        val attempt = connectAttempt
        _isConnectingToSkinlyDevice.value = true
        // A cancelled job can still be finishing, so the new attempt waits for it to complete
        // rather than running alongside it.
        connectToClaireJob?.let { job ->
            if (!job.isCompleted) {
                job.invokeOnCompletion {
                    if (attempt == connectAttempt) connectToSkinlyDevice(discoveryStartingPoint)
                }
                return
            }
        }

        connectToClaireJob = viewModelScope.launch {
            // A cancel within these 500 ms stops the attempt before claireClient.connect is ever
            // called.
            delay(500)

            val result = claireClient.connect(
                discoveryStartingPoint,
            )

            // The flag is cleared before navigation or the error dialog is sent, so neither
            // appears while the indicator is still on.
            _isConnectingToSkinlyDevice.value = false

            when (result) {
                is ConnectResult.Connected -> {
                    if (discoveryStartingPoint == DeviceDiscoveryStartingPoint.MEASUREMENT) {
                        sendEvent(MainEvent.NavigateToMeasurement)
                    }
                }

                is ConnectResult.Failed -> {
                    val errorInfo = when (result.exception) {
                        is DeviceNotFoundException -> {
                            ConnectionErrorInformation(
                                titleResId = R.string.device_busy_title,
                                subtitleResId = R.string.device_busy_subtitle,
                                imageResId = R.drawable.ic_measurement_timeout,
                                bodyResId = R.string.device_busy_body,
                                uriFaqResId = uriFaqResId,
                            )
                        }

                        is DeviceSetupException -> {
                            FailureInfo.DEVICE_NO_AUTH_TOKEN.getConnectionErrorInformation(uriFaqResId)
                        }

                        is NoConnectivityException -> {
                            FailureInfo.NO_WIFI.getConnectionErrorInformation(uriFaqResId)
                        }

                        is TimeoutCancellationException -> {
                            // TimeoutCancellationException is a subclass of CancellationException,
                            // so this branch must stay above the plain cancellation branch.
                            // Otherwise timeouts would end silently instead of showing the generic
                            // failure dialog.
                            FailureInfo.OTHER.getConnectionErrorInformation(uriFaqResId)
                        }

                        is CancellationException -> return@launch

                        else -> {
                            FailureInfo.OTHER.getConnectionErrorInformation(uriFaqResId)
                        }
                    }

                    sendEvent(MainEvent.DeviceConnectionFailure(errorInfo))
                }
            }

            if (discoveryStartingPoint != DeviceDiscoveryStartingPoint.MEASUREMENT) {
                _isConnectingToSkinlyDevice.value = false
            }
        }
    }

    private fun cancelConnectToClaireDevice() {
        // Raising the counter first invalidates any restart registered through invokeOnCompletion
        // by an earlier attempt.
        connectAttempt++
        connectToClaireJob?.cancel()

        _isConnectingToSkinlyDevice.value = false
    }

}
