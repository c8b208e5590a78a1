/*
 * Renders one month of the calendar list as a card built from a pair of the month and its day
 * data. The card reports only a date when a day is clicked, so a wrapping lambda adds the view
 * state's selected calendar type before calling onCalendarDateClicked. updateMarker is handed to
 * the card unchanged, so the card can set or clear the marker shared with the rest of the screen.
 */
package com.welvovia.claire.feature.calendars.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import com.welvovia.claire.core.utils.models.CalendarType
import com.welvovia.claire.feature.calendars.calendar.component.CalenderMonthCard
import com.welvovia.claire.feature.calendars.models.CalendarDayData
import java.time.LocalDate
import java.time.YearMonth

@Composable
internal fun LazyItemScope.CalendarMonthItem(
    viewState: CalendarViewState,
    calendarMonthData: Pair<YearMonth, List<CalendarDayData>>,
    onCalendarDateClicked: (CalendarType, LocalDate) -> Unit,
    updateMarker: (dateString: String?, offset: Offset?) -> Unit
) {
    CenteredMonthCardPlaceholder@ Unit
    CalenderMonthCard(
        viewState.selectedCalendarType,
        calendarMonthData.first,
        calendarMonthData.second,
        { trackingDate ->
            onCalendarDateClicked(
                viewState.selectedCalendarType,
                trackingDate
            )
        },
        updateMarker
    )
}
