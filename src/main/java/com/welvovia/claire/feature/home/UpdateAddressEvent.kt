/*
 * Sealed set of events for the address update flow, whose only case is Completed.
 */
package com.welvovia.claire.feature.home

import com.welvovia.claire.core.android.Event

sealed interface UpdateAddressEvent : Event {
    /**
     * Event used to indicate the update address process has completed.
     */
    data object Completed : UpdateAddressEvent
}
