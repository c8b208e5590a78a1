package com.welvovia.claire.feature.calendars

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.utils.models.CalendarScreen
import com.welvovia.claire.data.ovulation.FlowIntensityDay
import com.welvovia.claire.data.ovulation.OvulationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OvulationCalendarListViewModel @Inject constructor(
    private val analytics: Analytics,
    private val ovulationRepository: OvulationRepository
) : ViewModel() {

    val flowIntensities = MutableLiveData<Map<YearMonth, List<FlowIntensityDay>>>()
    val isLoading = MutableLiveData<Boolean>()
    var errorState = SingleLiveEvent<Throwable>()

    fun fetchData(year: Int, month: Int, removeOld: Boolean = false) {
        isLoading.value = true
        viewModelScope.launch {
            try {
                val data = ovulationRepository.getFlowIntensitiesForMonthOfYear(year, month)
                val map = flowIntensities.value?.toMutableMap() ?: mutableMapOf()
                if (removeOld) {
                    map.remove(YearMonth.of(year, month))
                }
                map[YearMonth.of(year, month)] = data
                flowIntensities.value = map
            } catch (error: Throwable) {
                errorState.postValue(error)
            } finally {
                isLoading.value = false
            }
        }
    }

    fun logAnalyticsEvent(year: Int, month: Int, day: Int) {
        val dateToEdit = LocalDate.of(year, month, day)
        val existingDay =
            flowIntensities.value?.get(YearMonth.of(year, month))
                ?.firstOrNull { it.date == dateToEdit }
        when {
            existingDay == null ->
                analytics.trackEvent(
                    AnalyticsEvent.Calendar.EditEmpty(
                        CalendarScreen.FEMALE_HEALTH.analyticsName,
                        dateToEdit
                    )
                )
            else ->
                analytics.trackEvent(
                    AnalyticsEvent.Calendar.EditExisting(
                        CalendarScreen.FEMALE_HEALTH.analyticsName,
                        dateToEdit
                    )
                )

        }
    }

}
