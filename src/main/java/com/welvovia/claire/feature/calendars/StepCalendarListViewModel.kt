/*
 * Caches step history per month, keyed by YearMonth, in LiveData, and reports load failures
 * through a one-shot error event. fetchData adds or replaces one month's entry while keeping the
 * others. logAnalyticsEvent only reads that cache, so it can tell a filled day from an empty one
 * only after the day's month has been fetched.
 */
package com.welvovia.claire.feature.calendars

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.utils.models.CalendarScreen
import com.welvovia.claire.data.steps.StepSettingsRepository
import com.welvovia.claire.data.steps.StepsHistory
import com.welvovia.claire.data.steps.StepsHistoryRepository
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.launch

class StepCalendarListViewModel @Inject constructor(
    private val analytics: Analytics,
    private val stepsHistoryRepository: StepsHistoryRepository,
    private val stepSettingsRepository: StepSettingsRepository,
) : ViewModel() {

    val stepGoal = stepSettingsRepository.stepGoal

    val stepsPerMonth = MutableLiveData<Map<YearMonth, List<StepsHistory>>>()
    val errorState = SingleLiveEvent<Throwable>()

    fun fetchData(year: Int, month: Int) {
        viewModelScope.launch {
            try {
                val trackingInfoList = stepsHistoryRepository.getStepsHistoryForMonth(year, month)

                // Copies the current map into a new one so observers receive a fresh instance and
                // earlier months are kept; fetching the same year and month twice overwrites that
                // single key.
                val dataMap = stepsPerMonth.value?.toMutableMap() ?: mutableMapOf()
                val yearMonth = YearMonth.of(year, month)
                dataMap[yearMonth] = trackingInfoList

                // Assigned with value rather than postValue because viewModelScope resumes on the
                // main thread after the repository call.
                stepsPerMonth.value = dataMap
            } catch (exception: Throwable) {
                // Any Throwable from the repository lands here, and stepsPerMonth keeps its
                // previous content.
                errorState.postValue(exception)
            }
        }
    }

    fun logAnalyticsEvent(year: Int, month: Int, day: Int) {
        val date = LocalDate.of(year, month, day)
        val stepsHistoryForMonth = stepsPerMonth.value?.get(YearMonth.of(year, month))

        // An unfetched month yields null, and null counts as not equal to true, so such days are
        // tracked as EditEmpty.
        if (stepsHistoryForMonth?.any { it.date == date } == true) {
            analytics.trackEvent(AnalyticsEvent.Calendar.EditExisting(CalendarScreen.STEPS.analyticsName, date))
        } else {
            analytics.trackEvent(AnalyticsEvent.Calendar.EditEmpty(CalendarScreen.STEPS.analyticsName, date))
        }
    }
}
