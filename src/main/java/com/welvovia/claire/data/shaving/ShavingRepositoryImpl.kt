/*
 * Keeps the shaving-tracking settings and locally held shaving entries in the app preferences, and
 * sends history and settings to a remote shaving service for the current participant. The
 * preference getters fall back to defaults when a key is missing: tracking and measurement default
 * to on, beard style to NONE and the unsynced list to empty. The private setters run only after a
 * remote save succeeds, or through updateSettings. Every remote call except updateShavingInfo
 * first needs userPreferences.participantId and returns a GenericResult.Failure when it is null.
 */
package com.welvovia.claire.data.shaving

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.DateTimeFormat
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.data.shaving.models.ShavingData
import com.welvovia.claire.data.shaving.models.ShavingHistory
import com.welvovia.claire.data.shaving.models.ShavingSettings
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Named

class ShavingRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP") private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    internal val authenticator: Authenticator
): ShavingRepository {
    companion object {
        private const val SHAVING_HAS_ENABLED_TRACKING = "SHAVING_HAS_ENABLED_TRACKING"
        private const val SHAVING_IS_PART_OF_MEASUREMENT = "SHAVING_IS_PART_OF_MEASUREMENT"

        private const val SHAVING_LAST_SELECTION = "SHAVING_LAST_SELECTION"
        private const val SHAVING_DATE_LAST_ENTERED_DATA = "SHAVING_DATE_LAST_ENTERED_DATA"
        private const val SHAVING_BEARD_STYLE = "SHAVING_BEARD_STYLE"

        private const val SHAVING_UNSYNCED_DAYS = "SHAVING_UNSYNCED_DAYS"
    }

    /**
     * The service is built on first use, so the network config, checker and authenticator are only
     * used when a remote call is first made.
     */
    private val shavingService: ShavingService by lazy {
        ShavingService.create(networkConfig, networkChecker, authenticator)
    }

    /**
     * Both must hold: the user-level feature flag and the local switch. Because the local switch
     * defaults to true, an enabled feature counts as tracked until the user turns tracking off.
     */
    override fun isTrackingEnabled(): Boolean =
        isFeatureEnabled && hasEnabledTracking

    private val isFeatureEnabled: Boolean
        get() = userPreferences.isFeatureEnabled(FeatureType.SHAVING_TRACKING)

    override fun isFeatureUnlocked(): Boolean =
        userPreferences.isFeatureUnlocked(FeatureType.SHAVING_TRACKING)

    override val hasEnabledTracking: Boolean
        get() = appPreferences.get(SHAVING_HAS_ENABLED_TRACKING, true)

    private fun setHasEnabledTracking(value: Boolean) {
        appPreferences[SHAVING_HAS_ENABLED_TRACKING] = value
    }

    override val isPartOfMeasurement: Boolean
        get() = appPreferences.get(SHAVING_IS_PART_OF_MEASUREMENT, true)

    private fun setPartOfMeasurement(value: Boolean) {
        appPreferences[SHAVING_IS_PART_OF_MEASUREMENT] = value
    }

    /**
     * Read back through a TypeToken so the stored JSON becomes a BeardStyle. A missing key gives
     * NONE.
     */
    override val beardStyle: BeardStyle
        get() = appPreferences.getObject(SHAVING_BEARD_STYLE, BeardStyle.NONE, object : TypeToken<BeardStyle>() {}.type)

    private fun setBeardStyle(value: BeardStyle) {
        appPreferences.setObject(SHAVING_BEARD_STYLE, value)
    }

    override var dateLastEnteredData: OffsetDateTime?
        get() = appPreferences.getObject(SHAVING_DATE_LAST_ENTERED_DATA, null, object : TypeToken<OffsetDateTime>() {}.type)
        set(value) {
            appPreferences.setObject(SHAVING_DATE_LAST_ENTERED_DATA, value)
        }

    override var dataLastEnteredSelection: ShavingHistory?
        get() = appPreferences.getObject(SHAVING_LAST_SELECTION, null, object : TypeToken<ShavingHistory>() {}.type)
        set(value) {
            appPreferences.setObject(SHAVING_LAST_SELECTION, value)
        }

    /**
     * Each read deserializes a new list. Changing the stored value therefore means assigning a
     * whole list, as sendShavingHistory does.
     */
    override var unsyncedDays: List<ShavingHistory>
        get() = appPreferences.getObject(SHAVING_UNSYNCED_DAYS, emptyList(), object : TypeToken<List<ShavingHistory>>() {}.type)
        set(value) {
            appPreferences.setObject(SHAVING_UNSYNCED_DAYS, value)
        }

    /**
     * A new ShavingSettings is built from the stored values on every access. Callers can change
     * its fields and send it without touching the stored values until a save succeeds.
     */
    private val currentSettings: ShavingSettings
        get() = ShavingSettings(
            isEnabled = hasEnabledTracking,
            withSkinMeasures = isPartOfMeasurement,
            beardStyle = beardStyle
        )

    override suspend fun updateShavingInfo(shavingData: ShavingData) {
        shavingService.updateShavingInfo(shavingData)
    }

    /**
     * A null argument resets all three stored values to their defaults: enabled, part of
     * measurement and NONE.
     */
    override fun updateSettings(settings: ShavingSettings?) {
        setHasEnabledTracking(settings?.isEnabled ?: true)
        setPartOfMeasurement(settings?.withSkinMeasures ?: true)
        setBeardStyle(settings?.beardStyle ?: BeardStyle.NONE)
    }

    override suspend fun getShavingHistory(
        fromDate: LocalDate,
        toDate: LocalDate
    ): GenericResult<List<ShavingHistory>> {
        val participantId = userPreferences.participantId ?: return GenericResult.Failure(IllegalStateException("No participantId"))

        // Both bounds are turned into strings with the shared DATE_FORMATTER before they go into
        // the request.
        val from = fromDate.format(DateTimeFormat.DATE_FORMATTER)
        val to = toDate.format(DateTimeFormat.DATE_FORMATTER)

        // Any Throwable from the call or from reading the response becomes a Failure instead of
        // propagating.
        return try {
            GenericResult.Success(shavingService.getShavingHistory(participantId, from, to).shavingHistory)
        } catch (e: Throwable) {
            GenericResult.Failure(e)
        }
    }

    override suspend fun sendShavingHistory(shavingHistory: ShavingHistory): GenericResult<Unit> {
        return sendShavingHistory(listOf(shavingHistory))
    }

    private suspend fun sendShavingHistory(historyItems: List<ShavingHistory>, throwExceptions: Boolean = true): GenericResult<Unit> {
        val participantId = userPreferences.participantId ?: return GenericResult.Failure(IllegalStateException("No participantId"))

        val unsynced = unsyncedDays.toMutableList()
        var hadError = false
        for (history in historyItems) {
            try {
                shavingService.saveShavingHistory(participantId, history)

                // Remove elements with the same date string
                unsynced.removeAll { it.dateString == history.dateString }
            } catch(e: Exception) {
                if (throwExceptions) {
                    throw e
                } else {
                    Log.error(e)
                    hadError = true
                }
            }
        }

        // The filtered copy replaces the stored list in one write, after all items have been
        // tried.
        unsyncedDays = unsynced

        return if (hadError) {
            GenericResult.Failure(IllegalArgumentException("Error uploading mood history"))
        } else {
            GenericResult.Success(Unit)
        }
    }

    /**
     * On success, updateSettings stores all three fields locally. On failure the error is logged
     * and the local values stay unchanged.
     */
    private suspend fun sendSettings(settings: ShavingSettings): GenericResult<Unit> {
        val participantId = userPreferences.participantId ?: return GenericResult.Failure(IllegalStateException("No participantId"))

        return try {
            shavingService.saveSettings(participantId, settings)
            updateSettings(settings)
            GenericResult.Success(Unit)
        } catch (e: Exception) {
            Log.error(e)
            GenericResult.Failure(e)
        }
    }

    /**
     * Only withSkinMeasures differs from the stored settings. The local flag is written only after
     * the remote save succeeds, and errors here are returned without being logged.
     */
    override suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean): GenericResult<Unit> {
        val participantId = userPreferences.participantId ?: return GenericResult.Failure(IllegalStateException("No participantId"))

        val currentSettings = currentSettings
        currentSettings.withSkinMeasures = isPartOfMeasurement

        return try {
            shavingService.saveSettings(participantId, currentSettings)

            setPartOfMeasurement(isPartOfMeasurement)
            GenericResult.Success(Unit)
        } catch (e: Exception) {
            GenericResult.Failure(e)
        }
    }

    /**
     * Flips the stored flag. For example, a stored true sends settings with isEnabled false. On
     * success sendSettings has already written the settings through updateSettings, and the flag
     * is written again here.
     */
    override suspend fun toggleTracking(): GenericResult<Unit> {
        val isEnabled = !hasEnabledTracking

        val settings = currentSettings
        settings.isEnabled = isEnabled

        val result = sendSettings(settings)
        if (result is GenericResult.Success) {
            setHasEnabledTracking(isEnabled)
        }

        return result
    }

    /**
     * Sends the stored settings with only the beard style replaced. The local style changes only
     * when the send succeeds.
     */
    override suspend fun saveBeardStyle(beardStyle: BeardStyle): GenericResult<Unit> {
        val settings = currentSettings
        settings.beardStyle = beardStyle

        val result = sendSettings(settings)
        if (result is GenericResult.Success) {
            setBeardStyle(beardStyle)
        }

        return result
    }
}
