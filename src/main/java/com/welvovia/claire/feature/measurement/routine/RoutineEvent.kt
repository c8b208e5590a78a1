/*
 * Navigation targets a routine screen can emit, each a singleton object carrying no data.
 */
package com.welvovia.claire.feature.measurement.routine

import com.welvovia.claire.core.android.Event

sealed interface RoutineEvent: Event {
    data object NavigateToMeasurementSteps : RoutineEvent
    data object NavigateToMeasuring : RoutineEvent
    data object NavigateToSelfieCreate : RoutineEvent
}
