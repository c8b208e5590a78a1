/*
 * Holds the next achievement to show, with an optional counter and progress value.
 */
package com.welvovia.claire.data.achievements

data class NextAchievementData(
    val nextAchievementCounter: Int?,
    val progressIndicator: Float?,
    val nextAchievement: TranslatedAchievement
)
