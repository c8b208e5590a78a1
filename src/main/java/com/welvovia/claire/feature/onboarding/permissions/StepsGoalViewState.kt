/*
 * An immutable snapshot of the step-goal screen: goal value and label pairs, the selected goal and
 * a saving flag.
 */
package com.welvovia.claire.feature.onboarding.permissions

import kotlin.Pair

data class StepsGoalViewState(
    val stepsGoalList: List<Pair<Int, String>> = emptyList(),
    val currentStepsGoal: Int = 0,
    val isSaving: Boolean = false,
)
