/*
 * Collects technical details for a settings screen: app build data, the paired device's firmware,
 * battery, charger and certificate details, the backend version and environment, and the time of
 * the last synced measurement. Each of the three sections is a separate StateFlow and is updated
 * by copying its current value, so fields written by different loads are kept. On creation the
 * ViewModel fills in the data it already has, then starts three independent loads. The device load
 * runs as a single tracked job that a measurement-discovery event on the app event bus can cancel.
 * The client is closed after every attempt and again when the ViewModel is cleared.
 */
package com.welvovia.claire.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.eventbus.AppEvent
import com.welvovia.claire.core.android.eventbus.AppEventBus
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.models.BuildInfo
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult
import com.welvovia.claire.data.measurements.MeasurementRepository
import com.welvovia.claire.data.util.UtilRepository
import com.welvovia.claire.feature.settings.models.AppInfoSection
import com.welvovia.claire.feature.settings.models.BackendInfoSection
import com.welvovia.claire.feature.settings.models.BackendSyncState
import com.welvovia.claire.feature.settings.models.DeviceInfoSection
import com.welvovia.claire.feature.settings.models.DeviceSyncState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class TechnicalInformationViewModel @Inject constructor(
    private val appEventBus: AppEventBus,
    buildInfo: BuildInfo,
    private val claireClient: ClaireClient,
    private val measurementRepository: MeasurementRepository,
    private val utilRepository: UtilRepository,
    private val devicePreferences: DevicePreferences,
    private val userPreferences: UserPreferences
) : ViewModel() {

    /**
     * Build fields are set in init and the last synced measurement is set later by
     * getMeasurementsInfo; both write with copy, so neither erases the other.
     */
    private val _appInformation = MutableStateFlow(AppInfoSection())
    val appInformation = _appInformation.asStateFlow()

    private val _firmwareInformation = MutableStateFlow(DeviceInfoSection())
    val firmwareInformation = _firmwareInformation.asStateFlow()

    private val _backendInformation = MutableStateFlow(BackendInfoSection())
    val backendInformation = _backendInformation.asStateFlow()

    /**
     * Null means there is no error to show; only an exception thrown during the device connection
     * attempt sets it.
     */
    private var _errorMessage: MutableStateFlow<ErrorMessage?> = MutableStateFlow(null)
    val errorMessage = _errorMessage.asStateFlow()

    /**
     * Holds the one device connection attempt, so a second attempt is not started while it runs
     * and it can be cancelled.
     */
    private var connectToClaireJob: Job? = null

    init {
        // The subscription runs in viewModelScope, so it stops when the ViewModel is cleared; a
        // starting measurement discovery cancels a running connection attempt.
        appEventBus.subscribe(viewModelScope) {
            when (it) {
                is AppEvent.StartDiscoveryMeasurement -> {
                    cancelConnectToClaireDevice()
                }
                else -> {
                    // No action needed
                }
            }
        }
        _appInformation.value = _appInformation.value.copy(
            appVersion = buildInfo.appVersion,
            deviceModel = buildInfo.deviceName,
            androidVersion = buildInfo.androidVersion,
            buildConfig = buildInfo.flavor
        )
        // A firmware version cached in preferences is shown right away; without one the field
        // shows Connecting until the device answers.
        _firmwareInformation.value = _firmwareInformation.value.copy(
            deviceNumber = userPreferences.deviceNumber,
            firmwareVersion = devicePreferences.firmwareVersion?.let {
                DeviceSyncState.Value(it)
            } ?: DeviceSyncState.Connecting()
        )

        // The three loads run concurrently and each writes only its own fields, so a failure in
        // one does not affect the others.
        getMeasurementsInfo()
        getDeviceSystemInfo()
        getBackendVersion()
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    private fun getMeasurementsInfo() {
        viewModelScope.launch {
            try {
                val info = measurementRepository.getMeasurementsInfo()
                // A null info or a null timestamp gives InvalidResult, while any thrown error
                // gives ConnectionNeeded.
                _appInformation.value = _appInformation.value.copy(
                    lastSyncedMeasurement = info?.lastMeasureTs?.let { timestamp ->
                        BackendSyncState.Value(timestamp)
                    } ?: BackendSyncState.InvalidResult()
                )
            } catch (t: Throwable) {
                _appInformation.value = _appInformation.value.copy(
                    lastSyncedMeasurement = BackendSyncState.ConnectionNeeded()
                )
            }
        }
    }

    private fun getBackendVersion() {
        viewModelScope.launch {
            try {
                val response = utilRepository.getVersion()
                // Both fields come from one response, so on failure both fall back to
                // ConnectionNeeded together.
                _backendInformation.value = _backendInformation.value.copy(
                    backendVersion = BackendSyncState.Value(response.version),
                    backendEnvironment = BackendSyncState.Value(response.environment)
                )
            } catch (t: Throwable) {
                _backendInformation.value = _backendInformation.value.copy(
                    backendVersion = BackendSyncState.ConnectionNeeded(),
                    backendEnvironment = BackendSyncState.ConnectionNeeded()
                )
            }
        }
    }

    /**
     * Announces the technical-info discovery on the bus, cancels any earlier attempt and then
     * starts a new one, or defers to a job that is still finishing.
     */
    private fun getDeviceSystemInfo() {
        viewModelScope.launch {
            appEventBus.emit(AppEvent.StartDiscoveryTechnicalInfo)
        }
        cancelConnectToClaireDevice()
        // Cancelling is cooperative, so a cancelled job can still be running its finally block; in
        // that case it is not completed and the else branch retries once it ends.
        if ((connectToClaireJob == null) || connectToClaireJob?.isCompleted == true) {
            connectToClaireJob = viewModelScope.launch {
                // If the job is cancelled during this 500 ms wait, it ends before connect is
                // called.
                delay(500)
                try {
                    when (val result = claireClient.connect(DeviceDiscoveryStartingPoint.APP_INFO)) {
                        is ConnectResult.Failed -> {
                            // The whole section is replaced rather than copied, so
                            // certificatesInfo and showCertificatesInfo return to their defaults;
                            // only deviceNumber is reread from preferences.
                            _firmwareInformation.value = DeviceInfoSection(
                                deviceNumber = userPreferences.deviceNumber,
                                certificatesInfo = DeviceSyncState.ConnectionNeeded(),
                                firmwareVersion = DeviceSyncState.ConnectionNeeded(),
                                batteryState = DeviceSyncState.ConnectionNeeded(),
                                chargerState = DeviceSyncState.ConnectionNeeded()
                            )
                            claireClient.close()
                        }
                        is ConnectResult.Connected -> {
                            val systemInfo = result.systemInfo
                            // The section is copied here, so the certificate fields keep their
                            // earlier values unless the branch below replaces them.
                            _firmwareInformation.value = _firmwareInformation.value.copy(
                                deviceNumber = userPreferences.deviceNumber,
                                firmwareVersion =
                                    DeviceSyncState.Value(systemInfo.version),
                                batteryState = DeviceSyncState.Value(systemInfo.batteryStatus.level),
                                chargerState = DeviceSyncState.Value(systemInfo.batteryStatus.isChargerConnected)
                            )

                            // Certificates are read only if the device supports them and the user
                            // is in the support group, and they are read while the connection is
                            // still open, before finally closes it.
                            if (showCertificatesInfo) {
                                val certificatesInfo = getCertificatesInfo()
                                _firmwareInformation.value = _firmwareInformation.value.copy(
                                    showCertificatesInfo = true,
                                    certificatesInfo = DeviceSyncState.Value(
                                        certificatesInfo
                                    )
                                )
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that it propagates instead of being shown as an
                    // error message.
                    throw e
                } catch (t: Throwable) {
                    _errorMessage.value = t.getErrorMessage()
                } finally {
                    // The client is closed on every exit path, including failure, error and
                    // cancellation.
                    claireClient.close()
                }
            }
        } else {
            // Reruns the whole load after the previous job ends, so the new attempt starts only
            // after that job's finally has closed the client.
            connectToClaireJob?.invokeOnCompletion {
                getDeviceSystemInfo()
            }
        }
    }

    private fun cancelConnectToClaireDevice() {
        connectToClaireJob?.cancel()
    }

    /**
     * Builds one text block with a count line followed by three lines per certificate; for
     * example, two certificates give 1 + 2×3 = 7 lines.
     */
    private suspend fun getCertificatesInfo(): String {
        return claireClient.getCertificatesInfo().let {
            var result = "# certs: ${it.numberOfCertificates}"
            for (cert in it.certificates) {
                val start = cert.startDate.dateString
                val expire = cert.expirationDate.dateString
                val hash = cert.hash
                result += "\nstart: $start\nexpire: $expire\nhash: $hash"
            }
            result
        }
    }

    /**
     * This is evaluated on each read, against the client's current capability and the user's
     * current preferences.
     */
    private val showCertificatesInfo: Boolean
        get() = claireClient.deviceSupportsCertificateAndUnixTimestampUpdate && userPreferences.isPartOfSupportGroup

    /**
     * Closes the client in case the ViewModel is destroyed while a connection is still open.
     */
    override fun onCleared() {
        super.onCleared()
        claireClient.close()
    }
}
