/*
 * Constant equal to the SSID text Android reports when the network name is unavailable.
 */
package com.welvovia.claire.feature.wificonnect

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.NetworkMonitor
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.models.ClaireDevice
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.models.DeviceSetupStage
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ClaireDiscoverer
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult
import com.welvovia.claire.data.device.wificonnectivity.DeviceSetupException
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

const val unknownSsid = "<unknown ssid>"

/*
 * Drives the Wi-Fi setup flow for a device: it tracks the phone's current Wi-Fi network and the
 * entered password, and turns them into a Wi-Fi QR code bitmap for the device to scan. It then
 * runs discovery, connect and registration and publishes success or error screens. All UI data
 * lives in one MutableStateFlow that each method updates with copy. One-off navigation signals go
 * out as events instead. The order is: fill in ssid and password, then call generateQrCode, then
 * setupDevice, and on failure retryConnect.
 */
class WiFiConnectionSharedViewModel @Inject constructor(
    private val analytics: Analytics,
    private val analyticsSessionPreferences: AnalyticsSessionPreferences,
    private val devicePreferences: DevicePreferences,
    private val claireClient: ClaireClient,
    private val userPreferences: UserPreferences,
    private val networkMonitor: NetworkMonitor
) : EventViewModel<WiFiConnectionEvent>() {

    /**
     * Holds the single Wi-Fi collector, so restarting it can cancel the old one first.
     */
    private var wifiInfoJob: Job? = null

    private val _viewState = MutableStateFlow(WiFiConnectionViewState())
    val viewState: StateFlow<WiFiConnectionViewState> = _viewState.asStateFlow()

    private var analyticsSession: WifiSetupSession = WifiSetupSession(analytics, analyticsSessionPreferences)

    /**
     * Resolved once at construction, so later changes to country or study participation do not
     * change the FAQ link on error screens.
     */
    private val uriFaqResId: Int = WebIntent.getFaqUrlResourceId(userPreferences.countryOrDefault, userPreferences.isParticipatingInStudy)

    init {
        // The title depends on whether a setup has finished before. An earlier completed setup
        // shows the add-network title instead of the first-time setup title.
        val titleResId = if (devicePreferences.isDeviceSetupComplete) {
            R.string.general_add_new_network
        } else {
            R.string.setup_wifi_connection_title
        }

        _viewState.update { state ->
            state.copy(
                titleResId = titleResId
            )
        }

        observerWifiState()
    }

    private fun observerWifiState() {
        // Cancelling first keeps only one collector writing ssid and connection state, however
        // often this is called.
        wifiInfoJob?.cancel()
        wifiInfoJob = viewModelScope.launch {
            networkMonitor.getWifiInfo().collect { wifiInfo ->
                if (wifiInfo != null) {
                    val isConnectedToWifi = networkMonitor.connectedToWifi(wifiInfo, true)
                    // A null display value and a null wifiInfo both end in the same placeholder
                    // text, so the UI never sees a null ssid.
                    val ssidVal = networkMonitor.getSsidDisplayValue(wifiInfo) ?: "<unknown ssid>"
                    _viewState.update { state ->
                        state.copy(
                            ssid = ssidVal,
                            connectedToWifi = isConnectedToWifi
                        )
                    }
                } else {
                    _viewState.update { state ->
                        state.copy(
                            ssid = "<unknown ssid>",
                            connectedToWifi = false
                        )
                    }
                }
            }
        }
    }

    fun setNetworkName(value: String) {
        _viewState.update { state ->
            state.copy(
                ssid = value
            )
        }
    }

    fun setHasLocationSettings(hasLocationSettings: Boolean) {
        _viewState.update { state ->
            state.copy(
                hasLocationSettings = hasLocationSettings
            )
        }
        // Restarting collection makes the network monitor's values be read again after the
        // location setting changes.
        observerWifiState()
    }

    fun onPasswordChanged(value: String) {
        _viewState.update { state ->
            state.copy(
                password = value,
                isContinueButtonEnabled = value.isNotEmpty()
            )
        }
    }

    /**
     * Reads ssid and password from the state at call time, so it must run after both are set. The
     * bitmap is square, with qrImageSize pixels per side. A WriterException from encoding is not
     * caught here.
     */
    fun generateQrCode(qrImageSize: Int) {
        // The UTF-8 hint lets non-ASCII network names and passwords be encoded.
        val encodeHints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        val bitMatrix: BitMatrix = QRCodeWriter().encode(
            getQrContent(),
            BarcodeFormat.QR_CODE, qrImageSize, qrImageSize, encodeHints
        )
        val qrBitmap = BarcodeEncoder().createBitmap(bitMatrix)
        _viewState.update { state ->
            state.copy(
                qrBitmap = qrBitmap
            )
        }
    }

    /**
     * The returned Job lets a caller wait for or cancel the whole setup.
     */
    fun setupDevice(): Job {
        return viewModelScope.launch {
            try {
                analyticsSession.start()
                val startTime = System.currentTimeMillis()
                // Only the discovery phase is timed. finish is reached only when discovery
                // succeeds.
                val newDevice = discoverDeviceAsync().await()
                analyticsSession.finish(System.currentTimeMillis() - startTime)
                val tokenForwarded = connectAsync(newDevice).await()
                // The version string from connectAsync is passed as registerDevice's second
                // argument.
                claireClient.registerDevice(newDevice.deviceId.id, tokenForwarded)
                devicePreferences.lastConnectedDeviceId = newDevice.deviceId
                _viewState.update { state ->
                    state.copy(
                        connectionResult = getSuccessConnectionResult()
                    )
                }
            } catch (ex: DeviceSetupException) {
                if (ex.logException) Log.warn(ex.message ?: "UNKNOWN ERROR", ex)
                _viewState.update { state ->
                    state.copy(
                        connectionResult = getErrorConnectionResult(ex.failureStage)
                    )
                }
            } finally {
                // Runs on success, failure and cancellation alike, so the client is always closed
                // and the screen always gets the result event.
                claireClient.close()
                sendEventSync(WiFiConnectionEvent.DeviceSetupResult)
            }
        }
    }

    /**
     * Clearing the result before sending the event means the previous outcome is not shown again
     * when setup restarts.
     */
    fun retryConnect() {
        _viewState.update { state ->
            state.copy(
                connectionResult = null
            )
        }
        sendEventSync(WiFiConnectionEvent.RetrySetup)
    }

    private fun discoverDeviceAsync(): Deferred<ClaireDevice> {
        return viewModelScope.async {
            // Both the async and the mapping below run in viewModelScope, and await in setupDevice
            // rethrows whatever is thrown here.
            try {

                val deviceDetails =
                    ClaireDiscoverer(analytics, analyticsSessionPreferences).discover(
                        DeviceDiscoveryStartingPoint.QR_CODE
                    )

                // A null name or IP fails with a NullPointerException. The generic catch below
                // maps it to a DeviceConnect failure.
                ClaireDevice(
                    deviceDetails.deviceName!!,
                    deviceDetails.deviceIp!!
                )
            } catch (ex: TimeoutCancellationException) {
                throw DeviceSetupException(
                    DeviceSetupStage.DeviceConnect,
                    ex,
                    logException = false
                )
            } catch (ex: CancellationException) {
                // don't map operation cancellation to
                // device setup exception
                throw ex
            } catch (ex: Exception) {
                throw DeviceSetupException(DeviceSetupStage.DeviceConnect, ex)
            }
        }
    }

    private fun connectAsync(newDevice: ClaireDevice): Deferred<String> {
        return viewModelScope.async {
            try {
                // Every Throwable from here except cancellation, including the DeviceSetupException
                // thrown for Failed, is wrapped again, so this step always reports the
                // DeviceConnect stage.
                val connectResult = claireClient.connect(newDevice)

                when (connectResult) {
                    is ConnectResult.Connected -> connectResult.systemInfo.version
                    is ConnectResult.Failed -> throw DeviceSetupException(DeviceSetupStage.DeviceConnect)
                }
            } catch (ex: CancellationException) {
                if (ex is TimeoutCancellationException) {
                    throw DeviceSetupException(DeviceSetupStage.DeviceConnect, ex)
                }
                throw ex
            } catch (ex: Throwable) {
                //Catch here to map all other exceptions thrown to DeviceSetupException
                throw DeviceSetupException(DeviceSetupStage.DeviceConnect, ex)
            }
        }
    }

    private fun getSuccessConnectionResult(): WiFiConnectionResult {
        val title: Int
        val description: Int

        // Chooses the texts by measurement count. With 0 measurements the new-network texts are
        // used, while with 1 or more the confirm texts are used.
        if (userPreferences.measurementsPerformed == 0) {
            title = R.string.setup_wifi_new_network_added
            description = R.string.setup_wifi_confirm_new_network_copytext
        } else {
            title = R.string.setup_wifi_confirm_title
            description = R.string.setup_wifi_confirm_body
        }

        return WiFiConnectionResult(
            isSuccess = true,
            titleResId = title,
            subTitleResId = null,
            imageResId = null,
            bodyResId = description,
            uriFaqResId = null
        )
    }

    private fun getErrorConnectionResult(
        deviceSetupStage: DeviceSetupStage
    ): WiFiConnectionResult {
        // The when is exhaustive over the stages, so adding a stage forces a new branch here.
        // Every error screen links to the same FAQ resource.
        return when (deviceSetupStage) {
            DeviceSetupStage.DeviceConnect -> WiFiConnectionResult(
                isSuccess = false,
                titleResId = R.string.setup_connection_error_title,
                subTitleResId = R.string.setup_connection_error_subtitle,
                imageResId = R.drawable.connection_failed,
                bodyResId = R.string.setup_connection_error_body,
                uriFaqResId = uriFaqResId
            )
            DeviceSetupStage.CloudRegister -> WiFiConnectionResult(
                isSuccess = false,
                titleResId = R.string.setup_device_register_error_title,
                subTitleResId = R.string.setup_device_register_error_subtitle,
                imageResId = R.drawable.service_unavailable_image,
                bodyResId = R.string.setup_device_register_error_body,
                uriFaqResId = uriFaqResId
            )
            DeviceSetupStage.TokenForward -> WiFiConnectionResult(
                isSuccess = false,
                titleResId = R.string.setup_token_forward_error_title,
                subTitleResId = R.string.setup_token_forward_error_subtitle,
                imageResId = R.drawable.claire_unavailable_image,
                bodyResId = R.string.setup_token_forward_error_body,
                uriFaqResId = uriFaqResId
            )
        }
    }

    /**
     * Escaping runs before hex quoting. For example, ssid Home and password 1234 give
     * WIFI:S:Home;P:"1234";.
     */
    fun getQrContent(): String {
        val state = viewState.value
        return "WIFI:S:${quoteHex(escape(state.ssid))};P:${quoteHex(escape(state.password))};"
    }

    // Escapes the characters that are special in the WIFI QR code format
    private fun escape(input: String): String {
        // Puts a backslash before each double quote, backslash, colon, semicolon or comma, so
        // my;net becomes my\;net.
        return Regex("([\"\\\\:;,])").replace(input, "\\\\$1")
    }

    // Quotes values that would otherwise be read as hex digits
    private fun quoteHex(value: String): String {
        // An empty value fails the regex, and the check stops there before indexing. So empty
        // strings are returned unchanged, and value[0] is never read on an empty string.
        return if (value.matches(Regex("[0-9A-Fa-f]+")) &&
            (value[0] != '"' ||
            value[value.length - 1] != '"')
        ) {
            "\"$value\""
        } else {
            value
        }
    }

}
