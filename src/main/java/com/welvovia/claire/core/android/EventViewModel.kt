/*
 * Base ViewModel for one-off events: subclasses push events into a private channel, either from a
 * coroutine or through sendEventSync from plain code, and observers collect them from a shared
 * flow.
 */
package com.welvovia.claire.core.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

abstract class EventViewModel<E : Event> : ViewModel() {

    /**
     * Default rendezvous channel, so each send suspends until the flow takes the element.
     */
    private val _event = Channel<E>()

    /**
     * Collection starts with the first subscriber and nothing is replayed, so earlier sends wait
     * in the channel.
     */
    val event: SharedFlow<E> =
        _event.receiveAsFlow().shareIn(viewModelScope, SharingStarted.Lazily, 0)

    protected suspend fun sendEvent(event: E) = _event.send(event)

    fun sendEventSync(event: E) = viewModelScope.launch { _event.send(event) }
}
