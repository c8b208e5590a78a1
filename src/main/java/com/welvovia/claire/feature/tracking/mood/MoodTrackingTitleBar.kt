/*
 * Shows an app bar titled with the mood title string resource over a transparent background.
 */
package com.welvovia.claire.feature.tracking.mood

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.AppBar

@Composable
fun MoodTrackingTitleBar() {
    AppBar(stringResource(id = R.string.mood_title), Color.Transparent)
}
