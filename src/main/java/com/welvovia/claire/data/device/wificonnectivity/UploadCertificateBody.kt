/*
 * Uploads a certificate in three stages and reduces the outcome to an UploadCertificateResult. The
 * announcement message must be accepted first: an insufficient-battery status maps to
 * INSUFFICIENT_BATTERY and any other error status maps to ERROR. The data is then sent in chunks.
 * Finally the connection is checked for a validation status, which maps to SUCCESS,
 * CERTIFICATE_CHECKSUM_INVALID or ERROR.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.data.device.models.Status

suspend fun uploadCertificateBody(
    client: ClaireClientImpl, certificate: UploadCertificate
): UploadCertificateResult {

    // Announce size, CRC and SHA-1 hash of the certificate
    val sizeMessage = with(client) {
        ClaireMessage.create(
            37,
            *certificate.data.size.toByteArray(ClaireClientImpl.BYTE_ORDER).take(2).toByteArray(),
            *certificate.calculateCRC().toLong().toByteArray(ClaireClientImpl.BYTE_ORDER).take(2).toByteArray(),
            *certificate.sha1Hash
        )
    }
    val sizeResponse = client.connection.sendMessage(sizeMessage, ClaireClientImpl.STATUS_RESPONSE_FRAME_ID)
    val sizeStatus = client.getStatusResponse(sizeResponse)
    if (sizeStatus.status == Status.FIRMWARE_UPDATE_INSUFFICIENT_BATTERY_LEVEL) {
        return UploadCertificateResult.INSUFFICIENT_BATTERY
    } else if (sizeStatus.isError) {
        return UploadCertificateResult.ERROR
    }

    // Each chunk carries at most 1392 data bytes. For example, 3000 bytes split into chunks of
    // 1392, 1392 and 216; the first two go through uploadCertificateSendFilePart and the third is
    // sent directly below.
    val certificateChunks = certificate.data
        .asIterable()
        .chunked(1392)
        .map {
            with(client) {
                ClaireMessage.create(
                    40,
                    *it.toByteArray()
                )
            }
        }

    // All chunks but the last; the response to the last one is checked below
    for (chunk in certificateChunks.take(certificateChunks.size - 1)) {
        uploadCertificateSendFilePart(client, chunk)
    }

    val lastChunkSendResult = client.connection.sendMessage(
        certificateChunks.last(),
        ClaireClientImpl.STATUS_RESPONSE_FRAME_ID
    )
    // Only CERTIFICATE_UPLOAD_CHUNK_CORRECT lets the upload continue to the validation step.
    if (client.getStatusResponse(lastChunkSendResult).status != Status.CERTIFICATE_UPLOAD_CHUNK_CORRECT) {
        return UploadCertificateResult.ERROR
    }

    // A null result from the validation check ends the upload with ERROR.
    val statusMessage = client.connection.checkForValidCertificateUpload()
        ?: return UploadCertificateResult.ERROR
    val status = client.getStatusResponse(statusMessage)
    return when (status.status) {
        Status.CERTIFICATE_VALIDATION_CORRECT -> UploadCertificateResult.SUCCESS
        Status.CERTIFICATE_CHECKSUM_INVALID -> UploadCertificateResult.CERTIFICATE_CHECKSUM_INVALID
        else -> UploadCertificateResult.ERROR
    }

}
