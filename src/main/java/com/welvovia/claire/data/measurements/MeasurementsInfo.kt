/*
 * Bundles a study's creation date, last measurement timestamp, study day, per-day summaries,
 * activity info and measurement flow.
 */
package com.welvovia.claire.data.measurements

import java.time.LocalDate

class MeasurementsInfo(
    val created: LocalDate,
    val lastMeasureTs: Long?,
    val dayOfStudy: Int,
    var measurementInfo: List<MeasurementsDay>,
    val userActivityInfo: UserActivityInfo,
    val useSimplifiedMeasurement: Boolean,
    var measurementFlow: MeasurementFlow = MeasurementFlow.default()
)
