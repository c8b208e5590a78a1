/*
 * Declares the measurement data operations: empty day placeholders, measurements info,
 * first-measurement completion, day lists by month or inclusive period, and selfie upload; all but
 * the placeholder call suspend.
 */
package com.welvovia.claire.data.measurements

import java.io.File
import java.time.LocalDate

interface MeasurementRepository {
    fun getEmptyMeasurementsADay(): List<MeasurementsDay>
    suspend fun getMeasurementsInfo(): MeasurementsInfo?
    suspend fun updateCompletedFirstMeasurement()
    suspend fun getMeasurementsForMonth(year: Int, month: Int): List<MeasurementsDay>

    /**
     * The measurement days from dateFrom to dateTo (both included).
     */
    suspend fun getMeasurementsForPeriod(dateFrom: LocalDate, dateTo: LocalDate): List<MeasurementsDay>
    suspend fun handleUploadSelfieImage(file: File)
}
