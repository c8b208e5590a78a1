/*
 * Keeps allergy-tracking settings, the allergen list and a queue of unsent history days in app
 * preferences, and syncs them with a remote allergy service. Every property reads or writes its
 * preference key on each access, and currentSettings builds a fresh snapshot from those values.
 * Changes to settings are saved remotely first, and local preferences are updated through
 * updateSettings only after that save succeeds. Some history reads wrap errors in GenericResult,
 * while the other remote calls let exceptions reach the caller.
 */
package com.welvovia.claire.data.allergy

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

class AllergyRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP")
    private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    internal val authenticator: Authenticator
) : AllergyRepository {

    /**
     * Built lazily on first use, so the service is not created until a remote call is made.
     */
    private val allergyService by lazy {
        AllergyService.create(
            networkConfig,
            networkChecker,
            authenticator
        )
    }

    private val isFeatureEnabled: Boolean
        get() = userPreferences.isFeatureEnabled(FeatureType.ALLERGY_TRACKING)

    override fun isFeatureUnlocked(): Boolean =
        userPreferences.isFeatureUnlocked(FeatureType.ALLERGY_TRACKING)

    /**
     * With no stored value this returns true, so tracking counts as enabled until something writes
     * the key.
     */
    override val hasEnabledTracking: Boolean
        get() = appPreferences.get("ALLERGY_HAS_ENABLED_TRACKING", true)

    private fun setHasEnabledTracking(value: Boolean) {
        appPreferences["ALLERGY_HAS_ENABLED_TRACKING"] = value
    }

    override val isPartOfMeasurement: Boolean
        get() = appPreferences.get("ALLERGY_IS_PART_OF_MEASUREMENT", true)

    private fun setPartOfMeasurement(value: Boolean) {
        appPreferences["ALLERGY_IS_PART_OF_MEASUREMENT"] = value
    }

    /**
     * Both the feature flag from user preferences and the user's own switch must be true.
     */
    override fun isTrackingEnabled(): Boolean =
        isFeatureEnabled && hasEnabledTracking

    /**
     * True when at least one item in any group is selected; for example, groups with zero and one
     * selected items give a count of 1, so the result is true. Each access deserializes the whole
     * list again.
     */
    override val allergiesProvided: Boolean
        get() =
            allergies.map { group -> group.items.filter { it.isSelected } }.flatten().count() > 0

    override val numberOfAllergens: Int
        get() = allergies.map { it.items }.flatten().filter { it.isSelected }.count()

    /**
     * Read back through a Gson type token, so the generic element type survives; a missing key
     * yields an empty list.
     */
    override var allergies: List<AllergyItemGroup>
        get() = appPreferences.getObject(
            key = "ALLERGY_ALLERGIES",
            defaultValue = listOf(),
            type = object : TypeToken<List<AllergyItemGroup>>() {}.type
        )
        set(value) = appPreferences.setObject(
            key = "ALLERGY_ALLERGIES",
            value = value
        )

    override var dateLastEnteredData: OffsetDateTime?
        get() = appPreferences.getObject(
            key = "ALLERGY_DATE_LAST_ENTERED_DATA",
            defaultValue = null,
            type = object : TypeToken<@JvmSuppressWildcards OffsetDateTime?>() {}.type
        )
        set(value) = appPreferences.setObject(
            key = "ALLERGY_DATE_LAST_ENTERED_DATA",
            value = value
        )

    override var lastEnteredData: AllergyInfo?
        get() = appPreferences.getObject(
            key = "ALLERGY_LAST_ENTERED_DATA",
            defaultValue = null,
            type = object : TypeToken<@JvmSuppressWildcards AllergyInfo?>() {}.type
        )
        set(value) = appPreferences.setObject(
            key = "ALLERGY_LAST_ENTERED_DATA",
            value = value
        )

    /**
     * Holds days that still need uploading; shouldSend reports whether it is non-empty, and the
     * retry overload of sendAllergyHistory drains it.
     */
    override var unsyncedDays: List<AllergyHistory>
        get() = appPreferences.getObject(
            key = "ALLERGY_UNSYNCED_DAYS",
            defaultValue = listOf(),
            type = object : TypeToken<List<AllergyHistory>>() {}.type
        )
        set(value) = appPreferences.setObject(
            key = "ALLERGY_UNSYNCED_DAYS",
            value = value
        )

    /**
     * A new object on every access, so changing its fields does not touch stored preferences until
     * updateSettings or a setter writes them.
     */
    private val currentSettings: AllergySettings
        get() = AllergySettings(
            isEnabled = hasEnabledTracking,
            withSkinMeasures = isPartOfMeasurement,
            allergies = allergies
        )

    /**
     * Tracking is switched off when no allergen is selected. For example, stored tracking true
     * with zero selected items writes false, and updateSettings then stores every allergen as
     * deselected.
     */
    override fun updateCurrentSetting() {
        setHasEnabledTracking(allergiesProvided && hasEnabledTracking)
        updateSettings(currentSettings)
    }

    override fun updateSettings(settings: AllergySettings?) {
        // A null settings object leaves both flags true.
        setHasEnabledTracking(settings?.isEnabled != false)
        setPartOfMeasurement(settings?.withSkinMeasures != false)
        // This reads the flag that was just written above, so the two steps must stay in this
        // order.
        allergies =
            if (hasEnabledTracking.not()) {
                // With tracking disabled every allergen is stored as deselected
                settings?.allergies?.map { group ->
                    AllergyItemGroup(
                        group.id,
                        group.name,
                        group.priority,
                        group.items.map { item -> Allergen(item.id, item.name, false) }
                    )
                }.orEmpty()
            } else {
                settings?.allergies.orEmpty()
            }
    }

    override fun shouldSend(): Boolean {
        return unsyncedDays.any()
    }

    override suspend fun sendAllergyHistory(allergyHistory: AllergyHistory) {
        // Stored before the upload, so it is kept even if the upload throws.
        lastEnteredData = allergyHistory.allergyInfo
        sendAllergyHistory(listOf(allergyHistory))
    }

    override suspend fun sendAllergyHistory() {
        // Retries every queued day with exceptions suppressed. Failures are logged and the day
        // stays queued.
        sendAllergyHistory(unsyncedDays, false)
    }

    private suspend fun sendAllergyHistory(
        allergyHistoryItems: List<AllergyHistory>,
        throwExceptions: Boolean = true
    ) {
        // Works on a copy of the queue and writes it back once at the end. A rethrown exception
        // skips that write-back, so the stored queue stays as it was.
        val allUnsyncedDays = unsyncedDays.toMutableList()
        allergyHistoryItems.forEach { allergyHistory ->
            try {
                val participantId = userPreferences.participantId!!
                allergyService.saveAllergyHistory(participantId, allergyHistory)
            } catch (e: Exception) {
                if (throwExceptions) throw e
                Log.error(e)
                // Skips the removal below, so a day that failed to send remains in the queue.
                return@forEach
            }

            try {
                allUnsyncedDays.removeAll { it.dateString == allergyHistory.dateString }
            } catch (e: Exception) {
                if (throwExceptions) throw e
                Log.error(e)
            }
        }

        unsyncedDays = allUnsyncedDays
    }

    override suspend fun getAllergyHistory(date: LocalDate): GenericResult<AllergyHistory?> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        // The same date is used as both start and end, so at most one day is requested; the first
        // entry, or null if there is none, becomes the success value.
        val dateString = date.format(DateTimeFormat.DATE_FORMATTER)
        return try {
            val allergyHistory =
                allergyService.getAllergyHistory(participantId, dateString, dateString)
                    .allergyHistory
                    .firstOrNull()
            GenericResult.Success(allergyHistory)
        } catch (e: Throwable) {
            GenericResult.Failure(e)
        }
    }

    override suspend fun sendAllergySelection(allergyCategories: List<AllergyCategory>?) {
        // A null list changes nothing and sends nothing.
        allergyCategories?.let { categories ->
            allergies = categories.map { category ->
                AllergyItemGroup(
                    category.id,
                    category.name,
                    category.priority,
                    category.items.map { Allergen(it.item.id, it.item.name, it.selected) }
                )
            }
            // Clears the flag when the new selection has no selected allergen.
            setHasEnabledTracking(hasEnabledTracking && allergiesProvided)
            sendAllergySettings(currentSettings)
        }
    }

    override suspend fun getAllergySettings(): AllergySettings? {
        val participantId = userPreferences.participantId!!
        val country = userPreferences.countryOrDefault
        // The country ISO code is uppercased before the request, for example "de" becomes "DE".
        return allergyService.getAllergens(participantId, country.isoCode.uppercase())
    }

    private suspend fun sendAllergySettings(allergySettings: AllergySettings) {
        try {
            val participantId = userPreferences.participantId!!
            allergyService.saveAllergySettings(participantId, allergySettings)
            // Local preferences are updated only after a successful save, and they mirror exactly
            // what was sent.
            updateSettings(allergySettings)
        } catch (e: Exception) {
            Log.error(e)
            throw e
        }
    }

    override suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean) {
        val newSettings = currentSettings
        // This changes only the snapshot. The local flag is written after the remote save returns,
        // so a failed save leaves it unchanged.
        newSettings.withSkinMeasures = isPartOfMeasurement
        val participantId = userPreferences.participantId!!
        allergyService.saveAllergySettings(participantId, newSettings)
        setPartOfMeasurement(isPartOfMeasurement)
    }

    override suspend fun toggleAllergyTracking() {
        // Inverts the stored flag. If sendAllergySettings throws, neither the remote value nor the
        // local value changes.
        val enableTracking = hasEnabledTracking.not()
        val newSettings = currentSettings.also {
            it.isEnabled = enableTracking
        }
        sendAllergySettings(newSettings)
        setHasEnabledTracking(enableTracking)
    }

    override suspend fun getAllergyHistoryForMonth(year: Int, month: Int): List<AllergyHistory> {
        val participantId = userPreferences.participantId!!
        // LocalDate.of throws if the month is outside 1..12.
        val start = LocalDate.of(year, month, 1)
        // Last day of the month, taking leap years into account; for example, year 2024 and month
        // 2 give February 29.
        val end = start.withDayOfMonth(start.month.length(start.isLeapYear))

        return allergyService.getAllergyHistory(
            participantId,
            start.format(DateTimeFormat.DATE_FORMATTER),
            end.format(DateTimeFormat.DATE_FORMATTER)
        ).allergyHistory
    }

    /**
     * The days from startDate to endDate (both included) as the backend stores them.
     */
    override suspend fun getHistory(startDate: LocalDate, endDate: LocalDate): GenericResult<List<AllergyHistory>> {
        // A missing participant id is returned as a Failure instead of throwing, unlike the
        // methods above that use !!.
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        return try {
            GenericResult.Success(
                allergyService.getAllergyHistory(participantId, startDate.format(DateTimeFormat.DATE_FORMATTER), endDate.format(DateTimeFormat.DATE_FORMATTER)).allergyHistory
            )
        } catch (e: Throwable) {
            GenericResult.Failure(e)
        }
    }
}
