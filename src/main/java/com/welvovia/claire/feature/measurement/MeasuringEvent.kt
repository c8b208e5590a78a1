/*
 * Defines the events a measuring flow emits: Dismiss, an Error carrying its failure type, and
 * Completed carrying the tracking types and whether a routine quiz is required.
 */
package com.welvovia.claire.feature.measurement

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.feature.measurement.models.MeasurementFailureType

sealed interface MeasuringEvent : Event {
    data object Dismiss : MeasuringEvent
    data class Error(val failureType: MeasurementFailureType) : MeasuringEvent
    data class Completed(
        val trackingTypes: List<TrackingType>,
        val requiresRoutineQuiz: Boolean
    ) : MeasuringEvent
}
