/*
 * Bus built on one shared flow. subscribe starts a collector in the given scope that lasts until
 * the scope is cancelled, and emit logs each event before sending it.
 */
package com.welvovia.claire.core.android.eventbus

import com.welvovia.claire.core.logging.Log

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppEventBusImpl @Inject constructor() : AppEventBus {

    /**
     * There is no replay and no extra buffer, so emit waits for every current subscriber. Events
     * sent while no one is subscribed are dropped.
     */
    private val _eventFlow = MutableSharedFlow<AppEvent>()

    override fun subscribe(scope: CoroutineScope, block: suspend (AppEvent) -> Unit) {
        _eventFlow.onEach(block).launchIn(scope)
    }

    override suspend fun emit(appEvent: AppEvent) {
        Log.debug("Emit: $appEvent", tag = "TEST")
        _eventFlow.emit(appEvent)
    }
}
