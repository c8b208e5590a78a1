/*
 * One event type, sent from the failure view model to its screen.
 */
package com.welvovia.claire.feature.measurement.failure

import com.welvovia.claire.core.android.Event

sealed interface MeasurementFailureEvent : Event {
    data object RetryMeasurement : MeasurementFailureEvent
}
