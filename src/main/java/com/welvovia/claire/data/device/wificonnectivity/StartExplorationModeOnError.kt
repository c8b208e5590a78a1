/*
 * Wraps the exploration-mode error handler as a function object that forwards each exception, with
 * the captured deferred, to startExplorationModeAsyncOnError.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.data.device.models.BatteryLevel

import kotlinx.coroutines.CompletableDeferred

internal class ExplorationModeErrorCallback(
    private val deferred: CompletableDeferred<BatteryLevel?>
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        startExplorationModeAsyncOnError(deferred, error)
    }
}
