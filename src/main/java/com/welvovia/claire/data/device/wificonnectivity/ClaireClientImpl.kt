/*
 * Wraps a Wi-Fi device behind typed suspend calls: it finds the device through ClaireDiscoverer,
 * keeps one ClaireConnection, and turns each operation into a binary request and reply. Every
 * request is built by the create extension, which stamps the current deviceProtocolVersion into
 * the message. It is sent either over a connection passed in by the caller or over connection,
 * which throws when nothing is connected. A reply whose frame id is STATUS_RESPONSE_FRAME_ID
 * carries a two-byte status code; any other reply is decoded by message index through dataAt,
 * where message index 8 is data[0]. Live preview and exploration mode hand the top-level handlers
 * at the end of the file to their send functions; each handler turns one frame into a
 * MessageAction and settles a CompletableDeferred that the caller awaits.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.NetworkListener
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.device.analytics.SystemInfoEvent
import com.welvovia.claire.data.device.models.BatteryLevel
import com.welvovia.claire.data.device.models.BatteryStatus
import com.welvovia.claire.data.device.models.ClaireDevice
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.models.DeviceSetupStage
import com.welvovia.claire.data.device.models.LightMode
import com.welvovia.claire.data.device.models.Status
import com.welvovia.claire.data.device.models.SystemInfo

import java.io.Closeable
import java.net.SocketTimeoutException
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every device call except discovery needs a live connection. The capability flags and the version
 * byte inside requests only mean something once deviceProtocolVersion has been assigned after
 * connecting.
 */
