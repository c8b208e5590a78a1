/*
 * Contract for the shaving feature's data: read and write state held by the implementation
 * (unsynced days, the last entered selection and its time), read-only flags and beard style, and
 * suspend calls that report outcomes as GenericResult. Callers never see the network layer;
 * implementations decide how results and settings are stored.
 */
package com.welvovia.claire.data.shaving

import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.data.shaving.models.ShavingData
import com.welvovia.claire.data.shaving.models.ShavingHistory
import com.welvovia.claire.data.shaving.models.ShavingSettings
import java.time.LocalDate
import java.time.OffsetDateTime

interface ShavingRepository {

    var unsyncedDays: List<ShavingHistory>

    var dateLastEnteredData: OffsetDateTime?

    var dataLastEnteredSelection: ShavingHistory?

    fun isFeatureUnlocked(): Boolean

    fun isTrackingEnabled(): Boolean

    val isPartOfMeasurement: Boolean

    val hasEnabledTracking: Boolean

    val beardStyle: BeardStyle

    suspend fun updateShavingInfo(shavingData: ShavingData)

    suspend fun getShavingHistory(fromDate: LocalDate, toDate: LocalDate): GenericResult<List<ShavingHistory>>

    suspend fun sendShavingHistory(shavingHistory: ShavingHistory): GenericResult<Unit>

    /**
     * Unlike the other writes, this is not suspending, returns no GenericResult and accepts null
     * settings.
     */
    fun updateSettings(settings: ShavingSettings?)

    suspend fun toggleTracking(): GenericResult<Unit>

    suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean): GenericResult<Unit>

    suspend fun saveBeardStyle(beardStyle: BeardStyle): GenericResult<Unit>
}
