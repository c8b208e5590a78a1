/*
 * Keeps sleep-tracking settings and a queue of unsynced sleep days in app preferences, and
 * exchanges both with a remote sleep service. The settings getters read preferences with defaults
 * of tracking on, part of measurement on and an 8-hour goal. Settings changes go to the server
 * first and are written locally only if that call returns normally. Sending trims the stored
 * unsynced list by date string as items succeed or are rejected with 400, then writes it back
 * whole. Every network call needs userPreferences.participantId to be non-null, or `!!` throws.
 */
package com.welvovia.claire.data.sleep

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.DateTimeFormat
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.preferences.Preferences
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Named
import retrofit2.HttpException

class SleepRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP") private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    private val authenticator: Authenticator
) : SleepRepository {

    @Suppress("RemoveRedundantQualifierName")
    private val sleepService: SleepService by lazy {
        SleepService.create(networkConfig, networkChecker, authenticator)
    }

    /**
     * Tracking counts as on only when the feature flag is set and the stored flag, which defaults
     * to true, is also set.
     */
    override fun isTrackingEnabled() = isFeatureEnabled() && hasEnabledTracking

    private fun isFeatureEnabled() =
        userPreferences.isFeatureEnabled(FeatureType.SLEEP_TRACKING)

    override fun isFeatureUnlocked() =
        userPreferences.isFeatureUnlocked(FeatureType.SLEEP_TRACKING)

    override val hasEnabledTracking: Boolean
        get() = appPreferences.get("SLEEP_HAS_ENABLED_TRACKING", true)

    private fun setHasEnabledTracking(trackingEnabled: Boolean) =
        appPreferences.set("SLEEP_HAS_ENABLED_TRACKING", trackingEnabled)

    override val isPartOfMeasurement: Boolean
        get() = appPreferences.get("SLEEP_IS_PART_OF_MEASUREMENT", true)

    private fun setPartOfMeasurement(value: Boolean) =
        appPreferences.set("SLEEP_IS_PART_OF_MEASUREMENT", value)

    override val sleepGoalHours: Int
        get() = appPreferences.get("SLEEP_GOAL_HOURS", 8)

    private fun setSleepGoalHours(value: Int) =
        appPreferences.set("SLEEP_GOAL_HOURS", value)

    override var dateLastEnteredData: OffsetDateTime?
        get() = appPreferences.getObject(
            "SLEEP_DATE_LAST_ENTERED_DATA",
            null,
            object : TypeToken<OffsetDateTime>() {}.type
        )
        set(value) = appPreferences.setObject("SLEEP_DATE_LAST_ENTERED_DATA", value)

    override var unsyncedDays: List<SleepHistory>
        get() = appPreferences.getObject(
            "SLEEP_UNSYNCED_DAYS",
            emptyList(),
            object : TypeToken<List<SleepHistory>>() {}.type
        )
        set(value) = appPreferences.setObject("SLEEP_UNSYNCED_DAYS", value)

    private val currentSettings
        get() = SleepSettings(
            isEnabled = hasEnabledTracking,
            withSkinMeasures = isPartOfMeasurement,
            sleepGoalHours = sleepGoalHours
        )

    override fun updateSettings(settings: SleepSettings?) {
        // A null settings object resets all three values to their defaults, and a null goal inside
        // a non-null object is stored as 8.
        setHasEnabledTracking(settings?.isEnabled ?: true)
        setPartOfMeasurement(settings?.withSkinMeasures ?: true)
        setSleepGoalHours(settings?.sleepGoalHours ?: 8)
    }

    override fun shouldSend(): Boolean = unsyncedDays.any()

    override suspend fun sendSleepHistory(sleepHistory: SleepHistory) {
        // Failures here are rethrown, and the item is never added to the unsynced list; a stored
        // entry with the same date string is removed on success or on a 400.
        sendSleepHistory(listOf(sleepHistory))
    }

    override suspend fun sendSleepHistory() {
        // Retries the stored queue and only logs failures, so every item is tried even when an
        // earlier one fails.
        sendSleepHistory(unsyncedDays, throwExceptions = false)
    }

    private suspend fun sendSleepHistory(
        sleepHistoryItems: List<SleepHistory>,
        throwExceptions: Boolean = true
    ) {
        val participantId = userPreferences.participantId!!
        // Read once as a snapshot, changed in memory and persisted at the end.
        var currentUnsyncedDays = unsyncedDays.toMutableList()
        sleepHistoryItems
            .forEach { sleepHistoryItem ->
                try {
                    sleepService.saveSleepHistory(participantId, sleepHistoryItem)
                    // Removes every stored entry with this date string, so duplicates for one day
                    // are cleared together.
                    currentUnsyncedDays.removeAll { it.dateString == sleepHistoryItem.dateString }
                } catch (e: Exception) {
                    if (e is HttpException) {
                        e.response()?.let { response ->
                            // items rejected with 400 are dropped from the unsynced list
                            if (response.code() == 400) {
                                currentUnsyncedDays.removeAll { it.dateString == sleepHistoryItem.dateString }
                            }
                        }
                    }
                    if (throwExceptions) {
                        // Leaving here skips the write at the end, so removals made earlier in
                        // this call are not saved.
                        throw e
                    } else {
                        Log.error(e)
                    }
                }
            }

        unsyncedDays = currentUnsyncedDays
    }

    override suspend fun getSleepHistory(
        fromDate: LocalDate,
        toDate: LocalDate
    ): List<SleepHistory> {
        val participantId = userPreferences.participantId!!
        val startDateString = fromDate.format(DateTimeFormat.DATE_FORMATTER)
        val endDateString = toDate.format(DateTimeFormat.DATE_FORMATTER)
        return sleepService.getSleepHistory(participantId, startDateString, endDateString).sleepHistory
    }

    override suspend fun getSleepHistoryForMonth(year: Int, month: Int): List<SleepHistory> {
        val participantId = userPreferences.participantId!!
        val startOfMonth = LocalDate.of(year, month, 1)
        val startDateString = startOfMonth.format(DateTimeFormat.DATE_FORMATTER)
        // For year 2024 and month 2, the range runs from the 1st to the 29th of February, because
        // 2024 is a leap year. LocalDate.of throws for a month outside 1..12.
        val endDateString = startOfMonth
            .withDayOfMonth(startOfMonth.month.length(startOfMonth.isLeapYear))
            .format(DateTimeFormat.DATE_FORMATTER)
        return sleepService.getSleepHistory(participantId, startDateString, endDateString).sleepHistory
    }

    override suspend fun saveSleepGoal(sleepGoal: Int?) {
        // A null goal is sent to the server as null but stored locally as 8 by updateSettings.
        val newSettings = currentSettings.apply { sleepGoalHours = sleepGoal }
        sendSleepSettings(newSettings)
    }

    private suspend fun sendSleepSettings(sleepSettings: SleepSettings) {
        // If the server call throws, updateSettings never runs, so local values stay as they were.
        try {
            val participantId = userPreferences.participantId!!
            sleepService.saveSleepSettings(participantId, sleepSettings)
        } catch (e: Exception) {
            Log.error(e)
            throw e
        }

        try {
            updateSettings(sleepSettings)
        } catch (e: Exception) {
            Log.error(e)
            throw e
        }
    }

    override suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean) {
        val settings = currentSettings.apply { withSkinMeasures = isPartOfMeasurement }
        // There is no catch, so a failed call propagates and the local flag below stays unchanged.
        sleepService.saveSleepSettings(userPreferences.participantId!!, settings)
        setPartOfMeasurement(isPartOfMeasurement)
    }

    override suspend fun toggleSleepTracking() {
        // Trace: going from on to off sends a null goal and stores 8. Going from off to on with a
        // goal of 7 keeps 7. With a goal of -1, null is sent and 8 is stored.
        val newEnabledState = !hasEnabledTracking
        val newSettings = currentSettings.apply {
            isEnabled = newEnabledState
            sleepGoalHours = if (newEnabledState) {
                if (sleepGoalHours == null || sleepGoalHours != -1) {
                    sleepGoalHours
                } else {
                    // a goal of -1 is cleared when tracking is switched on again
                    null
                }
            } else null
        }
        sendSleepSettings(newSettings)
        setHasEnabledTracking(newEnabledState)
    }
}
