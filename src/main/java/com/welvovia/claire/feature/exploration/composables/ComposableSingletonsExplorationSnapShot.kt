package com.welvovia.claire.feature.exploration.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Content of the snapshot's dismiss button
internal val explorationSnapShotDismissContent: @Composable RowScope.() -> Unit = {
    ExplorationSnapShotDismissLabel()
}
