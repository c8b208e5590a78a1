/*
 * Keeps cycle-tracking state in local preferences and mirrors it to a remote ovulation service
 * built on first use. The methods that change settings read the current values from
 * OvulationPreferences, change some fields, and send the result to the service. They write the new
 * values locally only after that request returns. Flow intensity days waiting in a preferences
 * queue are sent one at a time and leave the queue as each one succeeds. Reads fetch flow
 * intensities by month or date range. The graph-period read fills missing days and caches the
 * padded list in app preferences, keyed by its first and last date.
 */
package com.welvovia.claire.data.ovulation

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.DateTimeFormat
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.utils.startOfGraph
import com.welvovia.claire.data.ovulation.models.Contraception
import com.welvovia.claire.data.ovulation.models.CycleInfluence
import com.welvovia.claire.data.ovulation.models.CycleStatusDay
import com.welvovia.claire.data.ovulation.models.HormoneReplacementTherapy
import com.welvovia.claire.data.ovulation.models.HormoneStatus
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Named

/**
 * networkConfig and networkChecker are not stored as fields; they are only used when the lazy
 * service is created.
 */
class OvulationRepositoryImpl @Inject constructor(
    networkConfig: NetworkConfig,
    networkChecker: ConnectivityInterceptor.NetworkChecker,
    @Named("APP") private val appPreferences: Preferences,
    private val userPreferences: UserPreferences,
    private val ovulationPreferences: OvulationPreferences,
    internal val authenticator: Authenticator
) : OvulationRepository {

    /**
     * Returns true when the signed in user is enabled and opted in
     */
    override fun isTrackingEnabled(): Boolean =
        isFeatureEnabled && ovulationPreferences.hasEnabledCycleTracking

    /**
     * Returns true when the feature is enabled
     */
    override val isFeatureEnabled
        get() = userPreferences.isFeatureEnabled(FeatureType.OVULATION)

    /**
     * Returns true when the feature is unlocked
     */
    override fun isFeatureUnlocked(): Boolean =
        userPreferences.isFeatureUnlocked(FeatureType.OVULATION)

    /**
     * Reads and writes only the local flag and never calls the service, unlike
     * toggleCycleTracking.
     */
    override var hasEnabledTracking: Boolean
        get() = ovulationPreferences.hasEnabledCycleTracking
        set(value) {
            ovulationPreferences.hasEnabledCycleTracking = value
        }

    /**
     * Local only; setTrackingAsPartOfMeasurement is the path that also informs the service.
     */
    override var isPartOfMeasurement: Boolean
        get() = ovulationPreferences.isCycleTrackingPartOfMeasurement
        set(value) {
            ovulationPreferences.isCycleTrackingPartOfMeasurement = value
        }

    /**
     * Only these four fields come from preferences, and a missing average cycle length is sent as
     * 0. Callers override fields on the returned object before sending it.
     */
    private fun getCurrentSettings() = OvulationSettings(
        withHormonalContraception = ovulationPreferences.useHormonalContraception,
        cycleLength = ovulationPreferences.averageCycleLength ?: 0,
        enabled = hasEnabledTracking,
        withSkinMeasures = isPartOfMeasurement
    )

    /**
     * Enables/Disables the cycle tracking for the current user.
     */
    override suspend fun toggleCycleTracking() {
        // Inverts the stored flag, so a stored false sends enabled = true.
        val enabled = !hasEnabledTracking
        val settings = getCurrentSettings().also { it.enabled = enabled }

        // The `!!` throws before any request when no participant id is stored, which leaves the
        // local flag unchanged.
        val participantId = userPreferences.participantId!!
        ovulationService.setSettings(participantId, settings)

        // This runs only if setSettings returned without throwing, so a failed request keeps the
        // old local value.
        this.hasEnabledTracking = enabled
    }

    /**
     * Enables the cycle tracking for the current user.
     */
    override suspend fun enableCycleTracking(
        hormoneStatus: HormoneStatus,
        replacementTherapyList: List<HormoneReplacementTherapy>,
        cycleInfluence: CycleInfluence,
        contraceptionList: List<Contraception>?,
        averageCycleLength: Int
    ) {
        val settings = getCurrentSettings().also {
            it.enabled = true
            it.cycleLength = averageCycleLength
            // Only a list containing NO_ANSWER gives false. A null or empty list gives true,
            // because `null == true` is false and is then negated.
            it.withHormonalContraception = !(contraceptionList?.contains(Contraception.NO_ANSWER) == true)
            it.hormoneStatus = hormoneStatus
            it.hormoneReplacementTherapy = replacementTherapyList
            it.cycleInfluence = cycleInfluence
            it.contraceptionUsage = contraceptionList
            // isMenopause is always derived from hormoneStatus rather than passed in separately.
            it.isMenopause = hormoneStatus.isMenopause()
        }

        val participantId = userPreferences.participantId!!
        ovulationService.setSettings(participantId, settings)

        // These mirror into preferences exactly the values the service just accepted, and the
        // contraception expression matches the one above.
        ovulationPreferences.hasEnabledCycleTracking = true
        ovulationPreferences.averageCycleLength = averageCycleLength
        ovulationPreferences.useHormonalContraception = !(contraceptionList?.contains(Contraception.NO_ANSWER) == true)
        ovulationPreferences.hormoneStatus = hormoneStatus
        ovulationPreferences.hormoneReplacementTherapy = replacementTherapyList
        ovulationPreferences.cycleInfluence = cycleInfluence
        ovulationPreferences.contraceptionUsage = contraceptionList
        ovulationPreferences.isMenopause = hormoneStatus.isMenopause()
    }

    override suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean) {
        // Sends the otherwise unchanged current settings with only withSkinMeasures replaced, then
        // stores the flag locally once the request succeeds.
        val settings = getCurrentSettings().also { it.withSkinMeasures = isPartOfMeasurement }

        val participantId = userPreferences.participantId!!
        ovulationService.setSettings(participantId, settings)

        ovulationPreferences.isCycleTrackingPartOfMeasurement = isPartOfMeasurement
    }

    /**
     * @return true when flow intensities have to be sent to the Ovulation Service
     */
    override fun shouldSendFlowIntensities(): Boolean {
        // True as soon as at least one day is waiting in the queue.
        val unsyncedFlowIntensities = ovulationPreferences.unsyncedFlowIntensities
        return unsyncedFlowIntensities.any()
    }

    /**
     * Sends flow intensities to the ovulation service
     * @param flowIntensityDays are list of flow intensity days to send to the ovulation service
     * @param throwExceptions if you want to handle exceptions yourself
     */
    override suspend fun sendFlowIntensity(
        flowIntensityDays: Array<FlowIntensityDay>,
        throwExceptions: Boolean
    ) {
        val participantId = userPreferences.participantId!!
        // Works on a mutable copy of the queue, so days whose request fails stay queued.
        val unsyncedFlowIntensities = ovulationPreferences.unsyncedFlowIntensities.toMutableList()

        flowIntensityDays.forEach { day ->
            try {
                // Each day is a separate request. With throwExceptions false, one failure does not
                // stop the rest.
                ovulationService.setFlowIntensity(participantId, day)

                // Removes the first queued entry equal to the sent day. A day that was never
                // queued leaves the list unchanged.
                unsyncedFlowIntensities.remove(day)
                // The graph cache is dropped only when the sent day is not today; sending today's
                // day keeps it.
                if (day.date != LocalDate.now()) {
                    flowIntensityDaysCache = null
                }
            } catch (e: Throwable) {
                // When rethrowing, the write-back below is skipped, so the stored queue still
                // holds the days already sent in this call.
                if (throwExceptions) throw e else Log.error(e)
            }
        }
        // Persists whatever could not be sent.
        ovulationPreferences.unsyncedFlowIntensities = unsyncedFlowIntensities
    }

    /**
     * Sends all stored flow intensities to the ovulation service
     */
    override suspend fun sendFlowIntensities() = sendFlowIntensity(
        ovulationPreferences.unsyncedFlowIntensities.toTypedArray(),
        throwExceptions = false
    )

    /**
     * Gets flow intensities from the ovulation service
     * @param year is the year which flow intensities should be received
     * @param month is the month which flow intensities should be received
     * @return returns flow intensities of a period
     */
    override suspend fun getFlowIntensities(
        year: Int,
        month: Int
    ): List<FlowIntensityDay> {
        // Calendar months are zero-based here, so month 1 means February. For 2024 the day then
        // becomes 29.
        val calendar = Calendar.getInstance().also {
            it.set(year, month, 1)
            it.set(Calendar.DAY_OF_MONTH, it.getActualMaximum(Calendar.DAY_OF_MONTH))
        }

        val participantId = userPreferences.participantId!!
        // Converts the calendar's instant in its own time zone, so only the date part of the last
        // day is sent.
        val lastDayOfMonth =
            OffsetDateTime.ofInstant(calendar.time.toInstant(), calendar.timeZone.toZoneId())
                .format(DateTimeFormat.DATE_FORMATTER)

        // The service gets just the month's last day, not a start date.
        val response = ovulationService.getFlowIntensities(participantId, lastDayOfMonth)

        // A response without info yields an empty list instead of failing.
        return response.info?.ovulationDayList ?: listOf()
    }

    /**
     * Despite the name, returns CycleStatusDay entries from the cycle-status endpoint for the
     * given dates.
     */
    override suspend fun getFlowIntensities(startDate: LocalDate, endDate: LocalDate): List<CycleStatusDay> {
        val participantId = userPreferences.participantId!!
        val response = ovulationService.getCycleStatusDays(
            participantId,
            startDate.format(DateTimeFormat.DATE_FORMATTER),
            endDate.format(DateTimeFormat.DATE_FORMATTER)
        )

        return response.info?.ovulationDayList ?: listOf()
    }

    override suspend fun getFlowIntensitiesForMonthOfYear(year: Int, month: Int): List<FlowIntensityDay> {
        // Months are 1-based here (1 = January), unlike the Calendar-based overload. An
        // out-of-range month makes LocalDate.of throw.
        val start = LocalDate.of(year, month, 1)

        val participantId = userPreferences.participantId!!
        val startDay = start.format(DateTimeFormat.DATE_FORMATTER)
        // Last day of the month, for example 29 for February 2024 and 28 for February 2023.
        val endDay = start.withDayOfMonth(start.month.length(start.isLeapYear))
            .format(DateTimeFormat.DATE_FORMATTER)

        val response = ovulationService.getFlowIntensities(participantId, startDay, endDay)

        return response.info?.ovulationDayList ?: listOf()
    }

    /**
     * Gets flow intensities from the ovulation service
     * @param period the period which the flow intensities should received for
     * @param periodOffset the offset from the current applied to the given time period
     * @return returns flow intensities of a period
     */
    override suspend fun getFlowIntensities(
        period: HistoryGraphPeriod,
        periodOffset: Long
    ): List<FlowIntensityDay> {
        // Deserializes the cache from preferences once. The local copy shadows the property, and
        // `this.` below writes the property.
        val flowIntensityDaysCache = flowIntensityDaysCache

        // The range ends the day before startOfMeasuringDay, shifted by the offset. For example,
        // WEEK with offset -1 ends one week before yesterday.
        val previousDay = DateHelper.startOfMeasuringDay.minusDays(1)

        val plusPeriodOffset = when (period) {
            HistoryGraphPeriod.WEEK -> previousDay.plusWeeks(periodOffset)
            HistoryGraphPeriod.MONTH -> previousDay.plusMonths(periodOffset)
            // SEASON counts as three months per offset step.
            HistoryGraphPeriod.SEASON -> previousDay.plusMonths(periodOffset * 3)
            HistoryGraphPeriod.YEAR -> previousDay.plusYears(periodOffset)
        }

        val actualStartDate = period.startOfGraph(plusPeriodOffset)

        // The cache is reused only when it is non-empty and its first and last dates equal the
        // range's start and end exactly. Otherwise the range is fetched again.
        val finalFlowIntensities =
            if (
                flowIntensityDaysCache == null || flowIntensityDaysCache.isEmpty() ||
                flowIntensityDaysCache.first().date != actualStartDate.toLocalDate() ||
                flowIntensityDaysCache.last().date != plusPeriodOffset.toLocalDate()
            ) {
                val participantId = userPreferences.participantId!!
                val startDay = actualStartDate.format(DateTimeFormat.DATE_FORMATTER)
                val endDay = plusPeriodOffset.format(DateTimeFormat.DATE_FORMATTER)

                val response = ovulationService.getFlowIntensities(participantId, startDay, endDay)

                val flowIntensities = response.info?.ovulationDayList ?: listOf()

                val newFlowIntensities = mutableListOf<FlowIntensityDay>()
                val defaultHormones = FemaleHealthComplaints(false, false)

                var breakDate = actualStartDate.toLocalDate()

                // Precondition: the start date must not be after the end date, because the loop
                // stops only on equality.
                while (breakDate != plusPeriodOffset.toLocalDate()) {
                    // Days missing from the response become NO_BLEEDING with false and no
                    // complaints. If a date occurs twice, the first match wins.
                    newFlowIntensities += flowIntensities.find { it.date == breakDate }
                        ?: FlowIntensityDay(
                            breakDate,
                            FlowIntensity.NO_BLEEDING,
                            false,
                            defaultHormones
                        )
                    breakDate = breakDate.plusDays(1)
                }
                // Adds the end day after the loop, so both ends are included. The 1st to the 7th
                // gives 7 entries.
                newFlowIntensities += flowIntensities.find { it.date == breakDate }
                    ?: FlowIntensityDay(breakDate, FlowIntensity.NO_BLEEDING, false, defaultHormones)

                // Caches the full list including the start day, which is what the first-date check
                // above compares against.
                this.flowIntensityDaysCache = newFlowIntensities
                newFlowIntensities
            } else {
                flowIntensityDaysCache
            }

        // isAfter is strict, so the start day is dropped. A cached list of 7 days returns 6.
        return finalFlowIntensities.filter { it.date.isAfter(actualStartDate.toLocalDate()) }
    }

    /**
     * Created on first use, so the network objects are not touched until a service call is made.
     */
    private val ovulationService by lazy {
        OvulationService.create(networkConfig, networkChecker, authenticator)
    }

    /**
     * Stored as a serialized object in app preferences under a fixed key. The type token allows
     * null elements.
     */
    private var flowIntensityDaysCache: List<FlowIntensityDay>?
        get() = appPreferences.getObject(
            "FLOW_INTENSITY_DAYS_CACHE",
            null,
            object : TypeToken<List<FlowIntensityDay?>?>() {}.type
        )
        set(value) {
            appPreferences.setObject("FLOW_INTENSITY_DAYS_CACHE", value)
        }

    /**
     * Applies settings locally without calling the service and leaves the flow cache untouched.
     * Null settings give enabled true, no hormonal contraception, part of measurement true, no
     * menopause, and null for the rest.
     */
    override fun updateSettings(settings: OvulationSettings?) {
        ovulationPreferences.hasEnabledCycleTracking = settings?.enabled ?: true
        ovulationPreferences.useHormonalContraception = settings?.withHormonalContraception ?: false
        // A null cycle length is stored as null, which getCurrentSettings later sends as 0.
        ovulationPreferences.averageCycleLength = settings?.cycleLength
        ovulationPreferences.isCycleTrackingPartOfMeasurement = settings?.withSkinMeasures ?: true
        ovulationPreferences.contraceptionUsage = settings?.contraceptionUsage
        ovulationPreferences.cycleInfluence = settings?.cycleInfluence
        ovulationPreferences.hormoneReplacementTherapy = settings?.hormoneReplacementTherapy
        ovulationPreferences.hormoneStatus = settings?.hormoneStatus
        ovulationPreferences.nextCycleStartDate = settings?.nextCycleStartDate
        ovulationPreferences.isMenopause = settings?.isMenopause ?: false
    }
}
