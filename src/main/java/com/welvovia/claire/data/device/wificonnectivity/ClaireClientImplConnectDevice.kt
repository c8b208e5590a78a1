/*
 * Connects the client to one device over a ClaireConnection and reports the outcome as a
 * ConnectResult. If the client is already connected to the same device, it only re-reads system
 * info. Otherwise it closes any existing link, opens a new connection, reads the protocol version,
 * then reads system info and checks the device id. It registers the device when a valid auth token
 * is required and stores the connection on the client. When any of these steps returns a failure,
 * the new connection is closed before connectFailed is returned.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.data.device.models.ClaireDevice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun ClaireClientImpl.connectDevice(scope: CoroutineScope, device: ClaireDevice, validAuthTokenRequired: Boolean): ConnectResult {
    // Read before connecting so it can later be compared with the version the device reports,
    // which decides the cloud update below.
    val firmwareVersionBefore = devicePreferences.firmwareVersion
    if (isConnected) {
        // The !! assumes connectedDeviceId is set whenever isConnected is true, and throws
        // otherwise.
        if (device.deviceId == connectedDeviceId!!) {
            // Already connected
            val systemInfoResponse = connectGetSystemInfo(this.connection)
            val systemInfo = systemInfoResponse.first
            if (systemInfo != null) {
                return ConnectResult.Connected(systemInfo)
            } else {
                return connectFailed(systemInfoResponse.second)
            }
        }
        // Connected to a different device, close connection
        close()
    }

    val connection = ClaireConnection(device.ip, ClaireClientImpl.SUPPORTED_PROTOCOL_VERSIONS, networkListener)
    if (!connection.connect()) {
        return connectFailed()
    }

    // Fixed 500 ms pause between opening the connection and the first protocol request.
    delay(500)
    try {
        // The version is kept both on the client and in preferences.
        deviceProtocolVersion = getProtocolVersion(connection)
        devicePreferences.deviceProtocolVersion = deviceProtocolVersion
    } catch (e: Throwable) {
        Log.error(e.message ?: "", e, scope::class.java.simpleName)
        connection.close()
        return connectFailed(e)
    }

    // The pair holds the system info first and an error second, and the error is checked first.
    val systemInfoResponse = connectGetSystemInfo(connection)
    if (systemInfoResponse.second != null) {
        connection.close()
        return connectFailed(systemInfoResponse.second)
    } else if (systemInfoResponse.first == null) {
        throw IllegalStateException("Required value was null.")
    }
    val systemInfo = systemInfoResponse.first!!
    // The cloud is updated only after setup is complete and only when the reported firmware
    // differs from the stored one.
    if (devicePreferences.isDeviceSetupComplete && systemInfo.version != firmwareVersionBefore) {
        updateFirmwareVersionToCloud(device.deviceId, systemInfo.version)
    }

    // An answer from another device at this IP fails the attempt, because its reported id does not
    // match the requested one.
    if (systemInfo.deviceId.id != device.deviceId.id) {
        // Wrong device
        connection.close()
        return connectFailed()
    }
    // Registration runs only when a valid token is required and the device reports none.
    if (validAuthTokenRequired && !systemInfo.hasValidAuthToken) {
        try {
            registerDevice(systemInfo.deviceId.id, systemInfo.version, connection)
        } catch (e: Exception) {
            connection.close()
            return connectFailed(e)
        }
    }
    // Client state is set only after every check has passed.
    connectedDeviceId = device.deviceId
    claireConnection = connection

    // A null timestamp skips the update, but certificates are still read and saved.
    if (deviceSupportsCertificateAndUnixTimestampUpdate) {
        val unixTimestamp = getUnixTimestamp(connection)
        unixTimestamp?.let { timestamp ->
            updateUnixTimestampIfInvalid(timestamp)
        }

        val certificatesInfo = getCertificatesInfo(connection)
        devicePreferences.installedCertificates = certificatesInfo
    }

    return ConnectResult.Connected(systemInfo)
}
