/*
 * Contract for nutrition tracking: it holds the item catalog cache, the last entered groups with
 * their time and the days not yet synced, exposes feature and tracking flags, and offers suspend
 * calls to toggle tracking, load items, send days, read selections by day, month or range and
 * apply settings.
 */
package com.welvovia.claire.data.nutrition

import com.welvovia.claire.core.utils.GenericResult
import java.time.LocalDate
import java.time.OffsetDateTime

interface NutritionRepository {

    var cachedItems: List<NutritionItemGroup>
    var lastEnteredData: List<NutritionHistoryGroup>
    var dateLastEnteredData: OffsetDateTime?
    var unsyncedDays: List<NutritionDay>
    fun isFeatureEnabled(): Boolean
    fun isFeatureUnlocked(): Boolean
    fun isTrackingEnabled(): Boolean
    val isPartOfMeasurement: Boolean
    val hasEnabledTracking: Boolean
    fun shouldSend(): Boolean

    suspend fun toggleNutritionTracking()
    suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean)

    suspend fun getNutrition(): List<NutritionItemGroup>
    suspend fun sendNutrition(nutritionDay: NutritionDay)
    suspend fun sendNutrition()
    suspend fun getSelectedNutrition(
        date: LocalDate,
        shouldShowPreviouslySelectedItems: Boolean
    ): List<NutritionHistoryGroup>

    suspend fun getSelectedNutritionForMonth(
        year: Int,
        month: Int
    ): List<NutritionDay>

    fun updateSettings(settings: NutritionSettings?)

    /**
     * Unlike the other reads, this one wraps its list in GenericResult instead of returning it
     * bare.
     */
    suspend fun getHistory(startDate: LocalDate, endDate: LocalDate): GenericResult<List<NutritionDay>>
}
