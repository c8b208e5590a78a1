/*
 * Uploads a firmware image in two phases: a header frame carrying size, checksum and version is
 * sent and its status awaited, then the image goes out in payload-sized frames. All frames but the
 * last go to sendFilePart without waiting; the last goes through impl.connection, and its status
 * decides the result. On the header, insufficient battery maps to its own result and an error to
 * ERROR.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.data.device.models.Status
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.uploadFirmwareBlock(
    firmware: ClaireFirmware,
    impl: ClaireClientImpl,
    sendFilePart: suspend (ClaireMessage) -> Unit
): UploadFirmwareResult {
    val fileSizeBytes = firmware.data.size.toByteArray(ClaireClientImpl.BYTE_ORDER)
    // The checksum string is parsed as a decimal Long, converted in BYTE_ORDER, and only its first
    // four bytes are kept.
    val crcBytes = firmware.checksum.toLong().toByteArray(ClaireClientImpl.BYTE_ORDER).take(4).toByteArray()
    // Version 1.2.3 becomes bytes 3, 2, 1; each part must fit a signed byte or toByte throws.
    val versionParts =
        firmware.version
            .split('.')
            .map { it.toByte() }
            .reversed()
            .toByteArray()
    val firmwareHeaderMessage =
        with(impl) {
            ClaireMessage.create(
                17,
                *(fileSizeBytes + crcBytes + versionParts)
            )
        }
    // -2 is the frame type of the status response
    val headerStatusBytes = impl.connection.sendMessage(firmwareHeaderMessage, ClaireClientImpl.STATUS_RESPONSE_FRAME_ID)
    val headerStatus = impl.getStatusResponse(headerStatusBytes)
    when (headerStatus.status) {
        Status.FIRMWARE_UPDATE_INSUFFICIENT_BATTERY_LEVEL -> return UploadFirmwareResult.INSUFFICIENT_BATTERY
        else -> {
            when {
                headerStatus.isError -> return UploadFirmwareResult.ERROR
                headerStatus.isSuccess -> { /* proceed */ }
            }
        }
    }
    val partMessages = firmware.data
        .asIterable()
        .chunked(ClaireMessage.MAX_DATA_LENGTH)
        .map { part ->
            with(impl) {
                ClaireMessage.create(
                    18,
                    *part.toByteArray()
                )
            }
        }
    // A 3000-byte image gives frames of 1392, 1392 and 216 bytes; empty data makes last() throw.
    partMessages.take(partMessages.size - 1).forEach { sendFilePart(it) }
    val lastPartWithCrc = partMessages.last()
    val bytes = impl.connection.sendMessage(lastPartWithCrc, ClaireClientImpl.STATUS_RESPONSE_FRAME_ID)
    val lastPartStatus = impl.getStatusResponse(bytes)
    return when {
        lastPartStatus.isSuccess -> UploadFirmwareResult.SUCCESS
        else -> when (lastPartStatus.status) {
            Status.FIRMWARE_CHECKSUM_INVALID -> {
                Log.error(message = "Firmware update checksum is invalid", tag = javaClass.simpleName)
                UploadFirmwareResult.ERROR
            }
            else -> UploadFirmwareResult.ERROR
        }
    }
}
