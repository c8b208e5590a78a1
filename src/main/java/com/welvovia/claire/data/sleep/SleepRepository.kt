/*
 * Declares the app-facing contract for sleep tracking: reading and changing tracking settings and
 * the sleep goal, keeping unsynced days with the time data was last entered, sending history one
 * day at a time or in bulk, and querying history by date range or calendar month.
 */
package com.welvovia.claire.data.sleep

import java.time.LocalDate
import java.time.OffsetDateTime

interface SleepRepository {

    val isPartOfMeasurement: Boolean
    val hasEnabledTracking: Boolean
    fun isTrackingEnabled(): Boolean

    fun updateSettings(settings: SleepSettings?)
    val sleepGoalHours: Int
    suspend fun saveSleepGoal(sleepGoal: Int?)
    suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean)

    suspend fun toggleSleepTracking()
    var dateLastEnteredData: OffsetDateTime?
    var unsyncedDays: List<SleepHistory>
    suspend fun sendSleepHistory(sleepHistory: SleepHistory)
    suspend fun sendSleepHistory()

    suspend fun getSleepHistory(fromDate: LocalDate, toDate: LocalDate): List<SleepHistory>
    suspend fun getSleepHistoryForMonth(year: Int, month: Int): List<SleepHistory>

    fun isFeatureUnlocked(): Boolean
    fun shouldSend() : Boolean
}
