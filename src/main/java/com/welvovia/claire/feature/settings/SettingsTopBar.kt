/*
 * Renders the settings app bar with the localized settings title and passes the navigate-up
 * callback straight through to ColoredAppBar.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.ColoredAppBar

@Composable
internal fun SettingsTopBar(onNavigateUp: () -> Unit) {
    ColoredAppBar(
        title = stringResource(id = R.string.settings_title),
        onNavigateUp = onNavigateUp
    )
}
