/*
 * Loads measurement days one month at a time into a YearMonth-keyed map for the calendar list, and
 * fetches the study configuration once when the view model is created. fetchData merges each month
 * into a copy of the current map, sets isLoading around the request and posts any thrown exception
 * to errorState.
 */
package com.welvovia.claire.feature.calendars

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.data.measurements.MeasurementRepository
import com.welvovia.claire.data.measurements.MeasurementsDay
import com.welvovia.claire.data.study.StudyConfiguration
import com.welvovia.claire.data.study.StudyRepository
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.launch

class MeasurementCalendarListViewModel @Inject constructor(
    private val measurementRepository: MeasurementRepository,
    private val studyRepository: StudyRepository
) : ViewModel() {

    val measurements = MutableLiveData<Map<YearMonth, List<MeasurementsDay>>>()
    val studyConfiguration = MutableLiveData<StudyConfiguration>()
    val isLoading = MutableLiveData<Boolean>()
    var errorState: SingleLiveEvent<Throwable> = SingleLiveEvent()

    init {
        // Runs at construction, so the configuration request starts before any fetchData call.
        loadStudyConfiguration()
    }

    private fun loadStudyConfiguration() {
        viewModelScope.launch {
            studyConfiguration.value = studyRepository.getStudyConfiguration()
        }
    }

    fun fetchData(
        year: Int,
        month: Int,
        removeOld: Boolean = false
    ) {
        isLoading.value = true
        viewModelScope.launch {
            try {
                // The repository hands back the list directly, so errors reach this method only as
                // exceptions caught below.
                val measurementsForMonth = measurementRepository.getMeasurementsForMonth(
                    year = year,
                    month = month
                )
                // A copy is published so observers receive a new map; null means no month has
                // loaded yet.
                val calendarData = measurements.value?.toMutableMap() ?: mutableMapOf()
                if (removeOld) {
                    // Removing first moves this month to the end of the LinkedHashMap order; a
                    // plain assignment would keep its old position.
                    calendarData.remove(YearMonth.of(year, month))
                }
                calendarData[YearMonth.of(year, month)] = measurementsForMonth
                measurements.value = calendarData

            } catch (t: Throwable) {
                errorState.postValue(t)
            } finally {
                // Cleared whether the fetch succeeded or threw.
                isLoading.value = false
            }
        }
    }
}
