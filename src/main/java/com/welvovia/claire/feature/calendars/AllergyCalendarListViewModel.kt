/*
 * Keeps a per-month cache of allergy history for a calendar list and reports which kind of
 * calendar edit the user opened. fetchData loads one month on the view model scope and merges it
 * into the map held in allergyInfo, with isLoading set true around the call. logAnalyticsEvent
 * reads that same map, so it only sees months already fetched.
 */
package com.welvovia.claire.feature.calendars

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.utils.models.CalendarScreen
import com.welvovia.claire.data.allergy.AllergyHistory
import com.welvovia.claire.data.allergy.AllergyRepository
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.launch

class AllergyCalendarListViewModel @Inject constructor(
    private val analytics: Analytics,
    private val allergyRepository: AllergyRepository
) : ViewModel() {

    val allergyInfo = MutableLiveData<Map<YearMonth, List<AllergyHistory>>>()
    val isLoading = MutableLiveData<Boolean>()
    val errorState = SingleLiveEvent<Throwable>()

    fun fetchData(year: Int, month: Int, removeOld: Boolean = false) {
        isLoading.value = true

        viewModelScope.launch {
            try {
                val allergyInfoList = allergyRepository.getAllergyHistoryForMonth(year, month)
                // Copies the current map so earlier months stay cached and allergyInfo receives a
                // new map instance.
                val allergyMonthlyData = allergyInfo.value?.toMutableMap() ?: mutableMapOf()

                if (removeOld) {
                    allergyMonthlyData.remove(YearMonth.of(year, month))
                }

                allergyMonthlyData[YearMonth.of(year, month)] = allergyInfoList

                allergyInfo.value = allergyMonthlyData
            } catch (throwable: Throwable) {
                // On any failure allergyInfo is left unchanged, and isLoading is still reset in
                // finally.
                errorState.postValue(throwable)
            } finally {
                isLoading.value = false
            }
        }
    }

    fun logAnalyticsEvent(year: Int, month: Int, day: Int) {
        val localDate = LocalDate.of(year, month, day)
        val allergyInfo = allergyInfo.value?.get(YearMonth.of(year, month))
            ?.firstOrNull { it.date == localDate }

        // A day counts as empty when its month was never fetched or when no loaded record matches
        // the date.
        if (allergyInfo == null) {
            analytics.trackEvent(
                AnalyticsEvent.Calendar.EditEmpty(
                    CalendarScreen.ALLERGY.analyticsName,
                    localDate
                )
            )
        } else {
            analytics.trackEvent(
                AnalyticsEvent.Calendar.EditExisting(
                    CalendarScreen.ALLERGY.analyticsName,
                    localDate
                )
            )
        }
    }
}
