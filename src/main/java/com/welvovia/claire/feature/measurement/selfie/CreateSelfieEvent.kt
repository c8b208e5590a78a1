/*
 * Events of the selfie screen; the only one signals a recorded selfie.
 */
package com.welvovia.claire.feature.measurement.selfie

import com.welvovia.claire.core.android.Event

sealed interface CreateSelfieEvent : Event {
    data object SelfieRecorded : CreateSelfieEvent
}
