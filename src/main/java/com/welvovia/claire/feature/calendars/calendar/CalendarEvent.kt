/*
 * Defines the calendar screen's events; a date click carries both the calendar type and the
 * clicked date.
 */
package com.welvovia.claire.feature.calendars.calendar

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.core.utils.models.CalendarType
import java.time.LocalDate

sealed interface CalendarEvent: Event {
    data class CalendarDateClicked(
        val calendarType: CalendarType,
        val date: LocalDate
    ): CalendarEvent
}
