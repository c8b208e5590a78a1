/*
 * Bundles the live-preview frame IDs, the shared deferred, the client, the image buffer and the
 * event callbacks into one function object that can serve as a message listener. Each call passes
 * all of that captured state, plus the incoming message, to startLivePreviewAsyncOnMessage and
 * returns the MessageAction it produces. One handler instance therefore hands the same
 * totalImageBytes list to every call.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.data.device.models.BatteryLevel
import kotlinx.coroutines.CompletableDeferred

internal class LivePreviewMessageHandler(
    private val livePreviewFrameId: Byte,
    private val measurementAreaStartFrameId: Byte,
    private val measurementDoneFrameId: Byte,
    private val procedureIdFrameId: Byte,
    private val measurementAreaDoneFrameId: Byte,
    private val deferred: CompletableDeferred<BatteryLevel?>,
    private val client: ClaireClientImpl,
    private val totalImageBytes: ArrayList<Byte>,
    private val onImage: (ByteArray) -> Unit,
    private val onAreaStart: () -> Unit,
    private val onProcedureId: (procedureId: String) -> Unit,
    private val onAreaDone: (areaId: Byte) -> Unit,
) : (ClaireMessage) -> MessageAction {
    override fun invoke(message: ClaireMessage): MessageAction {
        return startLivePreviewAsyncOnMessage(
            livePreviewFrameId,
            measurementAreaStartFrameId,
            measurementDoneFrameId,
            procedureIdFrameId,
            measurementAreaDoneFrameId,
            deferred,
            client,
            totalImageBytes,
            onImage,
            onAreaStart,
            onProcedureId,
            onAreaDone,
            message,
        )
    }

}
