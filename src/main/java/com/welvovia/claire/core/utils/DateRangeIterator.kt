/*
 * Steps through dates from startDate by stepDays and stops once the date passes endDateInclusive;
 * rangeTo builds the DateProgression this iterator serves.
 */
package com.welvovia.claire.core.utils

import java.time.LocalDate

class DateRangeIterator(
    val startDate: LocalDate,
    val endDateInclusive: LocalDate,
    val stepDays: Long
) : Iterator<LocalDate> {
    private var currentDate: LocalDate = startDate

    /**
     * An end date before the start date yields no dates.
     */
    override fun hasNext(): Boolean = currentDate <= endDateInclusive

    override fun next(): LocalDate {
        val value = currentDate
        // The date is advanced only after it is captured, so with stepDays 3 over seven days the
        // dates returned are days 0, 3 and 6.
        currentDate = currentDate.plusDays(stepDays)
        return value
    }
}

operator fun LocalDate.rangeTo(other: LocalDate) = DateProgression(this, other)
