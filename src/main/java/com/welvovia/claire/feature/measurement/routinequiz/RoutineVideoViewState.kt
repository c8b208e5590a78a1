/*
 * Video screen state, filled in by RoutineVideoViewModel when it is created.
 */
package com.welvovia.claire.feature.measurement.routinequiz

data class RoutineVideoViewState(
    val isAbleToSkipVideo: Boolean = false,
    val videoUrl: String = "",
)
