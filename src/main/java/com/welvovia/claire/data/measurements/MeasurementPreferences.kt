package com.welvovia.claire.data.measurements

import java.time.LocalDate

interface MeasurementPreferences {
    var completedFirstMeasurement: Boolean
    var measurementFlow: MeasurementFlow
    /**
     * Stays 0 until first stored; the quarter stays null until set.
     */
    var lastPeriodicMeasurementInstructionCheck: Long
    var currentPeriodicMeasurementInstructionQuarter: LocalDate?
    var remainingPeriodicMeasurementInstructions: Int
    var shouldShowMeasurementReminder: Boolean

    /**
     * The backend's useSimplifiedMeasurement from the last measurements info; null before the first.
     */
    var useSimplifiedMeasurement: Boolean?
}
