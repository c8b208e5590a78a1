/*
 * Contract for broadcasting AppEvent values to handlers that run in a caller-supplied coroutine
 * scope.
 */
package com.welvovia.claire.core.android.eventbus

import kotlinx.coroutines.CoroutineScope

interface AppEventBus {
    fun subscribe(scope: CoroutineScope, block: suspend (AppEvent) -> Unit)
    suspend fun emit(appEvent: AppEvent)
}
