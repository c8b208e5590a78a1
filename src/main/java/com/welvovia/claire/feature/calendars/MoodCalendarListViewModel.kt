/*
 * Fetches mood history month by month and keeps each loaded month in a YearMonth-keyed map that
 * the calendar list observes. fetchData copies the current map, merges the new month and publishes
 * it, sends Failure results and exceptions to errorState, and resets isLoading in every case.
 * logAnalyticsEvent relies on that cache, so days in months not yet fetched count as empty.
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
import com.welvovia.claire.data.mood.MoodHistory
import com.welvovia.claire.data.mood.MoodRepository
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.launch

class MoodCalendarListViewModel @Inject constructor(
    private val analytics: Analytics,
    private val moodRepository: MoodRepository,
) : ViewModel() {

    val moodInfo = MutableLiveData<Map<YearMonth, List<MoodHistory>>>()
    val isLoading = MutableLiveData<Boolean>()
    val errorState = SingleLiveEvent<Throwable>()

    fun fetchData(year: Int, month: Int, removeOld: Boolean = false) {
        // Set synchronously, before the coroutine runs, so the loading state shows immediately.
        isLoading.value = true
        viewModelScope.launch {
            try {
                val moodData = moodRepository.getMoodHistoryForMonth(
                    year = year,
                    month = month
                )
                when (moodData) {
                    is GenericResult.Success -> {
                        // Copying keeps months from earlier calls while giving observers a fresh
                        // map instance.
                        val calendarData = moodInfo.value?.toMutableMap() ?: mutableMapOf()
                        if (removeOld) {
                            // Reinserting after removal places this month last in the
                            // LinkedHashMap iteration order; otherwise an existing key keeps its
                            // place and only its list changes.
                            calendarData.remove(YearMonth.of(year, month))
                        }
                        calendarData[YearMonth.of(year, month)] = moodData.value
                        moodInfo.value = calendarData
                    }
                    is GenericResult.Failure -> {
                        // On Failure the cached months stay as they were.
                        errorState.postValue(moodData.throwable)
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
        // Throws for an invalid day, for example day 30 in February.
        val date = LocalDate.of(year, month, day)
        // Null when the month is not cached or holds no entry for that date, which selects
        // EditEmpty below.
        val moodHistory = moodInfo.value?.get(YearMonth.of(year, month))?.find { it.date == date }

        if (moodHistory == null) {
            analytics.trackEvent(
                AnalyticsEvent.Calendar.EditEmpty(
                    calendarScreen = CalendarScreen.MOOD.analyticsName,
                    date = date))
        } else {
            analytics.trackEvent(
                AnalyticsEvent.Calendar.EditExisting(
                    calendarScreen = CalendarScreen.MOOD.analyticsName,
                    date = date))
        }
    }
}
