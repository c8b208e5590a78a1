/*
 * Contract for working with a Claire device. It covers connecting by discovery or by a known
 * ClaireDevice, then reading battery, flexible areas, certificates and the Unix timestamp. It also
 * covers uploading certificates and firmware, registering the device, and streaming live or
 * exploration frames through callbacks. Several reads take an optional ClaireConnection defaulting
 * to null, and boolean flags report capabilities; close ends the session.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.data.device.models.BatteryLevel
import com.welvovia.claire.data.device.models.BatteryStatus
import com.welvovia.claire.data.device.models.ClaireDevice
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.models.LightMode

interface ClaireClient {
    val connectedDeviceId: DeviceId?
    val deviceSupportsAreaStart: Boolean
    val deviceSupportsFlexibleAreas: Boolean
    val deviceSupportsCertificateAndUnixTimestampUpdate: Boolean
    /**
     * The defaults are a 30000L timeout, saving the connected device, and no requirement for a
     * valid auth token.
     */
    suspend fun connect(
        discoveryStartingPoint: DeviceDiscoveryStartingPoint,
        deviceId: DeviceId? = null,
        saveConnectedDevice: Boolean = true,
        timeout: Long = 30000L,
        validAuthTokenRequired: Boolean = false,
    ): ConnectResult

    suspend fun connect(
        device: ClaireDevice,
        validAuthTokenRequired: Boolean = false
    ): ConnectResult

    suspend fun getBatteryStatus(): BatteryStatus
    suspend fun getFlexibleAreas(claireConnection: ClaireConnection? = null): FlexibleAreas?
    suspend fun setFlexibleAreas(areas: FlexibleAreas)
    suspend fun uploadCertificate(certificate: UploadCertificate): UploadCertificateResult
    suspend fun getCertificatesInfo(claireConnection: ClaireConnection? = null): CertificatesInfo
    suspend fun getUnixTimestamp(claireConnection: ClaireConnection? = null): Long?
    suspend fun updateUnixTimestampIfInvalid(timestamp: Long)
    suspend fun eraseCertificates()
    suspend fun restoreDefaultCertificates()
    suspend fun uploadFirmware(firmware: ClaireFirmware): UploadFirmwareResult

    /**
     * The annotation adds the checked exception to the JVM signature so Java callers must handle
     * DeviceSetupException; Kotlin callers are not forced to catch it.
     */
    @Throws(DeviceSetupException::class)
    suspend fun registerDevice(
        deviceId: String,
        firmwareVersion: String,
        connection: ClaireConnection? = null
    )

    fun close()
    val isConnected: Boolean
    /**
     * Callbacks deliver image bytes, a procedure id, an area-start signal and area completion with
     * the best index as a Byte. The call returns a nullable BatteryLevel.
     */
    suspend fun startLivePreview(
        onImage: (ByteArray) -> Unit,
        onProcedureId: (String) -> Unit,
        onAreaStart: () -> Unit,
        onAreaDone: (bestIndex: Byte) -> Unit
    ): BatteryLevel?
    suspend fun startExplorationMode(
        lightMode: LightMode,
        frameCallback: (ByteArray) -> Unit,
        snapshotCallback: () -> Unit,
        sweepingFinishedCallback: () -> Unit
    ): BatteryLevel?
}
