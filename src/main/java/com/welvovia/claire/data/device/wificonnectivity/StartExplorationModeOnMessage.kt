/*
 * Wraps exploration-mode message handling as a function object. Each ClaireMessage goes to
 * startExplorationModeAsyncOnMessage together with the captured frame ids, deferred battery
 * result, client, image buffers and callbacks. The MessageAction that call returns is handed back
 * unchanged.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.data.device.models.BatteryLevel

import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref

/**
 * The same IntRef and byte list are passed on every call, so any size or image bytes the handler
 * stores carry over from one message to the next.
 */
internal class ExplorationModeMessageHandler(
    private val livePreviewFrameId: Byte,
    private val measurementAreaStartFrameId: Byte,
    private val procedureIdFrameId: Byte,
    private val deferred: CompletableDeferred<BatteryLevel?>,
    private val client: ClaireClientImpl,
    private val expectedTotalImageSize: Ref.IntRef,
    private val totalImageBytes: ArrayList<Byte>,
    private val onImage: (ByteArray) -> Unit,
    private val onButtonPressed: () -> Unit,
    private val uvLightModeTurnedOff: () -> Unit
): (ClaireMessage) -> MessageAction {
    override fun invoke(message: ClaireMessage): MessageAction {
        return startExplorationModeAsyncOnMessage(
            livePreviewFrameId,
            measurementAreaStartFrameId,
            procedureIdFrameId,
            deferred,
            client,
            expectedTotalImageSize,
            totalImageBytes,
            onImage,
            onButtonPressed,
            uvLightModeTurnedOff,
            message
        )
    }
}
