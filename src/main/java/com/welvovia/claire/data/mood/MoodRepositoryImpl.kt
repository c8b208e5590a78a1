/*
 * Keeps mood-tracking settings and a queue of unsynced days in app preferences, and exchanges mood
 * history and settings with a backend service that is built on first use. Both setting flags read
 * as true while unset, and the suspend setting calls save to the service before they change the
 * local flags. Every upload goes through the private sendMoodHistory, which drops each saved day
 * from the stored queue by dateString and writes the queue back once, at the end. Each network
 * call needs a participantId and returns a Failure without one.
 */
package com.welvovia.claire.data.mood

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

class MoodRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP") private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    private val authenticator: Authenticator
) : MoodRepository {
    /**
     * Built lazily, so the network client is only created when the first service call runs.
     */
    private val moodService: MoodService by lazy {
        MoodService.create(networkConfig, networkChecker, authenticator)
    }
    private val isFeatureEnabled: Boolean
        get() = userPreferences.isFeatureEnabled(FeatureType.MOOD_TRACKING)

    override fun isFeatureUnlocked(): Boolean =
        userPreferences.isFeatureUnlocked(FeatureType.MOOD_TRACKING)

    /**
     * Needs both the user-level feature flag and the locally stored tracking flag to be true.
     */
    override fun isTrackingEnabled(): Boolean =
        isFeatureEnabled && hasEnabledTracking

    /**
     * An unset key reads as true, so tracking is on by default. The setter is private, so the
     * value changes only through updateSettings and toggleMoodTracking.
     */
    override var hasEnabledTracking: Boolean
        get() = appPreferences.get("MOOD_HAS_ENABLED_TRACKING", true)
        private set(value) {
            appPreferences.set("MOOD_HAS_ENABLED_TRACKING", value)
        }

    override var isPartOfMeasurement: Boolean
        get() = appPreferences.get("MOOD_IS_PART_OF_MEASUREMENT", true)
        private set(value) {
            appPreferences.set("MOOD_IS_PART_OF_MEASUREMENT", value)
        }

    override var dateLastEnteredData: OffsetDateTime?
        get() = appPreferences.getObject(
            "MOOD_DATE_LAST_ENTERED_DATA",
            null,
            object : TypeToken<OffsetDateTime>() {}.type,
        )
        set(value) {
            appPreferences.setObject("MOOD_DATE_LAST_ENTERED_DATA", value)
        }

    override var unsyncedDays: List<MoodHistory>
        get() = appPreferences.getObject(
            "MOOD_UNSYNCED_DAYS",
            emptyList(),
            object : TypeToken<List<MoodHistory>>() {}.type,
        )
        set(value) {
            appPreferences.setObject("MOOD_UNSYNCED_DAYS", value)
        }

    private val currentSettings: MoodSettings
        get() = MoodSettings(hasEnabledTracking, isPartOfMeasurement)

    override fun updateCurrentSetting() {
        // Writes the current values, defaults included, back to preferences, so both keys end up
        // stored explicitly.
        hasEnabledTracking = hasEnabledTracking
        updateSettings(currentSettings)
    }

    override fun updateSettings(settings: MoodSettings?) {
        // A null settings object resets both flags to true.
        hasEnabledTracking = settings?.isEnabled ?: true
        isPartOfMeasurement = settings?.withSkinMeasures ?: true
    }

    override fun shouldSend(): Boolean = unsyncedDays.any()

    /**
     * throwExceptions keeps its default of true, so a service error reaches the caller instead of
     * becoming a Failure.
     */
    override suspend fun sendMoodHistory(moodHistory: MoodHistory): GenericResult<Unit> =
        sendMoodHistory(listOf(moodHistory))

    /**
     * Sends the whole stored queue. Errors are logged and the loop moves on to the next day.
     */
    override suspend fun sendMoodHistory(): GenericResult<Unit> =
        sendMoodHistory(unsyncedDays, throwExceptions = false)

    private suspend fun sendMoodHistory(
        moodHistoryItems: List<MoodHistory>,
        throwExceptions: Boolean = true
    ): GenericResult<Unit> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        // Works on a local copy that hides the property, and stores it once after the loop.
        // Example: with the queue [A, B, C], if B fails, [B] is stored and a Failure is returned.
        // If an exception is rethrown, the store is never reached, so earlier removals are lost.
        val unsyncedDays = unsyncedDays.toMutableList()
        var success = true
        moodHistoryItems.forEach {
            try {
                moodService.saveMoodHistory(participantId, it)
            } catch (e: Exception) {
                if (throwExceptions) {
                    throw e
                } else {
                    Log.error(e)
                    success = false
                    // Skips the removal step, so a day that failed to send stays queued for a
                    // later retry.
                    return@forEach
                }
            }
            try {
                unsyncedDays.removeAll { d -> d.dateString == it.dateString }
            } catch (e: Exception) {
                if (throwExceptions) {
                    throw e
                } else {
                    Log.error(e)
                    success = false
                }
            }
        }
        this.unsyncedDays = unsyncedDays
        return if (success) {
            GenericResult.Success(Unit)
        } else {
            GenericResult.Failure(IllegalArgumentException("Error uploading mood history"))
        }
    }

    /**
     * Uses the same date string as both ends of the range and returns the first item, or null when
     * the day has no entry.
     */
    override suspend fun getMoodHistory(date: LocalDate): GenericResult<MoodHistory?> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        val dateString = date.format(DateTimeFormat.DATE_FORMATTER)
        return try {
            GenericResult.Success(
                moodService.getMoodHistory(participantId, dateString, dateString).moodHistory
                    .firstOrNull(),
            )
        } catch (e: Throwable) {
            GenericResult.Failure(e)
        }
    }

    /**
     * The local flags change only after the service call returns, through updateSettings, which
     * rewrites both of them.
     */
    private suspend fun sendMoodSettings(moodSettings: MoodSettings): GenericResult<Unit> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        return try {
            moodService.saveMoodSettings(participantId, moodSettings)
            updateSettings(moodSettings)
            GenericResult.Success(Unit)
        } catch (e: Exception) {
            Log.error(e)
            GenericResult.Failure(e)
        }
    }

    override suspend fun setTrackingAsPartOfMeasurement(
        isPartOfMeasurement: Boolean
    ): GenericResult<Unit> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        // currentSettings builds a new MoodSettings on each read, so changing it touches no stored
        // flag until the save succeeds.
        val moodSettings = currentSettings
        moodSettings.withSkinMeasures = isPartOfMeasurement
        return try {
            moodService.saveMoodSettings(participantId, moodSettings)
            this.isPartOfMeasurement = isPartOfMeasurement
            GenericResult.Success(Unit)
        } catch (e: Exception) {
            GenericResult.Failure(e)
        }
    }

    override suspend fun toggleMoodTracking(): GenericResult<Unit> {
        // The opposite of the stored flag. It is sent first and kept locally only on success.
        val newValue = !hasEnabledTracking
        val moodSettings = currentSettings
        moodSettings.isEnabled = newValue
        val sendResult = sendMoodSettings(moodSettings)
        if (sendResult is GenericResult.Success) {
            // sendMoodSettings has already stored this value through updateSettings, so this
            // writes it again.
            hasEnabledTracking = newValue
        }
        return sendResult
    }

    override suspend fun getMoodHistoryForMonth(
        year: Int,
        month: Int
    ): GenericResult<List<MoodHistory>> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        // A month outside 1..12 throws DateTimeException, which is not caught here.
        val date = LocalDate.of(year, month, 1)
        val dateFrom = date.format(DateTimeFormat.DATE_FORMATTER)
        // Finds the month's last day from its length. For example, February in a leap year gives
        // day 29.
        val dateTo =
            date.withDayOfMonth(date.month.length(date.isLeapYear)).format(DateTimeFormat.DATE_FORMATTER)
        return try {
            val moodHistoryItems =
                moodService.getMoodHistory(participantId, dateFrom, dateTo).moodHistory
            GenericResult.Success(moodHistoryItems)
        } catch (e: Exception) {
            GenericResult.Failure(e)
        }
    }

    /**
     * The days from startDate to endDate (both included) as the backend stores them.
     */
    override suspend fun getHistory(startDate: LocalDate, endDate: LocalDate): GenericResult<List<MoodHistory>> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        return try {
            // Both ends are formatted with the same formatter and passed on as given, with no
            // check on their order.
            GenericResult.Success(
                moodService.getMoodHistory(participantId, startDate.format(DateTimeFormat.DATE_FORMATTER), endDate.format(DateTimeFormat.DATE_FORMATTER)).moodHistory
            )
        } catch (e: Throwable) {
            GenericResult.Failure(e)
        }
    }
}
