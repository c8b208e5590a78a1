package com.welvovia.claire.feature.achievements

/**
 * Represents the view state of the AchievementNewScreen. This data class contains the animation state,
 * the achievement counter data, a flag indicating if multiple achievements have been earned, and the
 * ID of the achievement to be shown.
 *
 * @param animationState The state of the animation, defaults to AnimationState.IDLE.
 * @param counterData A Pair of achievement counter values, defaults to -1 for both.
 * @param hasEarnedMultipleAchievements A boolean flag indicating if multiple achievements have been earned.
 * @param achievementIdToShow The ID of the achievement to be shown.
 */
data class AchievementNewViewState(
    val animationState: AnimationState = AnimationState.IDLE,
    val counterData: Pair<Int, Int> = -1 to -1,
    val hasEarnedMultipleAchievements: Boolean = false,
    val achievementIdToShow: String = ""
)
