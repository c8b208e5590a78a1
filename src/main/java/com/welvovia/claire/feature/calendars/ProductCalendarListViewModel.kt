/*
 * Keeps a growing cache of product-usage days keyed by month for a calendar list, and reports
 * calendar edit taps to analytics. fetchData loads one month from the repository and merges it
 * into the map already held in products, so months loaded earlier stay loaded. logAnalyticsEvent
 * reads that same map to choose its event, so it only sees months fetched before it runs.
 */
package com.welvovia.claire.feature.calendars

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.utils.models.CalendarScreen
import com.welvovia.claire.data.productusage.ProductUsageDay
import com.welvovia.claire.data.productusage.ProductUsageRepository
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.launch
import javax.inject.Inject

class ProductCalendarListViewModel @Inject constructor(
    private val analytics: Analytics,
    private val productUsageRepository: ProductUsageRepository,
) : ViewModel() {

    val products = MutableLiveData<Map<YearMonth, List<ProductUsageDay>>>()
    val isLoading = MutableLiveData<Boolean>()
    var errorState: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * Sets isLoading before the coroutine starts and clears it in finally, so the flag drops on
     * success and on failure.
     */
    fun fetchData(year: Int, month: Int, removeOld: Boolean = false) {
        isLoading.value = true

        viewModelScope.launch {
            try {
                val productUsage = productUsageRepository.getSelectedProductsForMonth(year, month)

                // Copies the current map instead of mutating it, so products receives a new map
                // object. With no value yet, it starts from an empty map.
                val calendarData = products.value?.toMutableMap() ?: mutableMapOf()
                // Removing the key before putting it back moves that month to the end of the
                // copied map's insertion order. Without this, a refetched month keeps its old
                // position.
                if (removeOld) {
                    calendarData.remove(YearMonth.of(year, month))
                }
                // A null result is stored as an empty list, so a fetched month is always present
                // as a key even when it has no days.
                calendarData[YearMonth.of(year, month)] = productUsage.orEmpty()

                products.value = calendarData

            } catch (error: Throwable) {
                errorState.postValue(error)
            } finally {
                isLoading.value = false
            }
        }
    }

    fun logAnalyticsEvent(year: Int, month: Int, day: Int) {
        val date = LocalDate.of(year, month, day)
        val entry =
            products.value?.get(YearMonth.of(year, month))?.firstOrNull { it.date == date }

        // A day missing from the cache, including one in a month that was never fetched, counts as
        // empty.
        if (entry == null) {
            analytics.trackEvent(
                AnalyticsEvent.Calendar.EditEmpty(
                    calendarScreen = CalendarScreen.PRODUCT_USAGE.analyticsName,
                    date = date
                )
            )
        } else {
            // A day counts as existing only if some history record has at least one product marked
            // used. For example, a day whose products are all unused still logs EditEmpty.
            if (entry.history.any { it.products.any { product -> product.used } }) {
                analytics.trackEvent(
                    AnalyticsEvent.Calendar.EditExisting(
                        calendarScreen = CalendarScreen.PRODUCT_USAGE.analyticsName,
                        date = date
                    )
                )
            } else {
                analytics.trackEvent(
                    AnalyticsEvent.Calendar.EditEmpty(
                        calendarScreen = CalendarScreen.PRODUCT_USAGE.analyticsName,
                        date = date
                    )
                )
            }
        }
    }
}
