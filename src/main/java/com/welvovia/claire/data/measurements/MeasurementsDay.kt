/*
 * Summarises one day's measurement counts and whether morning and night readings exist.
 */
package com.welvovia.claire.data.measurements

import java.time.LocalDate

class MeasurementsDay(
    val date: LocalDate,
    var measures: Int,
    var dayMeasures: Int?,
    var nightMeasures: Int?
) {

    /**
     * Both split counts must be non-null to be used; otherwise measures of 1 means morning only,
     * and 2 or more means both.
     */
    val hasMorningMeasurement: Boolean
        get() = if (dayMeasures != null && nightMeasures != null) dayMeasures!! > 0 else measures > 0

    val hasNightMeasurement: Boolean
        get() = if (dayMeasures != null && nightMeasures != null) nightMeasures!! > 0 else measures > 1

    fun isEmpty(): Boolean = !hasNightMeasurement && !hasMorningMeasurement

}
