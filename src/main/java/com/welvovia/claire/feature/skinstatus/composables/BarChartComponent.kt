/*
 * Hosts an MPAndroidChart BarChart inside Compose to draw comparison values against a time axis
 * measured in epoch milliseconds. On each update the chart is cleared and then rebuilt. The
 * renderer and marker are chosen by comparison type, and a shift is added to every bar value. The
 * x range and bar width come from the selected history period, and the axes and data are set
 * before a redraw is posted. The update stops early on null data, empty values or missing values,
 * which leaves the chart cleared.
 */
package com.welvovia.claire.feature.skinstatus.composables

import android.graphics.Color
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.utils.mergeInterval
import com.welvovia.claire.core.utils.startOfGraph
import com.welvovia.claire.data.skinstatus.models.SkinReportData.Comparison.Type
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.core.android.extensions.applySimpleStyling
import com.welvovia.claire.core.android.extensions.applyStyling
import com.welvovia.claire.feature.skinstatus.models.GraphComponentData
import com.welvovia.claire.ui.skinstatus.MarkerView
import com.welvovia.claire.ui.skinstatus.MultiColorBarChartRenderer
import com.welvovia.claire.ui.skinstatus.RoundedBarChart
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import java.time.OffsetDateTime

@Composable
fun BarChartComponent(
    modifier: Modifier = Modifier,
    data: GraphComponentData? = null,
) {
    val context = LocalContext.current
    Box(modifier = modifier) {
        AndroidView(
            factory = {
                BarChart(it).apply {
                    // With an empty no-data text, a chart that is cleared and returned from early
                    // shows a blank area.
                    setNoDataText("")
                    setViewPortOffsets(0F, 30F, 0F, 0F)
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = {
                it.clear()

                if (data == null) return@AndroidView
                if (data.comparisonBarChartValues?.isEmpty() == true) return@AndroidView

                val shift = when (data.comparisonType) {
                    // Steps are not shifted. Other types are shifted by max − 2·min of their
                    // scale, with a missing bound counted as 0. For example, a scale from 1 to 5
                    // gives 5 − 2 = 3, so a value of 1 is drawn at height 4 on an axis that ends
                    // at 8.
                    Type.STEPS -> 0F
                    else -> (data.comparisonScale?.maxValue ?: 0F) - 2 * (data.comparisonScale?.minValue ?: 0F)
                }
                Log.d("TEST", "shift: $shift")

                it.renderer = when (data.comparisonType) {
                    // Sleep and steps use the rounded renderer, which gets neither the shift nor
                    // the type. Every type not listed gets no renderer.
                    Type.SLEEP -> RoundedBarChart(it, it.animator, it.viewPortHandler)
                    Type.STEPS -> RoundedBarChart(it, it.animator, it.viewPortHandler)

                    // The multicolor renderer receives the same shift that is added to each entry,
                    // plus the comparison type. The same setup repeats for the other multicolor
                    // types below.
                    Type.ALLERGY_SEVERITY -> MultiColorBarChartRenderer(
                        context,
                        it,
                        it.animator,
                        it.viewPortHandler
                    ).apply {
                        setShift(shift)
                        setComparisonType(data.comparisonType)
                    }

                    Type.AIR_QUALITY -> MultiColorBarChartRenderer(
                        context,
                        it,
                        it.animator,
                        it.viewPortHandler
                    ).apply {
                        setShift(shift)
                        setComparisonType(data.comparisonType)
                    }

                    Type.UV -> MultiColorBarChartRenderer(
                        context,
                        it,
                        it.animator,
                        it.viewPortHandler
                    ).apply {
                        setShift(shift)
                        setComparisonType(data.comparisonType)
                    }

                    Type.MOOD -> MultiColorBarChartRenderer(
                        context,
                        it,
                        it.animator,
                        it.viewPortHandler
                    ).apply {
                        setShift(shift)
                        setComparisonType(data.comparisonType)
                    }

                    Type.SLEEP_QUALITY -> MultiColorBarChartRenderer(
                        context,
                        it,
                        it.animator,
                        it.viewPortHandler
                    ).apply {
                        setShift(shift)
                        setComparisonType(data.comparisonType)
                    }

                    else -> null
                }

                data.comparisonType?.let { type ->
                    it.marker = MarkerView(shift, context, R.layout.marker, type)
                }

                val latestEntryTimestamp =
                    data.historyGraphValues.maxByOrNull { it.timestamp }?.timestamp
                        ?: OffsetDateTime.now()
                val startTime =
                    data.selectedPeriodMetadata.historyGraphPeriod.startOfGraph(
                        latestEntryTimestamp
                    )

                val numberOfDays = DateHelper.numberOfDaysBetween(
                    startTime, latestEntryTimestamp
                )
                val numberOfEntries =
                    numberOfDays / data.selectedPeriodMetadata.historyGraphPeriod.mergeInterval()

                val dateRange =
                    (it.xAsValue(latestEntryTimestamp) - it.xAsValue(startTime))

                val barWidth = dateRange / numberOfEntries

                val barEntries = data.comparisonBarChartValues?.map { entry ->

                    val timestamp =
                        if (data.selectedPeriodMetadata.historyGraphPeriod == HistoryGraphPeriod.YEAR) {
                            (it.xAsValue(entry.timestamp))
                        } else {
                            (it.xAsValue(entry.timestamp)) - (barWidth / 2)
                        }
                    // If there are no history values, the x range ends at the current time. The
                    // bar width is the x range divided by the day count over the period's merge
                    // interval. For example, a 7-day range with an interval of 1 gives bars one
                    // day wide. MPAndroidChart centers each bar on its x value, so for periods
                    // other than YEAR the x is moved left by half a width. That places each bar's
                    // right edge on its timestamp. The library expects entries in ascending x
                    // order, hence the sort.
                    BarEntry(timestamp, entry.value + shift)
                }?.sortedBy { it.x } ?: return@AndroidView

                val dataSet = BarDataSet(barEntries,"").apply {
                    applyStyling()
                    // Alpha 51 out of 255 makes the bars about 20% opaque. This is set after
                    // applyStyling so that it takes precedence over any color set there.
                    color = Color.argb(51, 0, 90, 145)
                }

                it.axisRight.axisMinimum = 0f
                it.axisRight.axisMaximum = (data.comparisonScale?.maxValue ?: 0f) + shift
                dataSet.axisDependency = YAxis.AxisDependency.RIGHT

                val barData = BarData(dataSet).apply {
                    // The width is in the same epoch-millisecond units as the x axis, which makes
                    // each bar span its share of the time range.
                    this.barWidth = barWidth
                }

                it.xAxis.axisMinimum = it.xAsValue(startTime)
                it.xAxis.axisMaximum = it.xAsValue(latestEntryTimestamp)
                it.applySimpleStyling()
                it.data = barData
                it.post {
                    // The invalidate is posted to the view's message queue, so the redraw runs
                    // after the current update has finished setting renderer, axes and data.
                    it.invalidate()
                }
            }
        )
    }
}

/**
 * Epoch milliseconds near 1.7e12 lie between 2^40 and 2^41, where a Float can only hold multiples
 * of 2^17 = 131,072 ms. Positions are therefore rounded to about two minutes.
 */
private fun BarChart.xAsValue(time: OffsetDateTime) = time.toInstant().toEpochMilli().toFloat()
