/*
 * Orders CalendarDayData by its date field alone, earliest first, and days with equal dates
 * compare as equal.
 */
package com.welvovia.claire.feature.calendars.calendar

import com.welvovia.claire.feature.calendars.models.CalendarDayData
import kotlin.comparisons.compareValues

class CalendarViewModelDateComparator<T> : Comparator<CalendarDayData> {
    override fun compare(a: CalendarDayData, b: CalendarDayData) = compareValues(a.date, b.date)
}
