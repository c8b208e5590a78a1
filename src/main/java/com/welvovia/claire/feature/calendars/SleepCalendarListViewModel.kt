/*
 * Loads sleep history one month at a time into a single SleepCalendarInfo that bundles the goal
 * with every fetched month, and logs calendar edit taps to analytics. initializeCalendarScreen
 * sets the screen name that analytics events carry; if it is never called, SLEEP_LENGTH is used.
 * fetchData replaces the whole SleepCalendarInfo on each load. logAnalyticsEvent reads its month
 * map to tell edited days from empty ones.
 */
package com.welvovia.claire.feature.calendars

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.utils.models.CalendarScreen
import com.welvovia.claire.data.sleep.SleepRepository
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.launch
import javax.inject.Inject

class SleepCalendarListViewModel @Inject constructor(
    private val analytics: Analytics,
    private val sleepRepository: SleepRepository,
) : ViewModel() {

    val sleepCalendarInfo = MutableLiveData<SleepCalendarInfo>()
    val isLoading = MutableLiveData<Boolean>()
    val errorState: SingleLiveEvent<Throwable> = SingleLiveEvent()
    private var calendarScreenAnalytics: CalendarScreen = CalendarScreen.SLEEP_LENGTH

    fun initializeCalendarScreen(calendarScreen: CalendarScreen) {
        calendarScreenAnalytics = calendarScreen
    }

    fun fetchData(year: Int, month: Int, removeOld: Boolean = false) {
        isLoading.value = true
        viewModelScope.launch {
            try {
                // Fall back to the default goal when the repository returns -1
                val statsGoal = sleepRepository.sleepGoalHours.takeIf { it != -1 }
                    ?: DEFAULT_SLEEP_GOAL
                // Both repository reads sit inside the try. A failure in either leaves the
                // previous sleepCalendarInfo unchanged and is reported through errorState.
                val sleepHistory = sleepRepository.getSleepHistoryForMonth(year, month)

                // Copies the existing month map so that earlier months are kept. On the first
                // fetch it starts empty.
                val calendarData =
                    sleepCalendarInfo.value?.calendarData?.toMutableMap() ?: mutableMapOf()
                if (removeOld) {
                    calendarData.remove(YearMonth.of(year, month))
                }
                calendarData[YearMonth.of(year, month)] = sleepHistory

                // The goal is rewritten on every fetch, so each month load also picks up any
                // change to sleepGoalHours.
                sleepCalendarInfo.value = SleepCalendarInfo(
                    sleepGoal = statsGoal,
                    calendarData = calendarData
                )

            } catch (error: Throwable) {
                errorState.postValue(error)
            } finally {
                isLoading.value = false
            }
        }
    }

    fun logAnalyticsEvent(year: Int, month: Int, day: Int) {
        val date = LocalDate.of(year, month, day)
        val analyticsName = calendarScreenAnalytics.analyticsName
        val entry =
            sleepCalendarInfo.value?.calendarData?.get(YearMonth.of(year, month))
                ?.firstOrNull { it.date == date }
        // Any history record on the date counts as an existing entry, whatever it contains.
        if (entry == null) {
            analytics.trackEvent(
                AnalyticsEvent.Calendar.EditEmpty(
                    calendarScreen = analyticsName,
                    date = date
                )
            )
        } else {
            analytics.trackEvent(
                AnalyticsEvent.Calendar.EditExisting(
                    calendarScreen = analyticsName,
                    date = date
                )
            )
        }
    }

    companion object {
        /**
         * Used when sleepGoalHours reports -1, so fetchData never posts a goal of -1.
         */
        const val DEFAULT_SLEEP_GOAL = 8
    }
}
