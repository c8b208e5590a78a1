/*
 * Immutable state for a calendar view: whether it is available, whether a bottom sheet shows,
 * calendar types and per-month day data.
 */
package com.welvovia.claire.feature.calendars.calendar

import com.welvovia.claire.core.utils.models.CalendarType
import com.welvovia.claire.feature.calendars.models.CalendarDayData
import java.time.YearMonth

/**
 * Defaults offer only MEASUREMENTS, already selected, with no months loaded; each month pairs a
 * YearMonth with its day entries.
 */
data class CalendarViewState(
    val isCalendarAvailable: Boolean = true,
    val shouldPresentBottomSheet: Boolean = false,
    val calendarTypesAll: List<CalendarType> = listOf(CalendarType.MEASUREMENTS),
    val months: List<Pair<YearMonth, List<CalendarDayData>>> = emptyList(),
    val calendarTypesAvailable: List<CalendarType> = listOf(CalendarType.MEASUREMENTS),
    val selectedCalendarType: CalendarType = CalendarType.MEASUREMENTS
)
