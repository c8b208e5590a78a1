/*
 * Wraps the live-preview error path as a function object that hands each exception, with its
 * deferred, to startLivePreviewAsyncOnError.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.data.device.models.BatteryLevel
import kotlinx.coroutines.CompletableDeferred

internal class LivePreviewErrorCallback(
    private val deferred: CompletableDeferred<BatteryLevel?>,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        startLivePreviewAsyncOnError(deferred, exception)
    }

}
