package com.welvovia.claire.data.measurements

import java.io.File

interface MeasurementRepository {
    /**
     * Not a suspend function, unlike every other member here.
     */
    fun getEmptyMeasurementsADay(): List<MeasurementsDay>
    suspend fun getMeasurementsInfo(): MeasurementsInfo
    suspend fun updateCompletedFirstMeasurement()
    suspend fun getMeasurementsForMonth(year: Int, month: Int): List<MeasurementsDay>
    suspend fun handleUploadSelfieImage(file: File)
}
