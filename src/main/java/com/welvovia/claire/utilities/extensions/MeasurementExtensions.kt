/*
 * Decides whether a day's measurements meet the study's measuring type.
 */
package com.welvovia.claire.utilities.extensions

import com.welvovia.claire.data.measurements.MeasurementsDay
import com.welvovia.claire.data.study.MeasuringType
import com.welvovia.claire.data.study.StudyConfiguration
import com.welvovia.claire.data.study.measuringType

fun MeasurementsDay.isCompletedAccordingToStudyConfiguration(studyConfiguration: StudyConfiguration): Boolean {
    // MORNING_AND_EVENING needs both flags, and the single-slot types need only their own.
    // EVENING_ONLY is checked against hasNightMeasurement. Any other measuring type gives false,
    // even when both measurements exist.
    return (studyConfiguration.measuringType == MeasuringType.MORNING_AND_EVENING && this.hasMorningMeasurement && this.hasNightMeasurement) ||
            (studyConfiguration.measuringType == MeasuringType.MORNING_ONLY && this.hasMorningMeasurement) ||
            (studyConfiguration.measuringType == MeasuringType.EVENING_ONLY && this.hasNightMeasurement)
}
