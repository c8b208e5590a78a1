package com.welvovia.claire.data.daysy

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

class DaysyRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP") private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    private val authenticator: Authenticator,
) : DaysyRepository {

    private val daysyService by lazy {
        DaysyService.create(networkConfig, networkChecker, authenticator)
    }

    override fun isTrackingEnabled(): Boolean = isFeatureEnabled && hasEnabledTracking

    private val isFeatureEnabled get() = userPreferences.isFeatureEnabled(FeatureType.DAYSY_TRACKING)

    override fun isFeatureUnlocked(): Boolean = userPreferences.isFeatureUnlocked(FeatureType.DAYSY_TRACKING)

    override val hasEnabledTracking: Boolean
        get() = appPreferences.get(
            DAYSY_HAS_ENABLED_TRACKING,
            defaultValue = true
        )

    private fun setHasEnabledTracking(value: Boolean) {
        appPreferences.set(DAYSY_HAS_ENABLED_TRACKING, value)
    }

    override val isPartOfMeasurement: Boolean
        get() = appPreferences.get(
            key = DAYSY_IS_PART_OF_MEASUREMENT,
            defaultValue = true
        )

    private fun setPartOfMeasurement(value: Boolean) {
        appPreferences.set(DAYSY_IS_PART_OF_MEASUREMENT, value)
    }

    override var canPresentRedLedDialog: Boolean
        get() = appPreferences.get(CAN_PRESENT_RED_LED_DIALOG, true)
        set(value) {
            appPreferences.set(CAN_PRESENT_RED_LED_DIALOG, value)
        }

    override var canPresentPurpleLedDialog: Boolean
        get() = appPreferences.get(CAN_PRESENT_PURPLE_LED_DIALOG, true)
        set(value) {
            appPreferences.set(CAN_PRESENT_PURPLE_LED_DIALOG, value)
        }

    override var dateLastEnteredData: OffsetDateTime?
        get() {
            val dateType = object : TypeToken<OffsetDateTime>() {}.type
            return appPreferences.getObject(
                DAYSY_DATE_LAST_ENTERED_DATA,
                defaultValue = null,
                type = dateType
            )
        }
        set(value) {
            appPreferences.setObject(DAYSY_DATE_LAST_ENTERED_DATA, value)
        }

    override var dataLastEnteredSelection: DaysyHistory?
        get() {
            val dateType = object : TypeToken<DaysyHistory?>() {}.type
            return appPreferences.getObject(
                DAYSY_LAST_SELECTION,
                defaultValue = null,
                type = dateType
            )
        }
        set(value) {
            appPreferences.setObject(DAYSY_LAST_SELECTION, value)
        }

    override var unsyncedDays: List<DaysyHistory>
        get() {
            val dateType = object : TypeToken<List<DaysyHistory>>() {}.type
            return appPreferences.getObject(
                DAYSY_UNSYNCED_DAYS,
                defaultValue = emptyList(),
                type = dateType
            )
        }
        set(value) {
            appPreferences.setObject(DAYSY_UNSYNCED_DAYS, value)
        }

    private val currentSettings
        get() = DaysySettings(
            isEnabled = hasEnabledTracking,
            withSkinMeasures = isPartOfMeasurement
        )

    override fun updateSettings(settings: DaysySettings?) {
        setHasEnabledTracking(settings?.isEnabled ?: true)
        setPartOfMeasurement(settings?.withSkinMeasures ?: true)
    }

    override suspend fun getHistory(
        fromDate: LocalDate,
        toDate: LocalDate
    ): GenericResult<List<DaysyHistory>> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        val fromDateString: String = fromDate.format(DateTimeFormat.DATE_FORMATTER)
        val toDateString: String = toDate.format(DateTimeFormat.DATE_FORMATTER)
        return kotlin.runCatching {
            val history = daysyService.getHistory(
                participantId = participantId,
                fromDate = fromDateString,
                toDate = toDateString
            )
            history.daysyHistory
        }.fold(
            onSuccess = { GenericResult.Success(it) },
            onFailure = { GenericResult.Failure(throwable = it) }
        )

    }

    override suspend fun sendHistory(daysyHistory: DaysyHistory): GenericResult<Unit> {
        return sendHistory(
            historyItems = listOf(daysyHistory),
            throwExceptions = true
        )
    }

    private suspend fun sendHistory(
        historyItems: List<DaysyHistory>,
        throwExceptions: Boolean
    ): GenericResult<Unit> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        val mutableUnsyncedDays = unsyncedDays.toMutableList()
        var hasFailed = false
        historyItems.forEach { item ->
            try {
                daysyService.saveHistory(participantId, item)
                mutableUnsyncedDays.removeAll { d -> d.dateString == item.dateString }
            } catch (e: Exception) {
                if (throwExceptions) {
                    throw e
                } else {
                    Log.error(e)
                    hasFailed = true
                }
            }
        }
        unsyncedDays = mutableUnsyncedDays
        return if (hasFailed) {
            GenericResult.Failure(IllegalArgumentException("Error uploading daysy history"))
        } else {
            GenericResult.Success(Unit)
        }
    }

    private suspend fun sendSettings(
        settings: DaysySettings
    ): GenericResult<Unit> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        return try {
            daysyService.saveSettings(participantId, settings)
            updateSettings(settings)
            GenericResult.Success(Unit)
        } catch (e: Exception) {
            Log.error(e)
            GenericResult.Failure(throwable = e)
        }
    }

    override suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean): GenericResult<Unit> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        val settings = currentSettings
        settings.withSkinMeasures = isPartOfMeasurement
        return try {
            daysyService.saveSettings(participantId, settings)
            setPartOfMeasurement(isPartOfMeasurement)
            GenericResult.Success(Unit)
        } catch (e: Exception) {
            GenericResult.Failure(throwable = e)
        }
    }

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

    override suspend fun getHistoryForMonth(
        year: Int,
        month: Int
    ): GenericResult<List<DaysyHistory>> {
        val participantId = userPreferences.participantId
            ?: return GenericResult.Failure(IllegalStateException("No participantId"))
        val firstDay = LocalDate.of(year, month, 1)
        val firstDayFormated = firstDay.format(DateTimeFormat.DATE_FORMATTER)
        val lastDay: LocalDate = firstDay.withDayOfMonth(firstDay.month.length(firstDay.isLeapYear))
        val lastDayFormated = lastDay.format(DateTimeFormat.DATE_FORMATTER)
        return try {
            val history = daysyService.getHistory(participantId, firstDayFormated, lastDayFormated)
            GenericResult.Success(history.daysyHistory)
        } catch (e: Exception) {
            GenericResult.Failure(throwable = e)
        }
    }

    companion object {
        private const val DAYSY_HAS_ENABLED_TRACKING = "DAYSY_HAS_ENABLED_TRACKING"
        private const val DAYSY_IS_PART_OF_MEASUREMENT = "DAYSY_IS_PART_OF_MEASUREMENT"
        private const val CAN_PRESENT_RED_LED_DIALOG = "CAN_PRESENT_RED_LED_DIALOG"
        private const val CAN_PRESENT_PURPLE_LED_DIALOG = "CAN_PRESENT_PURPLE_LED_DIALOG"
        private const val DAYSY_DATE_LAST_ENTERED_DATA = "DAYSY_DATE_LAST_ENTERED_DATA"
        private const val DAYSY_LAST_SELECTION = "DAYSY_LAST_SELECTION"
        private const val DAYSY_UNSYNCED_DAYS = "DAYSY_UNSYNCED_DAYS"
    }
}
