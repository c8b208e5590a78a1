/*
 * Builds a Wi-Fi QR code from the entered network name and password, then sets up a device over
 * Wi-Fi by discovering it, connecting to it and registering it with the client. setupDevice runs
 * discovery and then connection as coroutines in viewModelScope, awaiting each in turn. It posts a
 * success flag and any failed stage to deviceSetupResult. wifiSsid and wifiPassword must be
 * assigned before generateQrCode runs or qrContent is read.
 */
package com.welvovia.claire.feature.wificonnect

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.models.ClaireDevice
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.models.DeviceSetupStage
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ClaireDiscoverer
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import com.welvovia.claire.data.device.wificonnectivity.DeviceSetupException
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SetupWifiQrCodeViewModel @Inject constructor(
    private val analytics: Analytics,
    private val analyticsSessionPreferences: AnalyticsSessionPreferences,
    private val devicePreferences: DevicePreferences,
    private val claireClient: ClaireClient
) : ViewModel() {

    /**
     * Reading qrContent before both fields are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wifiSsid: String
    lateinit var wifiPassword: String

    val qrBitmap = MutableLiveData<Bitmap>()

    private var analyticsSession: WifiSetupSession

    /**
     * The first value is true on success; the second is the stage that failed, or null on success.
     */
    val deviceSetupResult = SingleLiveEvent<Pair<Boolean, DeviceSetupStage?>>()

    init {
        analyticsSession = WifiSetupSession(
            analytics,
            analyticsSessionPreferences
        )
    }

    /**
     * The size is used for both width and height, and the UTF-8 hint lets names that are not ASCII
     * encode.
     */
    fun generateQrCode(size: Int) {
        val hintMap = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        val writer = QRCodeWriter()
        val bitMatrix = writer.encode(qrContent, BarcodeFormat.QR_CODE, size, size, hintMap)
        this.qrBitmap.value = BarcodeEncoder().createBitmap(bitMatrix)
    }

    /**
     * The analytics session finishes with the elapsed milliseconds only if discovery succeeds. The
     * finally block closes the client on success, on failure and on cancellation. Exceptions that
     * are not DeviceSetupException leave the job without posting a result.
     */
    fun setupDevice(): Job = viewModelScope.launch {
        try {
            analyticsSession.start()
            val startTime = System.currentTimeMillis()
            val device = discoverDeviceAsync().await()
            val discoveryTime = System.currentTimeMillis() - startTime
            analyticsSession.finish(discoveryTime)

            val connectResult = connectAsync(device).await()
            // Registers the device id together with the system version string returned by
            // connectAsync.
            claireClient.registerDevice(device.deviceId.id, connectResult)

            devicePreferences.lastConnectedDeviceId = device.deviceId

            deviceSetupResult.value = Pair(true, null)
        } catch (e: DeviceSetupException) {
            if (e.logException) {
                Log.w(this::class.java.simpleName, e.message, e)
            }
            deviceSetupResult.value = Pair(false, e.failureStage)
        } finally {
            claireClient.close()
        }
    }

    private fun discoverDeviceAsync(): Deferred<ClaireDevice> =
        viewModelScope.async {
            var deviceName: DeviceId? = null
            var deviceIp: String? = null
            try {
                ClaireDiscoverer(analytics, analyticsSessionPreferences).also {
                    val response = it.discover(DeviceDiscoveryStartingPoint.QR_CODE)
                    // A null field throws NullPointerException here, which the generic handler
                    // below wraps at the DeviceConnect stage.
                    deviceName = response.deviceName!!
                    deviceIp = response.deviceIp!!
                }
            } catch (t: TimeoutCancellationException) {
                throw DeviceSetupException(DeviceSetupStage.DeviceConnect, t, false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                throw DeviceSetupException(DeviceSetupStage.DeviceConnect, e)
            }

            // Both variables are assigned once the try block completes, so they are not null at
            // this point.
            ClaireDevice(deviceName!!, deviceIp!!)
        }

    private fun connectAsync(device: ClaireDevice): Deferred<String> = viewModelScope.async {
        fun failed(cause: Throwable): Nothing = throw DeviceSetupException(DeviceSetupStage.DeviceConnect, cause)

        try {
            // A Failed result is also caught by the handler for all Throwables below. The caller
            // therefore gets a DeviceSetupException at DeviceConnect whose cause is the inner
            // exception.
            when (val connectResult = claireClient.connect(device)) {
                is ConnectResult.Connected -> connectResult.systemInfo.version
                is ConnectResult.Failed -> throw DeviceSetupException(DeviceSetupStage.DeviceConnect)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (cause: Throwable) {
            failed(cause)
        }
    }

    /**
     * Example: the SSID Home;1 and the password cafe give WIFI:S:Home\;1;P:"cafe";.
     */
    val qrContent: String
        get() = "WIFI:S:${quoteHex(escape(wifiSsid))};P:${quoteHex(escape(wifiPassword))};"

    private fun escape(input: String): String {
        // Puts a backslash before each double quote, backslash, colon, semicolon and comma.
        val regex = Regex("([\"\\\\:;,])")
        return regex.replace(input, "\\\\$1")
    }

    private fun quoteHex(value: String): String {
        // Values made only of hex digits are wrapped in double quotes so a scanner reads them as
        // text. An empty string does not match and is returned as it is.
        if (value.matches(Regex("[0-9A-Fa-f]+"))) {
            return if (value[0] == '"' && value[value.lastIndex] == '"')
                value else "\"$value\""
        }
        return value
    }
}
