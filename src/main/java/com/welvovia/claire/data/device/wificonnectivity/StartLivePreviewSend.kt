/*
 * Sends the live-preview request and routes each reply through a LivePreviewMessageHandler and
 * each reported error through a LivePreviewErrorCallback, both bound to the caller's deferred. The
 * handler gets all five frame IDs, the image buffer and the image, area-start, procedure-ID and
 * area-done callbacks. If sendMessage itself throws, the exception goes to
 * startLivePreviewAsyncOnError, the same function the error callback calls, so both failure paths
 * reach the deferred the same way.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.data.device.models.BatteryLevel
import kotlinx.coroutines.CompletableDeferred

suspend fun startLivePreviewSend(
    client: ClaireClientImpl,
    request: ClaireMessage,
    livePreviewFrameId: Byte,
    procedureIdFrameId: Byte,
    measurementAreaStartFrameId: Byte,
    measurementDoneFrameId: Byte,
    measurementAreaDoneFrameId: Byte,
    deferred: CompletableDeferred<BatteryLevel?>,
    totalImageBytes: ArrayList<Byte>,
    onImage: (ByteArray) -> Unit,
    onAreaStart: () -> Unit,
    onProcedureId: (procedureId: String) -> Unit,
    onAreaDone: (areaId: Byte) -> Unit,
) {
    try {
        // Unlike the exploration-mode send, no keepAlive argument is given here; messageEof lists
        // the five frame IDs plus the status-response frame ID.
        client.connection.sendMessage(
            message = request,
            messageEof = byteArrayOf(
                livePreviewFrameId,
                procedureIdFrameId,
                measurementAreaStartFrameId,
                measurementDoneFrameId,
                measurementAreaDoneFrameId,
                ClaireClientImpl.STATUS_RESPONSE_FRAME_ID
            ),
            onError = LivePreviewErrorCallback(deferred),
            onMessage = LivePreviewMessageHandler(
                livePreviewFrameId = livePreviewFrameId,
                measurementAreaStartFrameId = measurementAreaStartFrameId,
                measurementDoneFrameId = measurementDoneFrameId,
                procedureIdFrameId = procedureIdFrameId,
                measurementAreaDoneFrameId = measurementAreaDoneFrameId,
                deferred = deferred,
                client = client,
                totalImageBytes = totalImageBytes,
                onImage = onImage,
                onAreaStart = onAreaStart,
                onProcedureId = onProcedureId,
                onAreaDone = onAreaDone,
            ),
        )
    } catch (ex: Exception) {
        startLivePreviewAsyncOnError(
            deferred = deferred,
            throwable = ex
        )
    }
}
