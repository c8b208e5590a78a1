/*
 * Declares the operations the ovulation feature offers the rest of the app: pushing settings,
 * reading and sending flow intensities, and switching cycle tracking on or off. Reads are
 * overloaded by history-graph period with an offset, by year and month, and by an inclusive date
 * range. The date-range overload returns cycle status days instead of flow intensity days.
 * Network-facing calls are suspend functions, while the feature and tracking checks are plain
 * calls or properties.
 */
package com.welvovia.claire.data.ovulation

import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.data.ovulation.models.Contraception
import com.welvovia.claire.data.ovulation.models.CycleInfluence
import com.welvovia.claire.data.ovulation.models.CycleStatusDay
import com.welvovia.claire.data.ovulation.models.HormoneReplacementTherapy
import com.welvovia.claire.data.ovulation.models.HormoneStatus
import java.time.LocalDate

interface OvulationRepository {
    fun updateSettings(settings: OvulationSettings?)

    fun isFeatureUnlocked(): Boolean

    fun shouldSendFlowIntensities(): Boolean

    /**
     * throwExceptions defaults to true, so callers get the throwing behaviour unless they pass
     * false explicitly.
     */
    suspend fun sendFlowIntensity(flowIntensityDays: Array<FlowIntensityDay>, throwExceptions: Boolean = true)

    suspend fun sendFlowIntensities()

    suspend fun toggleCycleTracking()

    suspend fun getFlowIntensities(period: HistoryGraphPeriod, periodOffset: Long): List<FlowIntensityDay>

    suspend fun getFlowIntensities(year: Int, month: Int): List<FlowIntensityDay>

    suspend fun getFlowIntensitiesForMonthOfYear(year: Int, month: Int): List<FlowIntensityDay>

    /**
     * The cycle status days from startDate to endDate (both included).
     */
    suspend fun getFlowIntensities(startDate: LocalDate, endDate: LocalDate): List<CycleStatusDay>

    val hasEnabledTracking: Boolean

    fun isTrackingEnabled(): Boolean

    val isPartOfMeasurement: Boolean

    val isFeatureEnabled: Boolean

    suspend fun setTrackingAsPartOfMeasurement(isPartOfMeasurement: Boolean)

    /**
     * contraceptionList is the only nullable argument; the status, therapy list, influence and
     * cycle length must all be supplied.
     */
    suspend fun enableCycleTracking(
        hormoneStatus: HormoneStatus,
        replacementTherapyList: List<HormoneReplacementTherapy>,
        cycleInfluence: CycleInfluence,
        contraceptionList: List<Contraception>?,
        averageCycleLength: Int
    )
}
