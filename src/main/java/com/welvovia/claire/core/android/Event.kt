package com.welvovia.claire.core.android

/**
 * Base interface for events sent and consumed through the event channel of [EventViewModel].
 *
 * The channel is exposed as
 *
 * ``` event.receiveAsFlow().shareIn(viewModelScope, SharingStarted.Lazily, 0) ```
 *
 * in `EventViewModel`.
 */
interface Event
