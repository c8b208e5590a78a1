/*
 * Contract for calendar settings storage: an improvement flag, an optional arrangement list, and a
 * reset.
 */
package com.welvovia.claire.data.calendars

import com.welvovia.claire.data.calendars.models.CalendarTypeArrangementStatus

interface CalendarPreferences {
    var shouldPresentCalendarImprovement: Boolean
    var calendarArrangement: List<Pair<Int, CalendarTypeArrangementStatus>>?

    fun clear()
}
