/*
 * Contract for step history: fetching by graph period, by month or by date range, uploading stored
 * counts, and turning raw step counter readings into a StepCountResult.
 */
package com.welvovia.claire.data.steps

import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import java.time.LocalDate

interface StepsHistoryRepository {

    suspend fun getStepsHistory(period: HistoryGraphPeriod): List<StepsHistory>
    suspend fun getStepsHistoryForMonth(year: Int, month: Int): List<StepsHistory>
    suspend fun sendHistoricStepsCount()
    fun shouldSendStepCounts(): Boolean
    fun onNewStepCounterValueReceived(stepCounterValue: Int, stepCountDate: LocalDate): StepCountResult

    /**
     * Unlike the other fetches, this one reports failure through GenericResult rather than a bare
     * list.
     */
    suspend fun getHistory(startDate: LocalDate, endDate: LocalDate): GenericResult<List<StepsHistory>>
}
