/*
 * Makes a LocalDate range iterable, so date1..date2 works in a for loop; DateRangeIterator does
 * the walking from start toward endInclusive.
 */
package com.welvovia.claire.core.utils

import java.time.LocalDate

/**
 * A range of values between the specified LocalDate [start] and [endInclusive] LocalDate values
 * with the specified [stepDays] frequency.
 */
class DateProgression(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
    val stepDays: Long = 1
) : Iterable<LocalDate>, ClosedRange<LocalDate> {

    override fun iterator(): Iterator<LocalDate> = DateRangeIterator(start, endInclusive, stepDays)

    /**
     * Returns a new progression and leaves this one unchanged, so a..b step 7 yields weekly dates.
     */
    infix fun step(days: Long) = DateProgression(start, endInclusive, days)

}
