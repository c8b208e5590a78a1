/*
 * Reads and writes a participant's nutrition data through a network service and keeps copies of
 * settings, the item catalogue, the last selection and unsent days in app preferences. Stored
 * settings read as true and stored lists as empty when nothing is saved yet. Sending goes through
 * one private overload that drops each day the server accepts from the stored unsent list. The
 * no-argument sendNutrition retries whatever is left there, and shouldSend reports whether
 * anything is. A failed catalogue read falls back to the cached copy, while history reads return
 * failures as GenericResult values.
 */
package com.welvovia.claire.data.nutrition

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.DateTimeFormat
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.core.utils.GenericResult
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Named

class NutritionRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP") private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    internal val authenticator: Authenticator,
) : NutritionRepository {
    /**
     * Lazy, so the service is built on first use rather than at injection.
     */
    private val nutritionService: NutritionService by lazy { NutritionService.create(networkConfig, networkChecker, authenticator) }

    /**
     * Tracking counts only when the feature flag is on and the stored user choice, true by
     * default, is also on.
     */
    override fun isTrackingEnabled(): Boolean = isFeatureEnabled() && hasEnabledTracking
    override fun isFeatureEnabled(): Boolean = userPreferences.isFeatureEnabled(FeatureType.NUTRITION)
    override fun isFeatureUnlocked(): Boolean = userPreferences.isFeatureUnlocked(FeatureType.NUTRITION)

    /**
     * The setter is private, so only updateSettings and toggleNutritionTracking change this value.
     */
    override var hasEnabledTracking: Boolean
        get() = appPreferences.get("NUTRITION_HAS_ENABLED_TRACKING", true)
        private set(value) = appPreferences.set("NUTRITION_HAS_ENABLED_TRACKING", value)

    override var isPartOfMeasurement: Boolean
        get() = appPreferences.get("NUTRITION_IS_PART_OF_MEASUREMENT", true)
        private set(value) = appPreferences.set("NUTRITION_IS_PART_OF_MEASUREMENT", value)

    override var dateLastEnteredData: OffsetDateTime?
        get() = appPreferences.getObject("NUTRITION_DATE_LAST_ENTERED_DATA", null, object : TypeToken<OffsetDateTime>() {}.type)
        set(value) = appPreferences.setObject("NUTRITION_DATE_LAST_ENTERED_DATA", value)

    override var lastEnteredData: List<NutritionHistoryGroup>
        get() = appPreferences.getObject("NUTRITION_LAST_ENTERED_DATA_V2", emptyList(), object : TypeToken<List<NutritionHistoryGroup>>() {}.type)
        set(value) = appPreferences.setObject("NUTRITION_LAST_ENTERED_DATA_V2", value)

    override var cachedItems: List<NutritionItemGroup>
        get() = appPreferences.getObject("NUTRITION_CACHED_VALUES_V2", emptyList(), object : TypeToken<List<NutritionItemGroup>>() {}.type)
        set(value) = appPreferences.setObject("NUTRITION_CACHED_VALUES_V2", value)

    override var unsyncedDays: List<NutritionDay>
        get() = appPreferences.getObject("NUTRITION_UNSYNCED_DATA_V2", emptyList(), object : TypeToken<List<NutritionDay>>() {}.type)
        set(value) = appPreferences.setObject("NUTRITION_UNSYNCED_DATA_V2", value)

    private val hasSaveNutritionStateFeature: Boolean
        get() = userPreferences.isFeatureEnabled(FeatureType.SAVE_NUTRITION_STATE)

    /**
     * Each read builds a new object from stored values, so changing its fields alters nothing
     * until the matching property is set.
     */
    private val currentSettings: NutritionSettings
        get() = NutritionSettings(hasEnabledTracking, isPartOfMeasurement)

    override fun shouldSend(): Boolean = unsyncedDays.any()

    // region Update
    override fun updateSettings(settings: NutritionSettings?) {
        // A null settings object resets both flags to true.
        hasEnabledTracking = settings?.enabled ?: true
        isPartOfMeasurement = settings?.withSkinMeasures ?: true
    }

    override suspend fun sendNutrition(nutritionDay: NutritionDay) {
        // The consumed items are stored before the network call, so they remain even if sending
        // fails.
        if (hasSaveNutritionStateFeature)
            lastEnteredData = getSelectedNutritionItems(nutritionDay.groupHistoryList)

        // throwExceptions is left true here, so a failed send reaches the caller.
        sendNutrition(listOf(nutritionDay))
    }

    override suspend fun sendNutrition() = sendNutrition(unsyncedDays, false)

    /**
     * Removal relies on NutritionDay equality, and a day not in the stored list is simply not
     * removed. The list is written back only after the loop, so a rethrown exception skips that
     * write and discards removals made earlier in the call.
     */
    private suspend fun sendNutrition(nutritionDays: List<NutritionDay>, throwExceptions: Boolean = true) {
        // This is outside the try, so a missing participant throws even when retrying.
        val participantId = userPreferences.participantId!!
        val unsync = unsyncedDays.toMutableList()

        for (day in nutritionDays) {
            try {
                nutritionService.setNutrition(participantId, day)
                unsync.remove(day)
            } catch (ex: Exception) {
                // When retrying, a failed day is logged and stays in the list, and the loop goes
                // on to the next day.
                if (throwExceptions) throw ex
                Log.error(ex)
            }
        }

        unsyncedDays = unsync
    }

    // endregion

    // region Get
    override suspend fun getNutrition(): List<NutritionItemGroup> = try {
        val participantId = userPreferences.participantId!!
        val response = nutritionService.getNutrition(participantId)

        // A null info throws here and is caught below, so any failure returns the previous cache,
        // which may be empty.
        cachedItems = response.info!!.groupedItems
        cachedItems
    } catch (e: Exception) {
        cachedItems
    }

    override suspend fun getSelectedNutrition(date: LocalDate, shouldShowPreviouslySelectedItems: Boolean): List<NutritionHistoryGroup> {
        // The range starts one day early, so a request for the 5th asks for the 4th to the 5th,
        // and only the entry dated exactly the requested day is used.
        val startDate = date.minusDays(1).format(DateTimeFormat.DATE_FORMATTER)
        val endDate = date.format(DateTimeFormat.DATE_FORMATTER)
        val response = nutritionService.getSelectedNutrition(userPreferences.participantId!!, startDate, endDate)
        val nutritionForDate = response.info?.firstOrNull { it.date == date }

        // Server data comes first. Next come the saved last selection, only if the feature and the
        // caller allow it, and otherwise an empty list.
        return when {
            nutritionForDate != null -> getSelectedNutritionItems(nutritionForDate.groupHistoryList)
            hasSaveNutritionStateFeature && shouldShowPreviouslySelectedItems -> lastEnteredData
            else -> listOf()
        }
    }

    override suspend fun getSelectedNutritionForMonth(year: Int, month: Int): List<NutritionDay> {
        // An invalid month throws DateTimeException.
        val date = LocalDate.of(year, month, 1)
        val startDate = date.format(DateTimeFormat.DATE_FORMATTER)
        // Month length depends on leap year, so February gives 29 in a leap year and 28 otherwise.
        val endDate = date.withDayOfMonth(date.month.length(date.isLeapYear)).format(DateTimeFormat.DATE_FORMATTER)
        val response = nutritionService.getSelectedNutrition(userPreferences.participantId!!, startDate, endDate)
        val nutritionForDate = response.info

        return nutritionForDate ?: listOf()
    }

    override suspend fun toggleNutritionTracking() {
        val newEnabled = !hasEnabledTracking
        val settings = currentSettings
        settings.enabled = newEnabled

        // The server is updated first, so the local flag changes only if that call succeeds.
        nutritionService.setSettings(userPreferences.participantId!!, settings)
        hasEnabledTracking = newEnabled
    }

    override suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean) {
        val settings = currentSettings
        settings.withSkinMeasures = isPartOfMeasurement

        nutritionService.setSettings(userPreferences.participantId!!, settings)
        // As in toggleNutritionTracking, the local value is stored only after the server accepts
        // it.
        this.isPartOfMeasurement = isPartOfMeasurement
    }

    // Keeps only consumed items and drops groups that end up empty
    private fun getSelectedNutritionItems(items: List<NutritionHistoryGroup>) = items
        .mapNotNull {
            // A group with no consumed item yields null and is dropped by mapNotNull.
            val selectedItems = it.items.filter { i -> i.consumed }

            when {
                selectedItems.any() -> NutritionHistoryGroup(it.id, selectedItems)
                else -> null
            }
        }
    // endregion

    /**
     * The days from startDate to endDate (both included) as the backend stores them.
     */
    override suspend fun getHistory(startDate: LocalDate, endDate: LocalDate): GenericResult<List<NutritionDay>> {
        // Unlike the other methods, a missing participant gives a Failure here instead of
        // throwing.
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        return try {
            GenericResult.Success(
                nutritionService.getSelectedNutrition(participantId, startDate.format(DateTimeFormat.DATE_FORMATTER), endDate.format(DateTimeFormat.DATE_FORMATTER)).info ?: emptyList()
            )
        } catch (e: Throwable) {
            GenericResult.Failure(e)
        }
    }
}
