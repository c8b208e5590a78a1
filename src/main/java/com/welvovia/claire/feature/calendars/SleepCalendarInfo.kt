/*
 * Pairs a sleep goal with sleep history cached per month, defaulting the goal to -1.
 */
package com.welvovia.claire.feature.calendars

import com.welvovia.claire.data.sleep.SleepHistory
import java.time.YearMonth

data class SleepCalendarInfo(
    val sleepGoal: Int = -1,
    val calendarData: Map<YearMonth, List<SleepHistory>> = emptyMap()
)
