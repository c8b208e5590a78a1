/*
 * Builds the calendar screen's centered top bar, whose title follows the currently selected
 * calendar type. The marker states are not read here. They are only handed to the action buttons
 * so the info button can clear them.
 */
package com.welvovia.claire.feature.calendars.calendar

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.CenteredAppBar
import com.welvovia.claire.feature.calendars.extensions.textResId

@Composable
internal fun CalendarScreenAppBar(
    viewState: CalendarViewState,
    onInfoButtonClicked: () -> Unit,
    onNavigateToSettings: () -> Unit,
    markerOffset: MutableState<Offset?>,
    markerString: MutableState<String?>
) {
    // The title resolves through getTextResId on each recomposition, so a new selectedCalendarType
    // in the view state changes the title. The colors come from the theme.
    CenteredAppBar(
        title = stringResource(viewState.selectedCalendarType.textResId),
        actions = {
            CalendarScreenAppBarActions(
                onInfoButtonClicked = onInfoButtonClicked,
                onNavigateToSettings = onNavigateToSettings,
                markerOffset = markerOffset,
                markerString = markerString
            )
        },
        containerColor = MaterialTheme.colorScheme.inversePrimary,
        contentColor = MaterialTheme.colorScheme.onPrimary
    )
}
