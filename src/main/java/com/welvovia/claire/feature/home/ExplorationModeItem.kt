/*
 * Renders the exploration entry of a lazy list by handing the in-progress flag and a click action
 * to LandingPageExploration.
 */
package com.welvovia.claire.feature.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ExplorationModeItem(
    private val isDiscoveryForExplorationModeInProgress: Boolean,
    private val onExplorationModeClick: () -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        LandingPageExploration(
            isDiscoveryForExplorationModeInProgress,
            remember(onExplorationModeClick) { ExplorationModeAction(onExplorationModeClick) }
        )
    }
}
