/*
 * Draws the two trailing app bar buttons of the calendar screen, info and settings. The marker
 * position and text are MutableState objects owned by the caller, so setting them here hides the
 * marker wherever it is drawn.
 */
package com.welvovia.claire.feature.calendars.calendar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.welvovia.claire.feature.calendars.R

@Composable
internal fun RowScope.CalendarScreenAppBarActions(
    onInfoButtonClicked: () -> Unit,
    onNavigateToSettings: () -> Unit,
    markerOffset: MutableState<Offset?>,
    markerString: MutableState<String?>
) {
    // Both marker states are set to null before onInfoButtonClicked runs, so the marker is already
    // hidden when the info is shown.
    IconButton(
        onClick = {
            // Hide the marker before showing the info
            markerOffset.value = null
            markerString.value = null
            onInfoButtonClicked()
        }
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.outline_info_24),
            contentDescription = stringResource(R.string.general_navigation_icon_info_desc)
        )
    }
    // Settings calls its callback directly and leaves the marker state untouched.
    IconButton(
        onClick = onNavigateToSettings,
        content = {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.settings),
                contentDescription = stringResource(R.string.settings_description)
            )
        }
    )
}
