/*
 * Contract for allergy data. Properties expose the tracking flags, the selected allergy groups,
 * the last entry and the days not yet synced. Suspend functions load history and settings, and
 * send history, selections and tracking changes.
 */
package com.welvovia.claire.data.allergy

import com.welvovia.claire.core.utils.GenericResult
import java.time.LocalDate
import java.time.OffsetDateTime

interface AllergyRepository {

    val allergiesProvided: Boolean
    fun isTrackingEnabled(): Boolean
    val hasEnabledTracking: Boolean
    val isPartOfMeasurement: Boolean

    var allergies : List<AllergyItemGroup>
    var dateLastEnteredData: OffsetDateTime?
    var unsyncedDays: List<AllergyHistory>
    var lastEnteredData: AllergyInfo?
    val numberOfAllergens: Int

    fun isFeatureUnlocked(): Boolean

    suspend fun getAllergyHistoryForMonth(year: Int, month: Int): List<AllergyHistory>

    /**
     * The single-day lookup wraps its result in GenericResult, and the wrapped value may itself be
     * null. The month query instead returns a plain list.
     */
    suspend fun getAllergyHistory(date: LocalDate): GenericResult<AllergyHistory?>

    suspend fun getAllergySettings(): AllergySettings?

    suspend fun toggleAllergyTracking()

    suspend fun sendAllergyHistory(allergyHistory: AllergyHistory)

    suspend fun sendAllergyHistory()

    suspend fun sendAllergySelection(allergyCategories: List<AllergyCategory>?)

    fun updateSettings(settings: AllergySettings?)

    fun updateCurrentSetting()

    fun shouldSend(): Boolean

    suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean)

    suspend fun getHistory(startDate: LocalDate, endDate: LocalDate): GenericResult<List<AllergyHistory>>
}
