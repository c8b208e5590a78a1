/*
 * Stores a callback and draws the completed-achievements card when invoked with a lazy item scope.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Renders the all achievements completed card.
 */
class AllAchievementsItem(private val onNavigateToAchievements: () -> Unit) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The card gets a lambda that calls the stored callback.
        AllAchievementsCompleted({ onNavigateToAchievements() })
    }
}