class ClaireClientImpl @Inject constructor(
    private val analytics: Analytics,
    private val analyticsSessionPreferences: AnalyticsSessionPreferences,
    val devicePreferences: DevicePreferences,
    val networkListener: NetworkListener,
    private val deviceRepository: DeviceRepository,
) : ClaireClient, Closeable {

    /**
     * Holds the current transport, or null before any connection. close() closes it but leaves it
     * in place, so isConnected relies on the connection's own state.
     */
    internal var claireConnection: ClaireConnection? = null

    /**
     * The backing value survives a disconnect, but the getter hides it and returns null whenever
     * isConnected is false.
     */
    override var connectedDeviceId: DeviceId? = null
        get() = if (isConnected) field else null
        internal set

    override val isConnected: Boolean
        get() = claireConnection?.isConnected ?: false

    /**
     * This is the checked access path for calls that take no explicit connection. It fails fast
     * with ConnectionClosedException instead of sending over a closed or missing transport.
     */
    internal val connection: ClaireConnection
        get() {
            if (!isConnected) {
                throw ConnectionClosedException()
            }

            return claireConnection!!
        }

    /**
     * Starts at 0, so all three capability flags read false and every created message carries
     * version 0 until this is assigned.
     */
    internal var deviceProtocolVersion: Byte = 0

    /**
     * Gates features on the negotiated version. Version 3 or higher has area start, 5 or higher
     * has flexible areas, and 6 or higher has certificate and timestamp updates; for example,
     * version 5 passes the first two checks but not the third.
     */
    override val deviceSupportsAreaStart: Boolean
        get() = deviceProtocolVersion > 2

    override val deviceSupportsFlexibleAreas: Boolean
        get() = deviceProtocolVersion >= 5

    override val deviceSupportsCertificateAndUnixTimestampUpdate: Boolean
        get() = deviceProtocolVersion >= 6

    private val claireDiscoverer = ClaireDiscoverer(analytics, analyticsSessionPreferences)

    override suspend fun connect(
        discoveryStartingPoint: DeviceDiscoveryStartingPoint,
        deviceId: DeviceId?,
        saveConnectedDevice: Boolean,
        timeout: Long,
        validAuthTokenRequired: Boolean
    ): ConnectResult = try {
        // Connection work runs on the IO dispatcher. Any exception, including a failed discovery,
        // becomes ConnectResult.Failed instead of propagating to the caller.
        withContext(Dispatchers.IO) {
            connectDiscoveredDevice(deviceId, saveConnectedDevice, timeout, discoveryStartingPoint, validAuthTokenRequired)
        }
    } catch (exception: CancellationException) {
        // ensureActive rethrows when the caller's own coroutine was cancelled, so real
        // cancellation still propagates. A CancellationException raised from inside, such as a
        // timeout, is reported as Failed instead.
        currentCoroutineContext().ensureActive()
        ConnectResult.Failed(exception)
    } catch (exception: Throwable) {
        ConnectResult.Failed(exception)
    }

    override suspend fun connect(
        device: ClaireDevice,
        validAuthTokenRequired: Boolean
    ): ConnectResult = try {
        withContext(Dispatchers.IO) {
            connectDevice(this, device, validAuthTokenRequired)
        }
    } catch (exception: CancellationException) {
        currentCoroutineContext().ensureActive()
        ConnectResult.Failed(exception)
    } catch (exception: Throwable) {
        ConnectResult.Failed(exception)
    }

    /**
     * Closes the client first, so a failed connect leaves no half-open transport, then wraps the
     * optional cause in Failed.
     */
    internal fun connectFailed(exception: Throwable? = null) = apply { close() }.run {
        ConnectResult.Failed(exception)
    }

    /**
     * Returns exactly one filled side: the system info with a null error, or a null info with the
     * error. On success the firmware version is saved to preferences; on failure the connection is
     * closed and the error logged before returning.
     */
    internal suspend fun connectGetSystemInfo(connection: ClaireConnection): Pair<SystemInfo?, Throwable?> = try {
        getSystemInfo(connection).apply { devicePreferences.firmwareVersion = version } to null
    } catch (exception: Throwable) {
        close()
        Log.error(exception.message ?: "", exception, javaClass.simpleName)
        null to exception
    }

    suspend fun discoverDevice(
        deviceId: DeviceId,
        saveDiscoveredDevice: Boolean = true,
        timeout: Long = 30000L,
        discoveryStartingPoint: DeviceDiscoveryStartingPoint
    ): ClaireDevice {
        // Both name and IP must be present in the discovery reply; the non-null assertions throw
        // if either is missing. When saving is requested, the id is stored as the last connected
        // device before any connection is attempted.
        val response = claireDiscoverer.discover(discoveryStartingPoint, deviceId.id, timeout)
        val claireDevice = ClaireDevice(response.deviceName!!, response.deviceIp!!)
        if (saveDiscoveredDevice) {
            devicePreferences.lastConnectedDeviceId = deviceId
        }

        return claireDevice
    }

    /**
     * Works in two stages so a failure reports where it happened. If the cloud register call
     * throws or returns null, the error is DeviceSetupException with CloudRegister. If sending the
     * returned token fails, or the device answers with a non-success status, the error is
     * DeviceSetupException with TokenForward.
     */
    override suspend fun registerDevice(deviceId: String, firmwareVersion: String, connection: ClaireConnection?) {
        try {
            checkNotNull(deviceRepository.register(deviceId, firmwareVersion)).deviceToken
        } catch (exception: Exception) {
            throw DeviceSetupException(DeviceSetupStage.CloudRegister, exception)
        }.run {
            try {
                // Inside run, this is the device token returned by the repository. A token longer
                // than MAX_AUTH_TOKEN_LENGTH fails the require check and is also reported as
                // TokenForward.
                setAuthorizationToken(this, connection)
            } catch (exception: Exception) {
                throw DeviceSetupException(DeviceSetupStage.TokenForward, exception)
            }.run {
                if (!isSuccess) {
                    throw DeviceSetupException(DeviceSetupStage.TokenForward)
                }
            }
        }
    }

    /**
     * Only the transport is closed; the reference and deviceProtocolVersion are kept.
     */
    override fun close() {
        claireConnection?.close()
    }

    /**
     * Message indices include an eight-byte header that data does not hold, so index 8 reads
     * data[0]. This overload throws when the byte is absent.
     */
    internal fun dataAt(data: ByteArray, messageIndex: Int) = data[messageIndex.messageDataIndex()]

    /**
     * Lenient variant: returns null instead of throwing when the reply is too short to hold the
     * byte.
     */
    private fun tryDataAt(data: ByteArray, messageIndex: Int) = data.drop(messageIndex.messageDataIndex()).firstOrNull()

    /**
     * Returns at most count bytes and silently fewer if data ends first. For example, message
     * index 12 with count 15 reads data[4] through data[18].
     */
    internal fun dataAt(data: ByteArray, messageIndex: Int, count: Int) =
        data.drop(messageIndex.messageDataIndex()).take(count).toByteArray()

    /**
     * Everything from the index to the end. For message index 13, this is data.size minus 5 bytes
     * starting at data[5].
     */
    internal fun dataFrom(data: ByteArray, messageIndex: Int) =
        dataAt(data, messageIndex, data.size - messageIndex.messageDataIndex())

    /**
     * The status code is the first two data bytes, read as a Short in the connection's byte order.
     */
    internal fun getStatusResponse(response: ClaireMessage): Status {
        val rawStatus = dataAt(response.data, 8, 2).toShort(BYTE_ORDER)
        return Status.fromStatusCode(rawStatus.toInt())
    }

    /**
     * Sent before the protocol version is known, so the message header carries whatever
     * deviceProtocolVersion currently holds. The payload is a single byte, -1.
     */
    internal suspend fun getProtocolVersion(connection: ClaireConnection): Byte {
        val response = connection.sendMessage(
            ClaireMessage.create(21, -1),
            STATUS_RESPONSE_FRAME_ID,
            21,
            closeOnTimeout = false
        )
        // A status-frame reply means the device refused the request. A busy cloud transfer gets
        // its own exception; every other code becomes UnexpectedStatusResponseException carrying
        // the raw code. The same check recurs in the getters below.
        if (response.frameId == STATUS_RESPONSE_FRAME_ID) {
            val statusResponse = getStatusResponse(response)
            throw when (statusResponse.status) {
                Status.CLAIRE_CLOUD_TRANSFER_BUSY -> DeviceCloudTransferBusyException()
                else -> UnexpectedStatusResponseException(statusResponse.statusCode)
            }
        }
        return response.protocolVersion
    }

    /**
     * The request payload is the phone's current UTC offset in minutes as two bytes. The reply
     * layout is serial at data[0], then patch, minor and major version, a 15-byte UTF-8 device id
     * at data[4..18], charge level at data[19] and the charging flag at data[20].
     */
    private suspend fun getSystemInfo(claireConnection: ClaireConnection? = null): SystemInfo {
        val request = ClaireMessage.create(
            15,
            *getCurrentTimeZoneOffset().toByteArray(BYTE_ORDER)
        )
        val response = (claireConnection ?: connection).sendMessage(
            request,
            STATUS_RESPONSE_FRAME_ID,
            15
        )
        if (response.frameId == STATUS_RESPONSE_FRAME_ID) {
            val statusResponse = getStatusResponse(response)
            throw when (statusResponse.status) {
                Status.CLAIRE_CLOUD_TRANSFER_BUSY -> DeviceCloudTransferBusyException()
                else -> UnexpectedStatusResponseException(statusResponse.statusCode)
            }
        }
        val serialNo = dataAt(response.data, 8)
        val versionPatch = dataAt(response.data, 9)
        val versionMinor = dataAt(response.data, 10)
        val versionMajor = dataAt(response.data, 11)
        val deviceId = DeviceId(dataAt(response.data, 12, 15).utf8String)
        val deviceStateOfCharge = BatteryLevel.fromStatusCode(dataAt(response.data, 27))
        val deviceIsCharging = dataAt(response.data, 28) == TRUE_BYTE
        val batteryStatus = BatteryStatus(deviceStateOfCharge, deviceIsCharging)
        // These two trailing flags are optional. A reply that ends before data[21] counts as
        // calibrated, and one that ends before data[22] counts as UV mode off.
        val sensorCalibration = tryDataAt(response.data, 29)?.let { it == TRUE_BYTE } ?: true
        val uvLightModeIsOn = tryDataAt(response.data, 30)?.let { it == TRUE_BYTE } ?: false
        return SystemInfo(
            versionMajor.toInt(),
            versionMinor.toInt(),
            versionPatch.toInt(),
            serialNo.toInt(),
            deviceId,
            batteryStatus,
            sensorCalibration,
            uvLightModeIsOn
        ).also {
            // Every successful read is reported to analytics, including those made during
            // connection setup.
            analytics.trackEvent(SystemInfoEvent(it))
        }
    }

    /**
     * Unlike the other getters, this reads the first four data bytes directly as an Int rather
     * than going through dataAt. It returns null when fewer than four bytes arrive or parsing
     * throws.
     */
    override suspend fun getUnixTimestamp(claireConnection: ClaireConnection?): Long? {
        val response = (claireConnection ?: connection)
            .sendMessage(
                ClaireMessage.create(41, deviceProtocolVersion),
                STATUS_RESPONSE_FRAME_ID,
                42,
                closeOnTimeout = false
            )
        if (response.frameId == STATUS_RESPONSE_FRAME_ID) {
            val statusResponse = getStatusResponse(response)
            throw when (statusResponse.status) {
                Status.CLAIRE_CLOUD_TRANSFER_BUSY -> DeviceCloudTransferBusyException()
                else -> UnexpectedStatusResponseException(statusResponse.statusCode)
            }
        }
        return try {
            if (response.data.size >= 4) {
                response.data.toInt(BYTE_ORDER).toLong()
            } else null
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun updateUnixTimestampIfInvalid(timestamp: Long) {
        // Device time counts as valid within plus or minus 15 minutes, which is 900 seconds. With
        // now at 1,000,000, any timestamp from 999,100 to 1,000,900 returns without sending
        // anything.
        val now = System.currentTimeMillis() / 1000
        if (timestamp in now - TIMESTAMP_ALLOWED_OFFSET_IN_MINUTES * 60..now + TIMESTAMP_ALLOWED_OFFSET_IN_MINUTES * 60)
            return

        // Sends the phone's current epoch seconds, narrowed to a four-byte Int, with the version
        // byte first in the payload.
        connection.sendMessage(
            ClaireMessage.create(42, deviceProtocolVersion, *now.toInt().toByteArray(BYTE_ORDER)),
            STATUS_RESPONSE_FRAME_ID
        )
    }

    override suspend fun getFlexibleAreas(claireConnection: ClaireConnection?): FlexibleAreas {
        val response = (claireConnection ?: connection).sendMessage(
            ClaireMessage.create(32, deviceProtocolVersion),
            STATUS_RESPONSE_FRAME_ID,
            33,
            closeOnTimeout = false
        )
        if (response.frameId == STATUS_RESPONSE_FRAME_ID) {
            val statusResponse = getStatusResponse(response)
            throw when (statusResponse.status) {
                Status.CLAIRE_CLOUD_TRANSFER_BUSY -> DeviceCloudTransferBusyException()
                else -> UnexpectedStatusResponseException(statusResponse.statusCode)
            }
        }
        // The area count sits at data[0], followed by that many area bytes at data[1] onward. A
        // count of 3 reads data[1], data[2] and data[3]; a count of zero or a negative byte
        // produces an empty list.
        val numberOfAreas = dataAt(response.data, 8)
        return FlexibleAreas(
            numberOfAreas.toInt(),
            (1..numberOfAreas).map { dataAt(response.data, it + 8).toInt() and 0xFF } // convert byte to int unsigned
        )
    }

    override suspend fun setFlexibleAreas(areas: FlexibleAreas) {
        // The device expects a fixed block of 15 area slots, so missing entries are padded with 0.
        // A longer list is sent unchanged.
        val fullAreasList = areas.areas.toMutableList().apply {
            while (size < 15) add(0)
        }
        // For areas [4, 7] the payload is the version byte, then 2, 4, 7 and thirteen zeros: 17
        // bytes in all.
        connection.sendMessage(
            ClaireMessage.create(
                33,
                deviceProtocolVersion,
                *byteArrayOf(areas.numberOfAreas.toByte()) + fullAreasList.map { it.toByte() }.toByteArray()
            ),
            STATUS_RESPONSE_FRAME_ID
        )
    }

    override suspend fun getCertificatesInfo(claireConnection: ClaireConnection?): CertificatesInfo {
        val response = (claireConnection ?: connection).sendMessage(
            ClaireMessage.create(35, deviceProtocolVersion),
            STATUS_RESPONSE_FRAME_ID,
            36,
            closeOnTimeout = false
        )
        if (response.frameId == STATUS_RESPONSE_FRAME_ID) {
            val statusResponse = getStatusResponse(response)
            throw when (statusResponse.status) {
                Status.CLAIRE_CLOUD_TRANSFER_BUSY -> DeviceCloudTransferBusyException()
                else -> UnexpectedStatusResponseException(statusResponse.statusCode)
            }
        }
        // The certificate count sits at data[0]. Each record is 28 bytes starting at message index
        // 9: 20 bytes rendered as hex, then two dates of a byte, a byte and a two-byte Short. The
        // second record (i equal to 1) starts at message index 37, which is data[29].
        val numberOfCertificates = dataAt(response.data, 8)
        return CertificatesInfo(numberOfCertificates.toInt(), (1..numberOfCertificates).mapIndexed { i, _ ->
            val offset = 9 + i * 28
            CertificateInfo(
                dataAt(response.data, offset, 20).toHex(),
                CertificateDate(
                    dataAt(response.data, offset + 20).toInt(),
                    dataAt(response.data, offset + 21).toInt(),
                    dataAt(response.data, offset + 22, 2).toShort(BYTE_ORDER).toInt()
                ),
                CertificateDate(
                    dataAt(response.data, offset + 24).toInt(),
                    dataAt(response.data, offset + 25).toInt(),
                    dataAt(response.data, offset + 26, 2).toShort(BYTE_ORDER).toInt()
                )
            )
        })
    }

    /**
     * The stored connection is used whenever one exists, even if it reports closed. The connection
     * property, which throws, is reached only when none was ever set.
     */
    override suspend fun eraseCertificates() {
        (claireConnection ?: connection)
            .sendMessage(
                ClaireMessage.create(38, deviceProtocolVersion),
                STATUS_RESPONSE_FRAME_ID
            )
    }

    override suspend fun restoreDefaultCertificates() {
        (claireConnection ?: connection)
            .sendMessage(
                ClaireMessage.create(39, deviceProtocolVersion),
                STATUS_RESPONSE_FRAME_ID
            )
    }

    /**
     * Only a socket timeout becomes the SOCKET_TIMEOUT result; every other exception propagates to
     * the caller.
     */
    override suspend fun uploadCertificate(certificate: UploadCertificate): UploadCertificateResult =
        withContext(Dispatchers.IO) {
            try {
                uploadCertificateBody(this@ClaireClientImpl, certificate)
            } catch (e: SocketTimeoutException) {
                UploadCertificateResult.SOCKET_TIMEOUT
            }
        }

    private fun getCurrentTimeZoneOffset(): Short {

        // Time zone offset in minutes
        val offsetSeconds = ZoneId.systemDefault().rules.getOffset(Instant.now()).totalSeconds
        // For UTC+05:30 this is 19,800 seconds, or 330 minutes. Zones west of UTC give negative
        // values, and any offset fits in a Short.
        val offsetMinutes = TimeUnit.SECONDS.toMinutes(offsetSeconds.toLong())

        return offsetMinutes.toShort()
    }

    private fun Int.messageDataIndex() = this - 8

    /**
     * The limit is checked on the character count before encoding. The returned status is handed
     * back for the caller to judge rather than thrown.
     */
    private suspend fun setAuthorizationToken(authToken: String, connection: ClaireConnection? = null): Status {
        require(authToken.length <= MAX_AUTH_TOKEN_LENGTH) { "Auth token exceeds the max length of $MAX_AUTH_TOKEN_LENGTH" }
        val request = ClaireMessage.create(16, *authToken.utf8Bytes)
        return getStatusResponse(
            (connection ?: this.connection).sendMessage(request, STATUS_RESPONSE_FRAME_ID)
        )
    }

    override suspend fun startLivePreview(
        onImage: (ByteArray) -> Unit,
        onProcedureId: (String) -> Unit,
        onAreaStart: () -> Unit,
        onAreaDone: (byte: Byte) -> Unit,
    ): BatteryLevel? {
        // Each call gets a fresh deferred and image buffer, so chunks from an earlier preview
        // cannot leak into this one.
        val deferred = CompletableDeferred<BatteryLevel?>()
        // Frame ids: 14 preview image, 25 procedure id, 22 area start, 23 measurement done, 34 area
        // done. The send returns when the stream has ended, so deferred is complete by then.
        startLivePreviewSend(this, ClaireMessage.create(14), 14, 25, 22, 23, 34, deferred, ArrayList(), onImage, onAreaStart, onProcedureId, onAreaDone)
        return deferred.await()
    }

    override suspend fun startExplorationMode(
        lightMode: LightMode,
        onImage: (byte: ByteArray) -> Unit,
        onButtonPressed: () -> Unit,
        uvLightModeTurnedOff: () -> Unit,
    ): BatteryLevel? {
        // The payload is the version byte followed by the light mode value. The IntRef starts at
        // 0, meaning no image is in progress.
        val deferred = CompletableDeferred<BatteryLevel?>()
        val request = ClaireMessage.create(24, deviceProtocolVersion, lightMode.value)
        // Frame ids: 14 preview image, 25 procedure id, 22 area start (the button press).
        startExplorationModeSend(this, request, 14, 25, 22, deferred, Ref.IntRef(), ArrayList(), onImage, onButtonPressed, uvLightModeTurnedOff)
        return deferred.await()
    }

    override suspend fun getBatteryStatus(): BatteryStatus {
        // Takes the battery reply straight from the frame: charge level at data[0] and the
        // charging flag at data[1].
        val response = connection.sendMessage(
            ClaireMessage.create(19),
            20
        )
        val stateOfCharge = BatteryLevel.fromStatusCode(dataAt(response.data, 8))
        val isCharging = dataAt(response.data, 9) == TRUE_BYTE
        return BatteryStatus(stateOfCharge, isCharging)
    }

    /**
     * Returns true only when the device's status reply reports success. Sending fails fast through
     * connection when the device is disconnected.
     */
    private suspend fun uploadFirmwareSendFilePart(message: ClaireMessage): Boolean =
        getStatusResponse(connection.sendMessage(message, STATUS_RESPONSE_FRAME_ID)).isSuccess

    /**
     * A SocketTimeoutException is thrown to the caller, which may reconnect and try again.
     */
    override suspend fun uploadFirmware(firmware: ClaireFirmware): UploadFirmwareResult =
        withContext(Dispatchers.IO) {
            // Splitting the file and the retry policy belong to uploadFirmwareBlock; this client
            // only supplies how each part is sent and checked.
            uploadFirmwareBlock(firmware, this@ClaireClientImpl) { uploadFirmwareSendFilePart(it) }
        }

    suspend fun updateFirmwareVersionToCloud(deviceId: DeviceId, version: String) {
        // The flag is set before the upload and cleared only after it succeeds. A failed or
        // interrupted upload therefore leaves it true, and the error is logged instead of thrown.
        devicePreferences.updateFirmwareVersionToCloud = true
        withContext(Dispatchers.Main) {
            try {
                deviceRepository.updateFirmwareVersionToCloud(deviceId, version)
                devicePreferences.updateFirmwareVersionToCloud = false
            } catch (e: Throwable) {
                Log.error(e)
            }
        }
    }

    /**
     * A member extension, so every message built inside the client picks up the version as it is
     * at build time.
     */
    fun ClaireMessage.Companion.create(frameIdentifier: Byte, vararg data: Byte): ClaireMessage =
        ClaireMessage(frameIdentifier, deviceProtocolVersion, data)

    companion object {
        // Upper bound on the auth token's length in characters, enforced before the token is sent.
        private const val MAX_AUTH_TOKEN_LENGTH = 219

        private const val TCP_CONNECT_DELAY = 500L

        // Protocol versions from 2 through 6 inclusive.
        val SUPPORTED_PROTOCOL_VERSIONS: ByteArray = byteArrayOf(2, 3, 4, 5, 6)

        val BYTE_ORDER = ClaireConnection.BYTE_ORDER

        private const val TIMESTAMP_ALLOWED_OFFSET_IN_MINUTES = 15

        // The only byte value treated as true in boolean reply fields; any other value reads as
        // false.
        internal const val TRUE_BYTE: Byte = 1

        // Frame id of status replies, whose code is read from data[0..1] by getStatusResponse.
        internal const val STATUS_RESPONSE_FRAME_ID: Byte = -2
    }

}

/**
 * Handles one live preview frame (LivePreviewMessageHandler). deferred completes with the battery
 * level of the done frame, with null after a SUCCESS status, or with the error.
 */
internal fun startLivePreviewAsyncOnMessage(
    livePreviewFrameId: Byte,
    measurementAreaStartFrameId: Byte,
    measurementDoneFrameId: Byte,
    procedureIdFrameId: Byte,
    measurementAreaDoneFrameId: Byte,
    deferred: CompletableDeferred<BatteryLevel?>,
    client: ClaireClientImpl,
    totalImageBytes: ArrayList<Byte>,
    onImage: (ByteArray) -> Unit,
    onAreaStart: () -> Unit,
    onProcedureId: (procedureId: String) -> Unit,
    onAreaDone: (areaId: Byte) -> Unit,
    message: ClaireMessage,
): MessageAction = with(client) {
    // Collects image chunks until the announced total image size is reached
    fun processImageDataMessage(message: ClaireMessage) {
        // Every chunk repeats the total image size at data[1..4], and its payload starts at
        // data[5]. With a total of 1000 and chunks of 400, 400 and 200, onImage fires once after
        // the third chunk and the buffer is cleared for the next image.
        val expectedTotalImageSize = dataAt(message.data, 9, 4).toInt(ClaireClientImpl.BYTE_ORDER)
        totalImageBytes.addAll(dataFrom(message.data, 13).toList())
        if (totalImageBytes.size == expectedTotalImageSize) {
            onImage(totalImageBytes.toByteArray())
            totalImageBytes.clear()
        }
    }

    fun processProcedureIdMessage(message: ClaireMessage) {
        // The procedure id is 36 bytes at data[0..35], decoded as UTF-8.
        onProcedureId(dataAt(message.data, 8, 36).utf8String)
    }

    fun processAreaStartMessage() {
        onAreaStart()
    }

    fun processAreaDoneMessage(message: ClaireMessage) {
        onAreaDone(dataAt(message.data, 8))
    }

    fun processDoneFrameId(message: ClaireMessage) {
        // complete returns false once the deferred is settled, so only the first done, success or
        // error outcome takes effect.
        deferred.complete(BatteryLevel.fromStatusCode(dataAt(message.data, 8)))
    }

    // Maps an area done status to the index of the finished area
    fun isAreaDoneStatus(status: Status): Pair<Boolean, Byte?> {
        // Status-frame area completions map to fixed indices 0 to 3, the same indices onAreaDone
        // receives from area-done frames.
        val areaIndex: Byte? = when (status.status) {
            Status.LEFT_CHEEK_SKIN_AREA_DONE -> 0.toByte()
            Status.FOREHEAD_SKIN_AREA_DONE -> 1.toByte()
            Status.EYE_WRINKLES_SKIN_AREA_DONE -> 2.toByte()
            Status.FOREARM_SKIN_AREA_DONE -> 3.toByte()
            else -> null
        }
        return Pair(areaIndex != null, areaIndex)
    }

    fun handleStatusResponse(): MessageAction {
        val statusResponse = getStatusResponse(message)
        val (isAreaDone, areaIndex) = isAreaDoneStatus(statusResponse)
        // Area-done statuses are progress reports, not results, so the stream keeps running.
        if (isAreaDone && areaIndex != null) {
            onAreaDone(areaIndex)
            return MessageAction.Continue()
        }
        if (statusResponse.status == Status.SUCCESS) {
            deferred.complete(null)
            return MessageAction.Completed()
        }
        // Any other status ends the stream. Button timeout and the two shutdown reasons get
        // specific exceptions; all other codes carry the raw status code.
        deferred.completeExceptionally(
            when (statusResponse.status) {
                Status.MEASURING_BUTTON_PRESS_TIMEOUT -> TimeoutException("User did not press the button within timeout")
                Status.DEVICE_SHUTTING_DOWN_USER_ACTION -> DeviceShutDownException(ShutdownReason.UserAction)
                Status.DEVICE_SHUTTING_DOWN_LOW_BATTERY -> DeviceShutDownException(ShutdownReason.LowBattery)
                else -> UnexpectedStatusResponseException(statusResponse.statusCode)
            }
        )
        return MessageAction.Error(true)
    }

    return when (message.frameId) {
        livePreviewFrameId -> {
            processImageDataMessage(message)
            MessageAction.Continue()
        }

        measurementAreaStartFrameId -> {
            processAreaStartMessage()
            MessageAction.Continue()
        }

        // The measurement-done frame ends the stream with the battery level taken from data[0].
        measurementDoneFrameId -> {
            processDoneFrameId(message)
            MessageAction.Completed()
        }

        procedureIdFrameId -> {
            processProcedureIdMessage(message)
            MessageAction.Continue()
        }

        measurementAreaDoneFrameId -> {
            processAreaDoneMessage(message)
            MessageAction.Continue()
        }

        ClaireClientImpl.STATUS_RESPONSE_FRAME_ID -> handleStatusResponse()

        else -> {
            // Any frame id not listed above ends the stream with an error instead of being
            // skipped.
            deferred.completeExceptionally(IllegalStateException("Unexpected frame id"))
            MessageAction.Error(true)
        }
    }
}

/**
 * Transport errors fail the awaiting caller. This has no effect if a frame already settled the
 * deferred.
 */
internal fun startLivePreviewAsyncOnError(deferred: CompletableDeferred<BatteryLevel?>, throwable: Throwable) {
    deferred.completeExceptionally(throwable)
}

/**
 * Handles one exploration mode frame (ExplorationModeMessageHandler). expectedTotalImageSize is 0
 * while no image is in progress.
 */
internal fun startExplorationModeAsyncOnMessage(
    livePreviewFrameId: Byte,
    measurementAreaStartFrameId: Byte,
    procedureIdFrameId: Byte,
    deferred: CompletableDeferred<BatteryLevel?>,
    client: ClaireClientImpl,
    expectedTotalImageSize: Ref.IntRef,
    totalImageBytes: ArrayList<Byte>,
    onImage: (ByteArray) -> Unit,
    onButtonPressed: () -> Unit,
    uvLightModeTurnedOff: () -> Unit,
    message: ClaireMessage,
): MessageAction = with(client) {
    fun processImageDataMessage(message: ClaireMessage) {
        // Here data[1..4] also holds the total image size, and the payload starts at data[5].
        val imageDataSize = dataAt(message.data, 9, 4).toInt(ClaireClientImpl.BYTE_ORDER)
        val buffer = dataFrom(message.data, 13)
        if (expectedTotalImageSize.element == 0) {
            expectedTotalImageSize.element = imageDataSize
        }

        // A different image size means a new image started, so drop the incomplete one
        if (expectedTotalImageSize.element != imageDataSize) {
            totalImageBytes.clear()
            expectedTotalImageSize.element = imageDataSize
        }
        totalImageBytes.addAll(buffer.toList())
        if (totalImageBytes.size == imageDataSize) {
            // we've collected all the data. Perform the callback and reset the buffer
            onImage(totalImageBytes.toByteArray())
            totalImageBytes.clear()
            // Resetting to 0 lets the next chunk's announced size become the new expectation.
            expectedTotalImageSize.element = 0
        }
    }

    fun processProcedureIdMessage(message: ClaireMessage) {
        // In this mode the procedure id is only logged; no callback receives it.
        val procedureId = dataAt(message.data, 8, 36).utf8String
        Log.info("Exploration procedureId: $procedureId", tag = "ClaireClient")
    }

    fun processAreaStartMessage() {
        onButtonPressed()
    }

    fun handleStatusResponse(): MessageAction {
        val statusResponse = getStatusResponse(message)
        return when (statusResponse.status) {
            Status.SUCCESS -> {
                deferred.complete(null)
                MessageAction.Completed()
            }

            // UV mode switching off is reported through the callback while the stream continues.
            Status.UV_LIGHT_MODE_TURNED_OFF -> {
                uvLightModeTurnedOff()
                MessageAction.Continue()
            }

            else -> {
                deferred.completeExceptionally(
                    when (statusResponse.status) {
                        Status.MEASURING_BUTTON_PRESS_TIMEOUT -> TimeoutException("User did not press the button within timeout")
                        Status.DEVICE_SHUTTING_DOWN_USER_ACTION -> DeviceShutDownException(ShutdownReason.UserAction)
                        Status.DEVICE_SHUTTING_DOWN_LOW_BATTERY -> DeviceShutDownException(ShutdownReason.LowBattery)
                        else -> UnexpectedStatusResponseException(statusResponse.statusCode)
                    }
                )
                MessageAction.Error(true)
            }
        }
    }

    return when (message.frameId) {
        livePreviewFrameId -> {
            processImageDataMessage(message)
            MessageAction.Continue()
        }

        measurementAreaStartFrameId -> {
            processAreaStartMessage()
            MessageAction.Continue()
        }

        procedureIdFrameId -> {
            processProcedureIdMessage(message)
            MessageAction.Continue()
        }

        ClaireClientImpl.STATUS_RESPONSE_FRAME_ID -> handleStatusResponse()

        else -> {
            deferred.completeExceptionally(IllegalStateException("Unexpected frame id"))
            MessageAction.Error(true)
        }
    }
}

internal fun startExplorationModeAsyncOnError(deferred: CompletableDeferred<BatteryLevel?>, throwable: Throwable) {
    deferred.completeExceptionally(throwable)
}

/**
 * The certificate counterpart to uploadFirmwareSendFilePart: true only when the status reply
 * reports success.
 */
internal suspend fun uploadCertificateSendFilePart(client: ClaireClientImpl, message: ClaireMessage): Boolean =
    client.getStatusResponse(client.connection.sendMessage(message, ClaireClientImpl.STATUS_RESPONSE_FRAME_ID)).isSuccess
