/*
 * Holds next-achievement data and a navigation callback, and draws the next achievement card from
 * both when invoked with a lazy item scope.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welvovia.claire.data.achievements.NextAchievementData
import com.welvovia.claire.feature.settings.composables.NextAchievementCard

/**
 * Renders the next achievement card.
 */
class NextAchievementItem(
    private val nextAchievementData: NextAchievementData,
    private val onNavigateToAchievements: () -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The lambda passed here forwards to the stored callback.
        NextAchievementCard(
            nextAchievementData,
            { onNavigateToAchievements() }
        )
    }
}
