/*
 * Renders the label of the snapshot's dismiss button as white text in regular size, upper-cased,
 * with 2 sp letter spacing.
 */
package com.welvovia.claire.feature.exploration.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.feature.exploration.R

/**
 * Upper-case label of the snapshot's dismiss button.
 */
@Suppress("UnusedReceiverParameter")
@Composable
internal fun RowScope.ExplorationSnapShotDismissLabel() {
    // The RowScope receiver goes unused in the body. It only limits calls to row content such as a
    // button slot.
    Text(
        text = stringResource(R.string.explorationmode_snapshot_dismiss).uppercase(),
        color = Color.White,
        fontSize = TextSize.REGULAR.sp,
        letterSpacing = 2.sp,
    )
}
