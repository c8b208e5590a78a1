/*
 * Declares the dermatitis tracking contract: synchronous checks of feature and tracking state,
 * suspending calls that change settings or fetch and send history, and mutable stored values for
 * unsynced days and the last entered data.
 */
package com.welvovia.claire.data.dermatitis

import com.welvovia.claire.core.utils.GenericResult

import java.time.LocalDate
import java.time.OffsetDateTime

interface DermatitisRepository {
    fun updateSettings(settings: DermatitisSettings?)
    val hasEnabledTracking: Boolean
    fun isFeatureUnlocked(): Boolean
    fun isTrackingEnabled(): Boolean
    fun isPartOfMeasurement(): Boolean
    suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean): GenericResult<Unit>
    suspend fun toggleTracking(): GenericResult<Unit>
    /**
     * Returns the entries for the range fromDate to toDate, wrapped in a GenericResult.
     */
    suspend fun getDermatitisHistory(fromDate: LocalDate, toDate: LocalDate): GenericResult<List<DermatitisHistory>>
    suspend fun sendDermatitisHistory(dermatitisHistory: DermatitisHistory): GenericResult<Unit>

    var unsyncedDays: List<DermatitisHistory>
    var dateLastEnteredData: OffsetDateTime?
    var dataLastEnteredSelection: DermatitisHistory?
}
