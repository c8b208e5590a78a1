/*
 * Immutable screen state: the routine moment shown and whether study variants apply.
 */
package com.welvovia.claire.feature.measurement.routine

import androidx.compose.runtime.Stable

@Stable
data class RoutineViewState(
    val routineMoment: RoutineMoment = RoutineMoment.EVENING,
    val isParticipatingInStudy: Boolean = false,
)
