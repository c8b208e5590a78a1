/*
 * Loads mood history one month at a time and keeps every loaded month in a YearMonth-keyed map for
 * the calendar list. fetchData merges each successful month into a copy of that map, posts
 * failures to errorState and sets isLoading around the request. logAnalyticsEvent checks the same
 * cache to report a tapped day as an empty or an existing edit, so it only sees months already
 * fetched.
 */
package com.welvovia.claire.feature.calendars

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.models.CalendarScreen
import com.welvovia.claire.data.daysy.DaysyHistory
import com.welvovia.claire.data.daysy.DaysyRepository
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.launch

class FertilityCalendarListViewModel @Inject constructor(
    private val analytics: Analytics,
    private val fertilityRepository: DaysyRepository,
) : ViewModel() {

    /**
     * Holds the months gathered across fetchData calls; it is null until the first successful
     * fetch.
     */
    val fertilityInfo = MutableLiveData<Map<YearMonth, List<DaysyHistory>>>()
    val isLoading = MutableLiveData<Boolean>()
    val errorState = SingleLiveEvent<Throwable>()

    fun fetchData(year: Int, month: Int, removeOld: Boolean = false) {
        // Set before launching so observers see loading at once; the finally block clears it after
        // success, Failure or exception alike.
        isLoading.value = true
        viewModelScope.launch {
            try {
                val daysyData = fertilityRepository.getHistoryForMonth(
                    year = year,
                    month = month
                )
                when (daysyData) {
                    is GenericResult.Success -> {
                        // Works on a copy, so observers get a new map instance rather than seeing
                        // the published one change.
                        val calendarData = fertilityInfo.value?.toMutableMap() ?: mutableMapOf()
                        if (removeOld) {
                            // Both map sources are LinkedHashMaps, so removing and then
                            // reinserting moves this month to the end of the iteration order;
                            // without removeOld an existing key keeps its place and only its list
                            // is replaced.
                            calendarData.remove(YearMonth.of(year, month))
                        }
                        calendarData[YearMonth.of(year, month)] = daysyData.value
                        fertilityInfo.value = calendarData
                    }
                    is GenericResult.Failure -> {
                        // A Failure result leaves the cached months unchanged.
                        errorState.postValue(daysyData.throwable)
                    }
                }
            } catch (t: Throwable) {
                errorState.postValue(t)
            } finally {
                isLoading.value = false
            }
        }
    }

    fun logAnalyticsEvent(year: Int, month: Int, day: Int) {
        // Throws for an impossible date, such as day 31 in a 30-day month.
        val date = LocalDate.of(year, month, day)
        // A month never fetched, or a day without an entry, yields null and is tracked as
        // EditEmpty.
        val daysyHistory = fertilityInfo.value?.get(YearMonth.of(year, month))?.find { it.date == date }

        if (daysyHistory == null) {
            analytics.trackEvent(
                AnalyticsEvent.Calendar.EditEmpty(
                    calendarScreen = CalendarScreen.FERTILITY.analyticsName,
                    date = date))
        } else {
            analytics.trackEvent(
                AnalyticsEvent.Calendar.EditExisting(
                    calendarScreen = CalendarScreen.FERTILITY.analyticsName,
                    date = date))
        }
    }
}
