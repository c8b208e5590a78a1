package com.welvovia.claire.feature.calendars

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.utils.models.CalendarScreen
import com.welvovia.claire.data.nutrition.NutritionDay
import com.welvovia.claire.data.nutrition.NutritionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NutritionCalendarListViewModel @Inject constructor(
    private val analytics: Analytics,
    private val nutritionRepository: NutritionRepository
) :
    ViewModel() {

    val nutrition = MutableLiveData<Map<YearMonth, List<NutritionDay>>>()
    val isLoading = MutableLiveData<Boolean>()
    var errorState = SingleLiveEvent<Throwable>()

    fun fetchData(year: Int, month: Int, removeOld: Boolean = false) {
        isLoading.value = true
        viewModelScope.launch {
            try {
                val data = nutritionRepository.getSelectedNutritionForMonth(year, month)
                val map = nutrition.value?.toMutableMap() ?: mutableMapOf()
                if (removeOld) {
                    map.remove(YearMonth.of(year, month))
                }
                map[YearMonth.of(year, month)] = data
                nutrition.value = map
            } catch (error: Throwable) {
                errorState.postValue(error)
            } finally {
                isLoading.value = false
            }
        }
    }

    fun logAnalyticsEvent(year: Int, month: Int, day: Int) {
        val dateToEdit = LocalDate.of(year, month, day)
        val existingDay = nutrition.value?.get(YearMonth.of(year, month))?.firstOrNull { it.date == dateToEdit }
        when {
            existingDay == null -> analytics.trackEvent(AnalyticsEvent.Calendar.EditEmpty(CalendarScreen.NUTRITION.analyticsName, dateToEdit))
            existingDay.groupHistoryList.any { it.items.any { item -> item.consumed } } ->
                analytics.trackEvent(AnalyticsEvent.Calendar.EditExisting(CalendarScreen.NUTRITION.analyticsName, dateToEdit))
            else ->
                analytics.trackEvent(AnalyticsEvent.Calendar.EditEmpty(CalendarScreen.NUTRITION.analyticsName, dateToEdit))

        }
    }

}
