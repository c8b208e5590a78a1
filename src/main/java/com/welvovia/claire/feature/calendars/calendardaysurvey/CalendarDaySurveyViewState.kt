/*
 * Immutable state of one calendar day survey; its defaults describe loading, with no day data, no
 * trackings and no neighbouring days.
 */
package com.welvovia.claire.feature.calendars.calendardaysurvey

import com.welvovia.claire.data.measurements.MeasurementsDay

data class CalendarDaySurveyViewState(
    val isLoading: Boolean = true,
    val measurementsDay: MeasurementsDay? = null,
    val trackingTypes: List<CalendarTrackingType> = emptyList(),
    val hasPreviousDay: Boolean = false,
    val hasNextDay: Boolean = false
)
