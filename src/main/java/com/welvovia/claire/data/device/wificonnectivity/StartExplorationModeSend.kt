/*
 * Sends the exploration-mode request over the client connection and links its replies and failures
 * to dedicated handlers. Replies go to an ExplorationModeMessageHandler that holds the frame IDs,
 * the expected-size counter, the image buffer and the callbacks. Reported errors go to
 * ExplorationModeErrorCallback, and both share the caller's deferred. An exception thrown by the
 * send call itself is passed to startExplorationModeAsyncOnError with that same deferred.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.data.device.models.BatteryLevel
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref

suspend fun startExplorationModeSend(
    client: ClaireClientImpl,
    request: ClaireMessage,
    livePreviewFrameId: Byte,
    procedureIdFrameId: Byte,
    measurementAreaStartFrameId: Byte,
    deferred: CompletableDeferred<BatteryLevel?>,
    expectedTotalImageSize: Ref.IntRef,
    totalImageBytes: ArrayList<Byte>,
    onImage: (ByteArray) -> Unit,
    onButtonPressed: () -> Unit,
    uvLightModeTurnedOff: () -> Unit,
) {
    try {
        // keepAlive is set to true here but is not passed by the live-preview send; messageEof
        // holds the three frame IDs passed in plus the status-response frame ID.
        client.connection.sendMessage(
            message = request,
            messageEof = byteArrayOf(livePreviewFrameId, procedureIdFrameId, measurementAreaStartFrameId, ClaireClientImpl.STATUS_RESPONSE_FRAME_ID),
            keepAlive = true,
            onError = ExplorationModeErrorCallback(deferred),
            onMessage = ExplorationModeMessageHandler(
                livePreviewFrameId = livePreviewFrameId,
                measurementAreaStartFrameId = measurementAreaStartFrameId,
                procedureIdFrameId = procedureIdFrameId,
                deferred = deferred,
                client = client,
                expectedTotalImageSize = expectedTotalImageSize,
                totalImageBytes = totalImageBytes,
                onImage = onImage,
                onButtonPressed = onButtonPressed,
                uvLightModeTurnedOff = uvLightModeTurnedOff
            ),
        )
    } catch (ex: Exception) {
        startExplorationModeAsyncOnError(
            deferred = deferred,
            throwable = ex
        )
    }
}
