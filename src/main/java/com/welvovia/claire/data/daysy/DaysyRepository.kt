package com.welvovia.claire.data.daysy

import com.welvovia.claire.core.utils.GenericResult
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Suspend calls report their outcome through GenericResult. Feature and tracking flags are
 * read-only here. Dialog flags, the last entry and unsyncedDays are writable by callers.
 */
interface DaysyRepository {

    /**
     * Check if Daysy is enabled
     */
    fun isFeatureUnlocked(): Boolean

    /**
     * Check if the tracking of daysy is enabled
     */
    fun isTrackingEnabled(): Boolean

    /**
     * Check if tracking is part of the measurement
     */
    val isPartOfMeasurement: Boolean

    /**
     * Can present dialog to inform user about the Daysy red led
     */
    var canPresentRedLedDialog: Boolean

    /**
     * Can present dialog to inform user about the Daysy purple led
     */
    var canPresentPurpleLedDialog: Boolean

    /**
     * Store the date of the last entered data
     */
    var dateLastEnteredData: OffsetDateTime?

    /**
     * Store the last entered data
     */
    var dataLastEnteredSelection: DaysyHistory?

    /**
     * Check if the user has already enabled the tracking
     */
    val hasEnabledTracking: Boolean

    /**
     * To update config
     */
    fun updateSettings(settings: DaysySettings?)

    /**
     * Saved days that are not synced yet
     */
    var unsyncedDays: List<DaysyHistory>

    /**
     * Toggle tracking
     */
    suspend fun toggleTracking(): GenericResult<Unit>

    /**
     * Set whether tracking is part of the measurement
     */
    suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean): GenericResult<Unit>

    /**
     * Load history for a specific month
     */
    suspend fun getHistoryForMonth(year: Int, month: Int): GenericResult<List<DaysyHistory>>

    /**
     * Load history for a date range
     */
    suspend fun getHistory(startDate: LocalDate, endDate: LocalDate): GenericResult<List<DaysyHistory>>

    /**
     * Save history for a day
     */
    suspend fun sendHistory(daysyHistory: DaysyHistory): GenericResult<Unit>
}
