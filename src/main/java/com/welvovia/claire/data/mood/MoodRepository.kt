package com.welvovia.claire.data.mood

import com.welvovia.claire.core.utils.GenericResult
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Backend calls are suspend functions returning GenericResult. sendMoodHistory() with no argument
 * pushes unsyncedDays, while the overload saves one given day. Settings reads, shouldSend and
 * updateSettings are synchronous. Callers therefore check the result rather than rely on a call
 * reaching the backend.
 */
interface MoodRepository {

    /**
     * [OffsetDateTime] of the last date history has been updated.
     */
    var dateLastEnteredData: OffsetDateTime?

    /**
     * Current state to check if the mood feature is currently unlocked or not.
     */
    fun isFeatureUnlocked(): Boolean

    /**
     * Boolean which indicated if the current standalone mood feature is enabled or not
     */
    fun isTrackingEnabled(): Boolean

    /**
     * Holds all unsynced days which should be send to the backend.
     */
    var unsyncedDays: List<MoodHistory>

    /**
     * Boolean which indicates if the current standalone mood feature should send mood data to the backend.
     */
    val isPartOfMeasurement: Boolean

    /**
     * Read-only here. A change goes through toggleMoodTracking, updateSettings or
     * updateCurrentSetting.
     */
    val hasEnabledTracking: Boolean

    /**
     * Get the current mood day based on the given date.
     *
     * @param date The date of which the mood data should be retrieved.
     * @return [GenericResult] holding the [MoodHistory] of the given date.
     */
    suspend fun getMoodHistory(date: LocalDate): GenericResult<MoodHistory?>

    /**
     * Month-wide counterpart of getMoodHistory(date), returning a list of days instead of one.
     * Year and month are plain Ints, so callers and implementation must agree on month numbering.
     */
    suspend fun getMoodHistoryForMonth(
        year: Int,
        month: Int
    ): GenericResult<List<MoodHistory>>

    /**
     * Boolean which indicates if the given STAR participant should send their mood to the backend when they enter their measurements.
     */
    suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean): GenericResult<Unit>

    /**
     * Boolean which indicates of the STAR participant unwantedly disabled the standalone mood feature.
     */
    fun shouldSend(): Boolean

    /**
     * Sets the new standalone mood settings of the STAR participant.
     *
     * @param settings The new settings which should be set
     */
    fun updateSettings(settings: MoodSettings?)

    /**
     * Updates current mood settings based on a API call
     */
    fun updateCurrentSetting()

    /**
     * Saves a new [moodHistory] date or overrides an the saved mood data of an existing registered mood day.
     *
     * @param moodHistory The new mood data which should be saved.
     */
    suspend fun sendMoodHistory(moodHistory: MoodHistory): GenericResult<Unit>

    /**
     * Syncs all unsynced days to the backend.
     */
    suspend fun sendMoodHistory(): GenericResult<Unit>

    /**
     * Method to toggle the mood tracking and inform the backend about the new state.
     */
    suspend fun toggleMoodTracking(): GenericResult<Unit>

    suspend fun getHistory(startDate: LocalDate, endDate: LocalDate): GenericResult<List<MoodHistory>>
}
