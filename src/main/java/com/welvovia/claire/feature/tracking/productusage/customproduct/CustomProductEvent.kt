/*
 * Sealed event type whose only case signals that a custom product was added.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import com.welvovia.claire.core.android.Event

sealed interface CustomProductEvent : Event {
    data object CustomProductAdded : CustomProductEvent
}
