package com.welvovia.claire.feature.achievements

import androidx.compose.foundation.lazy.LazyListScope
import com.welvovia.claire.data.achievements.NextAchievementData
import com.welvovia.claire.data.achievements.TranslatedAchievement

class AchievementsLazyListContent(
    private val nextAchievement: NextAchievementData?,
    private val earnedAchievements: List<TranslatedAchievement>,
    private val onNavigateToAchievementInfo: (String) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * The introduction is always shown. The next achievement appears only when present.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { AchievementsIntroduction() }
        nextAchievement?.let { lazyColumn.item { NextAchievement(it) } }
        // The heading, icons and cards appear only when at least one achievement is earned.
        if (earnedAchievements.isNotEmpty()) {
            lazyColumn.item { MyAchievements() }
            lazyColumn.item { AchievementsIcons() }
            // One item per earned achievement, in list order.
            earnedAchievements.forEach { achievement ->
                lazyColumn.item {
                    // The card's callback argument is ignored; navigation uses the achievement's own id
                    AchievementCard(achievement) { onNavigateToAchievementInfo(achievement.id) }
                }
            }
        }
    }
}
