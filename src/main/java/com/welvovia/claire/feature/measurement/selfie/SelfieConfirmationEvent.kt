/*
 * Defines the two events a selfie confirmation screen can send: the selfie was accepted or
 * declined.
 */
package com.welvovia.claire.feature.measurement.selfie

import com.welvovia.claire.core.android.Event

sealed interface SelfieConfirmationEvent : Event {
    data object SelfieAccepted : SelfieConfirmationEvent
    data object SelfieDeclined : SelfieConfirmationEvent
}
