/*
 * Holds the chosen comparison type as LiveData and builds the two comparison series drawn beside
 * skin report graphs: cycle bleeding days and daily use of one selected product. Subclasses assign
 * selectedComparisonProduct before calling getProductComparisonData, and while it is null that
 * call returns an empty product series. Both builders return a Comparison with a fixed key, 0.0
 * and null, plus points stamped at midnight UTC with 1 for a day with the event and 0 otherwise.
 */
package com.welvovia.claire.feature.skinstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.utils.startOfGraph
import com.welvovia.claire.data.ovulation.FlowIntensity
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductItemInfo
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.productusage.SingleProductUsage
import com.welvovia.claire.data.skinstatus.models.GraphValue
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import javax.inject.Inject

open class SkinStatusBaseViewModel @Inject constructor(
    protected val ovulationRepository: OvulationRepository,
    protected val productUsageRepository: ProductUsageRepository,
) : ViewModel() {

    private val _selectedComparisonType = MutableLiveData<SkinReportData.Comparison.Type?>()
    val selectedComparisonType: LiveData<SkinReportData.Comparison.Type?> =
        _selectedComparisonType

    /**
     * Keys that label the product and cycle series in the returned Comparison values.
     */
    private val productComparisonKey = "PRODUCT"
    private val cycleComparisonKey = "CYCLE"

    val selectedProductItemInfo: ProductItemInfo?
        get() = selectedComparisonProduct

    /**
     * Only this class and its subclasses can assign it; null makes the product comparison empty
     * rather than failing.
     */
    protected var selectedComparisonProduct: ProductItemInfo? = null

    open fun onComparisonTypeChanged(type: SkinReportData.Comparison.Type?) {
        _selectedComparisonType.value = type
    }

    /**
     * Gives one point per flow entry the repository returns, with no missing days filled in here;
     * any intensity other than NO_BLEEDING counts as 1.
     */
    protected suspend fun getCycleComparisonData(
        historyGraphPeriod: HistoryGraphPeriod,
        periodOffset: Long,
    ): SkinReportData.Comparison {
        val data = ovulationRepository.getFlowIntensities(historyGraphPeriod, periodOffset)
        return SkinReportData.Comparison(
            cycleComparisonKey,
            0.0,
            null,
            data.map { flow ->
                GraphValue(
                    OffsetDateTime.of(flow.date, LocalTime.MIN, ZoneOffset.UTC),
                    if (flow.bleedingType != FlowIntensity.NO_BLEEDING) 1f else 0f,
                )
            }
        )
    }

    protected suspend fun getProductComparisonData(
        historyGraphPeriod: HistoryGraphPeriod,
        periodOffset: Long,
    ): SkinReportData.Comparison {
        val product = selectedComparisonProduct ?: return SkinReportData.Comparison(
            productComparisonKey,
            0.0,
            null,
            emptyList()
        )
        // The window ends yesterday, shifted by whole periods: with SEASON and periodOffset -1,
        // toDate is yesterday minus three months.
        val today = OffsetDateTime.now().minusDays(1)
        val toDate = when (historyGraphPeriod) {
            HistoryGraphPeriod.WEEK -> today.plusWeeks(periodOffset)
            HistoryGraphPeriod.MONTH -> today.plusMonths(periodOffset)
            HistoryGraphPeriod.SEASON -> today.plusMonths(3L * periodOffset)
            HistoryGraphPeriod.YEAR -> today.plusYears(periodOffset)
        }
        val fromDate = historyGraphPeriod.startOfGraph(toDate)
        val singleProductHistory = productUsageRepository.getSingleProductHistory(
            fromDate,
            toDate,
            product.name,
        )
        // A null history is treated as empty, so every day in the window still gets a 0 point.
        val productData = getProductUsageGraphData(singleProductHistory.orEmpty(), fromDate, toDate)
        return SkinReportData.Comparison(
            productComparisonKey,
            0.0,
            null,
            productData
        )
    }

    /**
     * Turns used entries into 1 points, adds a 0 point for every other calendar day from fromDate
     * to toDate inclusive, and sorts newest first; for Monday to Wednesday with use on Tuesday the
     * result is Wednesday 0, Tuesday 1, Monday 0.
     */
    private fun getProductUsageGraphData(
        productUsage: List<SingleProductUsage>,
        fromDate: OffsetDateTime,
        toDate: OffsetDateTime
    ): List<GraphValue> {
        val mapped = ArrayList<GraphValue>()
        productUsage.forEach {
            if (it.historyItem.used) {
                mapped.add(
                    GraphValue(
                        OffsetDateTime.of(it.date, LocalTime.MIN, ZoneOffset.UTC),
                        1f
                    )
                )
            }
        }
        // The walk steps through fromDate's calendar days at midnight UTC, and a day counts as used
        // only when a used timestamp equals the iterator value exactly.
        var iteratorDate = OffsetDateTime.of(fromDate.toLocalDate(), LocalTime.MIN, ZoneOffset.UTC)
        val notUsedDays = ArrayList<GraphValue>()
        // Comparing local dates keeps toDate's own day in range whatever its time of day.
        while (iteratorDate.toLocalDate() <= toDate.toLocalDate()) {
            if (mapped.none { it.timestamp == iteratorDate }) {
                notUsedDays.add(
                    GraphValue(
                        iteratorDate,
                        0f
                    )
                )
            }
            iteratorDate = iteratorDate.plusDays(1)
        }
        mapped.addAll(notUsedDays)
        return mapped.sortedByDescending { it.timestamp }
    }
}
