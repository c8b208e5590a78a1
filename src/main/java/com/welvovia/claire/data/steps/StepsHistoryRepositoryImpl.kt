/*
 * Turns raw step-counter readings into per-day step counts, keeps days not yet uploaded in app
 * preferences, uploads them to the step tracking service and reads step history back from it.
 * onNewStepCounterValueReceived works out each reading's difference from the last stored reading
 * and adds it to that day's unsynced entry. shouldSendStepCounts and sendHistoricStepsCount then
 * upload only days before today and write back any that fail so they are retried. getStepsHistory
 * keeps a stored day-by-day cache covering a year and filters it to the requested period.
 */
package com.welvovia.claire.data.steps

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.DateTimeFormat
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.utils.startOfGraph
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Named

class StepsHistoryRepositoryImpl @Inject constructor(
  networkConfig: NetworkConfig,
  networkChecker: ConnectivityInterceptor.NetworkChecker,
  @Named("APP") private val appPreferences: Preferences,
  private val userPreferences: UserPreferences,
  private val authenticator: Authenticator,
) : StepsHistoryRepository {
  /**
   * Lazy, so the service is only built on the first network call.
   */
  private val stepsHistoryService: StepTrackingService by lazy {
    StepTrackingService.create(networkConfig, networkChecker, authenticator)
  }

  /**
   * Every read and write goes through appPreferences, so a changed list is only kept once it is
   * assigned back.
   */
  private var nonSyncedStepCounts: List<StepsHistory>
    get() = appPreferences.getObject(
        NON_SYNCED_STEP_COUNTS,
        emptyList<StepsHistory>(),
        object : TypeToken<List<StepsHistory>>() {}.type,
    )
    set(value) {
      appPreferences.setObject(NON_SYNCED_STEP_COUNTS, value)
    }

  /**
   * One entry per day with no gaps, in date order; getStepsHistory checks that the last entry is
   * the cache end date.
   */
  private var stepsHistoryDaysCache: List<StepsHistory>
    get() = appPreferences.getObject(
        STEPS_HISTORY_DAYS_CACHE,
        emptyList<StepsHistory>(),
        object : TypeToken<List<StepsHistory>>() {}.type,
    )
    set(value) {
      appPreferences.setObject(STEPS_HISTORY_DAYS_CACHE, value)
    }

  /**
   * Last raw counter value seen; 0 when nothing has been stored yet.
   */
  private var totalSteps: Int
    get() = appPreferences.get(TOTAL_STEPS, 0)
    set(value) {
      appPreferences.set(TOTAL_STEPS, value)
    }

  override fun onNewStepCounterValueReceived(
    stepCounterValue: Int,
    stepCountDate: LocalDate,
  ): StepCountResult {
    Log.debug("StepsHistoryRepository.onNewStepCounterValueReceived: $stepCounterValue", tag = "STEPS")

    // reset count if step count is smaller than the last value.
    if (stepCounterValue < totalSteps) {
      totalSteps = 0
    }
    // Example: stored total 1000 and reading 1250 add 250 steps; a later reading of 40 is below
    // 1000, so the total resets and all 40 count.
    val todaySteps = stepCounterValue - totalSteps
    totalSteps = stepCounterValue

    // This local copy hides the property; `this.` below refers to the stored list.
    var nonSyncedStepCounts = nonSyncedStepCounts.toMutableList()

    val existingStepsHistory = nonSyncedStepCounts.firstOrNull { it.date == stepCountDate }
    if (existingStepsHistory == null) {
      nonSyncedStepCounts.add(StepsHistory().apply {
        date = stepCountDate
        numberOfSteps = todaySteps
      })
    } else {
      // The existing entry is updated, then moved to the end of the list.
      existingStepsHistory.apply {
        numberOfSteps += todaySteps
      }
      nonSyncedStepCounts =
          nonSyncedStepCounts.filter { it.date != stepCountDate }.toMutableList()
            .apply { add(existingStepsHistory) }
    }
    this.nonSyncedStepCounts = nonSyncedStepCounts

    // Totals are read back from preferences after the write above.
    val total = this.nonSyncedStepCounts.fold(0) { total, stepsHistory ->
      total + stepsHistory.numberOfSteps
    }
    val numberOfDaysWithNonSyncedStepCount = this.nonSyncedStepCounts.size

    return StepCountResult(
        unsyncedSteps = total,
        unsyncedDays = numberOfDaysWithNonSyncedStepCount,
    )
  }

  override fun shouldSendStepCounts(): Boolean {
    // Only past days are due; today's entry can still grow.
    return nonSyncedStepCounts.any { it.date < LocalDate.now() }
  }

  override suspend fun sendHistoricStepsCount() {
    val nonSyncedStepCounts = nonSyncedStepCounts.toMutableList()

    val stepCountsToBeSynced = mutableListOf<StepsHistory>()
    val currentDaySteps = mutableListOf<StepsHistory>()

    // separate the non-synced steps of the current day from those of past days
    nonSyncedStepCounts.forEach {
      if (it.date < LocalDate.now()) stepCountsToBeSynced.add(it)
      else currentDaySteps.add(it)
    }

    // When no past day is pending, the stored list is left unchanged.
    if (stepCountsToBeSynced.isEmpty()) return

    try {
      // A missing participantId throws inside the try, so it is logged like a network failure and
      // the days are kept.
      stepsHistoryService.saveStepsHistory(
          participantId = userPreferences.participantId!!,
          stepsHistory = stepCountsToBeSynced,
      )
      // Clearing marks the days as uploaded; after a failure they stay in the list and are stored
      // again below.
      stepCountsToBeSynced.clear()
    } catch (exception: Exception) {
      Log.error("Failed to send historic step count", exception)
    }

    // persist non-synced counts that need to be retried
    this.nonSyncedStepCounts = stepCountsToBeSynced + currentDaySteps
  }

  override suspend fun getStepsHistoryForMonth(year: Int, month: Int): List<StepsHistory> {
    val dateOfFirstDayOfMonth = LocalDate.of(year, month, 1)

    val startDate =
        dateOfFirstDayOfMonth.format(DateTimeFormat.DATE_FORMATTER)
    // Last day of the month, using the leap-year length: February 2024 gives the 29th.
    val endDate =
        dateOfFirstDayOfMonth.withDayOfMonth(dateOfFirstDayOfMonth.month.length(dateOfFirstDayOfMonth.isLeapYear))
            .format(DateTimeFormat.DATE_FORMATTER)

    // Unlike getHistory, a missing participantId or a service error is thrown to the caller.
    return stepsHistoryService.getStepsHistory(
        participantId = userPreferences.participantId!!,
        startDate = startDate,
        endDate = endDate,
    ).stepsHistory
  }


  override suspend fun getStepsHistory(period: HistoryGraphPeriod): List<StepsHistory> {
    var daysCache = stepsHistoryDaysCache

    // the measuring day ends the day before
    val endDate = DateHelper.startOfMeasuringDay.minusDays(1)

    val startDate = period.startOfGraph(endDate)

    // refresh the cache when it is empty or does not end with the end date
    if (daysCache.isEmpty() || daysCache.last().date != endDate.toLocalDate()) {

      // The cache always spans the YEAR period, whatever period was requested, so any period can
      // be filtered from it.
      val startCacheDate = HistoryGraphPeriod.YEAR.startOfGraph(endDate)

      val stepsHistory = stepsHistoryService.getStepsHistory(
          participantId = userPreferences.participantId!!,
          startDate = startCacheDate.format(DateTimeFormat.DATE_FORMATTER),
          endDate = endDate.format(DateTimeFormat.DATE_FORMATTER),
      ).stepsHistory

      val days = mutableListOf<StepsHistory>()
      var date = startCacheDate.toLocalDate()
      // Days the server leaves out become zero-step entries; the loop stops before the end date,
      // which is added after it.
      while (date != endDate.toLocalDate()) {
        val step = stepsHistory.firstOrNull { it.date == date } ?: StepsHistory().apply {
          this.date = date
          this.numberOfSteps = 0
        }
        days.add(step)
        date = date.plusDays(1)
      }
      // add the end date
      days.add(stepsHistory.firstOrNull { it.date == date } ?: StepsHistory().apply {
        this.date = date
        this.numberOfSteps = 0
      })

      // persist cache
      stepsHistoryDaysCache = days
      daysCache = days
    }

    // isAfter leaves out startDate itself: a start of 1 March gives entries from 2 March.
    return daysCache.filter { it.date.isAfter(startDate.toLocalDate()) }
  }

  companion object {
    /**
     * Preference keys; renaming one leaves already stored data unread.
     */
    private const val STEPS_HISTORY_DAYS_CACHE = "STEPS_HISTORY_DAYS_CACHE"
    private const val NON_SYNCED_STEP_COUNTS = "NON_SYNCED_STEP_COUNTS"
    private const val TOTAL_STEPS = "TOTAL_STEPS"
  }

  /**
   * The days from startDate to endDate (both included) as the backend stores them.
   */
  override suspend fun getHistory(startDate: LocalDate, endDate: LocalDate): GenericResult<List<StepsHistory>> {
    // A missing participantId gives a Failure instead of throwing.
    val participantId = userPreferences.participantId
      ?: return GenericResult.Failure(IllegalStateException("No participantId"))
    return try {
      GenericResult.Success(
        stepsHistoryService.getStepsHistory(participantId, startDate.format(DateTimeFormat.DATE_FORMATTER), endDate.format(DateTimeFormat.DATE_FORMATTER)).stepsHistory
      )
    } catch (e: Throwable) {
      // Any Throwable from the request or date formatting is returned as a Failure.
      GenericResult.Failure(e)
    }
  }
}
