/*
 * Keeps dermatitis tracking settings, the last-entered date and selection, and a queue of days not
 * yet uploaded in the app preferences store, and calls a remote service for history and settings.
 * Preference reads fall back to true, null or an empty list when a key was never written. Every
 * network method first needs userPreferences.participantId and returns a Failure without calling
 * the service when it is null. The suspend settings methods write the local flags only after the
 * service call returns without throwing. Uploads remove each sent day from a copy of the unsynced
 * queue, matched by dateString, and write that copy back once at the end.
 */
package com.welvovia.claire.data.dermatitis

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

class DermatitisRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP") private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    private val authenticator: Authenticator
) : DermatitisRepository {
    object PreferenceKeys {
        const val HAS_ENABLED_TRACKING = "DERMATITIS_HAS_ENABLED_TRACKING"
        const val MEASURE_TRACKING_ENABLED = "DERMATITIS_IS_PART_OF_MEASUREMENT"
        const val LAST_SELECTION = "DERMATITIS_LAST_SELECTION"
        const val DATE_LAST_ENTERED_DATA = "DERMATITIS_DATE_LAST_ENTERED_DATA"
        const val UNSYNCED_DAYS = "DERMATITIS_UNSYNCED_DAYS"
    }

    /**
     * Created on first access, so the service is not built until a network method needs it.
     */
    private val dermatitisService by lazy {
        DermatitisService.create(networkConfig, networkChecker, authenticator)
    }

    /**
     * Both the account-level feature flag and the local switch must be true; either one being
     * false turns tracking off.
     */
    override fun isTrackingEnabled(): Boolean {
        return isFeatureEnabled() && hasEnabledTracking
    }

    private fun isFeatureEnabled(): Boolean {
        return userPreferences.isFeatureEnabled(FeatureType.ATOPIC_DERMATIT)
    }

    override fun isFeatureUnlocked(): Boolean {
        return userPreferences.isFeatureUnlocked(FeatureType.ATOPIC_DERMATIT)
    }

    /**
     * Defaults to true, so tracking counts as switched on locally until something writes false.
     */
    override val hasEnabledTracking: Boolean get() = appPreferences.get(
        PreferenceKeys.HAS_ENABLED_TRACKING,
        true
    )

    private fun setHasEnabledTracking(value: Boolean) = appPreferences.set(
        PreferenceKeys.HAS_ENABLED_TRACKING,
        value
    )

    override fun isPartOfMeasurement(): Boolean = appPreferences.get(
        PreferenceKeys.MEASURE_TRACKING_ENABLED,
        true
    )

    private fun setPartOfMeasurement(value: Boolean) = appPreferences.set(
        PreferenceKeys.MEASURE_TRACKING_ENABLED,
        value
    )

    /**
     * Stored as a serialized object read back through a TypeToken; null when nothing was saved.
     */
    override var dateLastEnteredData: OffsetDateTime?
        get() = appPreferences.getObject(
            PreferenceKeys.DATE_LAST_ENTERED_DATA,
            null,
            object : TypeToken<OffsetDateTime>() {

            }.type
        )
        set(date) {
            appPreferences.setObject(PreferenceKeys.DATE_LAST_ENTERED_DATA, date)
        }

    override var dataLastEnteredSelection: DermatitisHistory?
        get() = appPreferences.getObject(
            PreferenceKeys.LAST_SELECTION,
            null,
            object : TypeToken<DermatitisHistory>() {

            }.type
        )
        set(dermatitisHistory) {
            appPreferences.setObject(PreferenceKeys.LAST_SELECTION, dermatitisHistory)
        }

    /**
     * Empty list when the key is missing; in this class entries are only removed from it, by the
     * batch upload below.
     */
    override var unsyncedDays: List<DermatitisHistory>
        get() = appPreferences.getObject(
            PreferenceKeys.UNSYNCED_DAYS,
            listOf(),
            object : TypeToken<List<DermatitisHistory>>() {

            }.type
        )
        set(value) {
            appPreferences.setObject(PreferenceKeys.UNSYNCED_DAYS, value)
        }

    /**
     * A fresh snapshot of the two stored flags; callers change fields on it before sending, which
     * does not touch preferences.
     */
    private fun getCurrentSettings(): DermatitisSettings {
        return DermatitisSettings(hasEnabledTracking, isPartOfMeasurement())
    }

    /**
     * A null settings resets both stored flags to their default of true.
     */
    override fun updateSettings(settings: DermatitisSettings?) {
        setHasEnabledTracking(settings?.isEnabled ?: true)
        setPartOfMeasurement(settings?.withSkinMeasures ?: true)
    }

    override suspend fun getDermatitisHistory(
        fromDate: LocalDate,
        toDate: LocalDate
    ): GenericResult<List<DermatitisHistory>> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        val from = fromDate.format(DateTimeFormat.DATE_FORMATTER)
        val to = toDate.format(DateTimeFormat.DATE_FORMATTER)

        try {
            val result = dermatitisService.getDermatitisHistory(participantId, from, to)
            return GenericResult.Success(result.dermatitisHistory)
        } catch (ex: Throwable) {
            return GenericResult.Failure(ex)
        }

    }

    override suspend fun sendDermatitisHistory(dermatitisHistory: DermatitisHistory): GenericResult<Unit> {
        // Uses the default throwExceptions = true, so a service error is rethrown to the caller
        // and the unsynced queue is not rewritten.
        return sendDermatitisHistory(listOf(dermatitisHistory))
    }

    private suspend fun sendDermatitisHistory(
        dermatitisHistoryItems: List<DermatitisHistory>,
        throwExceptions: Boolean = true
    ): GenericResult<Unit> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        // Removal matches on dateString, so if two queued entries share the sent item's
        // dateString, one successful upload drops both.
        val list = unsyncedDays.toMutableList()
        var hasLoggedError = false

        dermatitisHistoryItems.forEach { dermatitisHistory ->
            try {
                dermatitisService.saveDermatitisHistory(participantId, dermatitisHistory)
            } catch (e: Exception) {
                // In throwing mode the first failure ends the loop and skips the write-back;
                // otherwise the error is logged, the day stays queued and the loop moves on.
                if (throwExceptions) throw e
                hasLoggedError = true
                Log.error(e)
                return@forEach
            }
            try {
                list.removeAll { it.dateString == dermatitisHistory.dateString }
            } catch (e: Exception) {
                if (throwExceptions) throw e
                hasLoggedError = true
                Log.error(e)
            }
        }
        // Written even when some items failed, so only the successfully sent days leave the queue.
        unsyncedDays = list
        // One failed item makes the whole result a Failure, even if the others were saved.
        if (hasLoggedError) return GenericResult.Failure(IllegalArgumentException("Error uploading dermatitis history"))
        else return GenericResult.Success(Unit)
    }

    private suspend fun sendSettings(settings: DermatitisSettings?): GenericResult<Unit> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        try {
            // A null settings throws at the !! and is caught below, logged and returned as a
            // Failure; local flags change only after the save succeeds.
            dermatitisService.saveSettings(participantId, settings!!)
            updateSettings(settings)
            return GenericResult.Success(Unit)
        } catch (e: Exception) {
            Log.error(e)
            return GenericResult.Failure(e)
        }
    }

    override suspend fun setTrackingAsPartOfMeasurement(
        isPartOfMeasurement: Boolean
    ): GenericResult<Unit> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        // Sends the stored tracking flag together with the new measurement flag, so the server
        // receives the full settings object.
        val settings = getCurrentSettings()
        settings.withSkinMeasures = isPartOfMeasurement
        return try {
            dermatitisService.saveSettings(participantId, settings)
            setPartOfMeasurement(isPartOfMeasurement)
            GenericResult.Success(Unit)
        } catch (e: Exception) {
            GenericResult.Failure(e)
        }
    }

    override suspend fun toggleTracking(): GenericResult<Unit> {
        // Example: with the stored flag true, settings go out with isEnabled false; sendSettings
        // already stores the new values on success, and on Failure the flag stays true.
        val newValue = !hasEnabledTracking
        val settings = getCurrentSettings()
        settings.isEnabled = newValue
        val result = sendSettings(settings)
        if (result is GenericResult.Success) setHasEnabledTracking(newValue)
        return result
    }
}
