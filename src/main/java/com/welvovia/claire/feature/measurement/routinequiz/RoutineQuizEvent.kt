/*
 * Events the routine quiz emits; Finished tells whether the following video may be skipped.
 */
package com.welvovia.claire.feature.measurement.routinequiz

import com.welvovia.claire.core.android.Event

sealed interface RoutineQuizEvent : Event {
    data class Finished(val isAbleToSkipVideo: Boolean) : RoutineQuizEvent
}
