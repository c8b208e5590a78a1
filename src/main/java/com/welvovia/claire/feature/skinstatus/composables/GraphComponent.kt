/*
 * Draws a skin-status history chart by hosting an MPAndroidChart CombinedChart inside Compose,
 * with every x value in epoch milliseconds and every series on the right axis. On each update,
 * GraphComponent rebuilds the chart from GraphComponentData. It adds a line for the section
 * values, an optional grey line for the user's age, an optional comparison line, and thin bars at
 * section starts. When the age offset is active, values and axis bounds are shifted by the age at
 * the newest point, so all series keep the same relative position. Helpers that validate return
 * null, and the caller then leaves that series out.
 */
package com.welvovia.claire.feature.skinstatus.composables

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.welvovia.claire.core.android.extensions.getPixelValue
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.utils.startOfGraph
import com.welvovia.claire.core.utils.withCalendar
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.color_section_aging
import com.welvovia.claire.core.views.theme.color_section_care
import com.welvovia.claire.core.views.theme.color_section_sensitivity
import com.welvovia.claire.core.views.theme.color_skin_tanning_graph
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.data.skinstatus.models.GraphValue
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.core.android.extensions.applySimpleStyling
import com.welvovia.claire.feature.skinstatus.extensions.printValuesAsDebugLog
import com.welvovia.claire.feature.skinstatus.models.GraphComponentData
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.io.InvalidObjectException
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.Period

/**
 * Shows nothing inside the Box when data is null; otherwise the chart is filled from
 * componentData.
 */
@Composable
fun GraphComponent(
    modifier: Modifier = Modifier,
    kind: Kind,
    data: GraphComponentData?,
    isWithoutOffset: Boolean = false
) {
    val context = LocalContext.current
    // Runs on every recomposition, so the values are logged each time, not only when the chart is
    // created.
    data?.printValuesAsDebugLog()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        data?.let { componentData ->
            AndroidView(
                factory = { context_ ->
                    CombinedChart(context_).apply {
                        // An empty no-data text keeps the library's placeholder message from
                        // showing while the chart is empty.
                        noDataText = ""
                        // Zero viewport offsets let the plot area fill the whole view, with no
                        // space kept for axis labels or legend.
                        setViewPortOffsets(0f, 0f, 0f, 0f)
                        // Posting the invalidate redraws the chart once after it has been attached
                        // and laid out.
                        post { invalidate() }
                    }
                },
                modifier = Modifier
                    .fillMaxSize(),
                update = { combinedChart ->

                    combinedChart.clear()

                    val birthOffset: Int = if (componentData.historyGraphValues.isNotEmpty()) {
                        // Takes the element with the newest timestamp, whatever the list's order.
                        // The age on that date becomes birthOffset, which is used as yOffset when
                        // the offset is active.
                        val lastGraphValueDate = componentData.historyGraphValues.maxBy { it.timestamp }.timestamp.toLocalDate()
                        getAge(componentData, lastGraphValueDate)
                    } else {
                        0
                    }



                    val shouldHaveBirthOffset = !isWithoutOffset && componentData.sectionAverageEnabled == true

                    val yOffset = if (shouldHaveBirthOffset) birthOffset else 0

                    val historyGraphValues = componentData.historyGraphValues.sortedBy { it.timestamp }.toMutableList()

                    val updatedHistoryGraphValues: MutableList<GraphValue> = mutableListOf()
                    val firstOfSectionValues: MutableList<GraphValue> = mutableListOf()

                    historyGraphValues.forEach { graphValue ->
                        val age = if (shouldHaveBirthOffset) {
                            // Each point gets the age on its own date. When the offset is
                            // inactive, age and yOffset are both 0, so values pass through
                            // unchanged and the age line sits at 0.
                            val graphValueDate = graphValue.timestamp.toLocalDate()
                            getAge(componentData, graphValueDate)
                        } else {
                            0
                        }

                        // Subtracts age from the score. With age 30, yOffset 30 and value 60, the
                        // point is plotted at 30 against an axis also shifted down by 30, so it
                        // appears where the raw 60 would.
                        updatedHistoryGraphValues.add(
                            GraphValue(graphValue.timestamp, graphValue.value - age)
                        )
                        // Records the age relative to the newest point. With yOffset 30, a point
                        // dated when the user was 29 gets −1, so the grey line steps where the age
                        // changes.
                        firstOfSectionValues.add(GraphValue(graphValue.timestamp, (age - yOffset).toFloat()))
                    }

                    val alphaFactor = if (componentData.comparisonType == SkinReportData.Comparison.Type.TANNING) 0.4f else 1f

                    val sectionDataSet = getSectionDataSet(context, kind, updatedHistoryGraphValues, componentData.applySegmentCorrection, alphaFactor)
                    sectionDataSet.fillAlpha = 20
                    sectionDataSet.axisDependency = YAxis.AxisDependency.RIGHT
                    val sectionAverageDataSet = getSectionDataSet(context, kind, firstOfSectionValues, false, alphaFactor, color_warm_grey, true)
                    sectionAverageDataSet.fillAlpha = 20
                    sectionAverageDataSet.axisDependency = YAxis.AxisDependency.RIGHT

                    val dataSets: MutableList<LineDataSet> = if(isWithoutOffset) {
                        // Without offset, only the section line is drawn, even though the age
                        // dataset has been built.
                        mutableListOf(sectionDataSet)
                    } else {
                        if (componentData.sectionAverageEnabled == true) {
                            // The grey age line is added only when section average is explicitly
                            // true; a null flag counts as off.
                            mutableListOf(sectionDataSet, sectionAverageDataSet)
                        } else {
                            mutableListOf(sectionDataSet)
                        }
                    }

                    val sectionSurfaceDataSet = getSectionBarDataSet(
                        context,
                        componentData.selectedPeriod,
                        componentData.historyGraphValues
                    )
                    val sectionSurfaceDataSets: BarData? = if (sectionSurfaceDataSet != null) {
                        // Bars sit on the right axis like the lines, but they use the raw,
                        // unshifted history values.
                        sectionSurfaceDataSet.axisDependency = YAxis.AxisDependency.RIGHT
                        BarData(sectionSurfaceDataSet).apply {
                            // Bar width is measured in x units, here milliseconds, so each bar is
                            // drawn far narrower than one day.
                            barWidth = 0.01f
                        }
                    } else {
                        null
                    }

                    componentData.comparisonLineGraphValues?.let { comparisonLineGraphValues ->

                        val color = when(componentData.comparisonType) {
                            SkinReportData.Comparison.Type.TANNING -> {
                                // Tanning comparisons use their own colour, and alphaFactor 0.4
                                // also dims the section line behind them.
                                color_skin_tanning_graph
                            }
                            else -> {
                                color_peacock_blue
                            }
                        }

                        // Shifts comparison values by the same yOffset as the axis, so they stay
                        // aligned with the shifted section line.
                        val compareLineDataSets = getCompareDataSet(
                            comparisonLineGraphValues,
                            componentData.selectedPeriod,
                            false,
                            color,
                            yOffset.toFloat()
                        )
                        if (compareLineDataSets != null) {
                            // A comparison series that fails validation is left out, and the other
                            // lines are still drawn.
                            dataSets.add(compareLineDataSets)
                        }
                    }

                    sectionDataSet.fillFormatter = CustomFillFormatter()
                    sectionAverageDataSet.fillFormatter = CustomFillFormatter()

                    // Value range covered by one pixel of the graph height
                    val sectionToPixelFactor = context.getPixelValue(1f) / context.resources.getDimension(R.dimen.history_graph_height) * (componentData.axisMaximum - componentData.axisMinimum)

                    combinedChart.axisRight.axisMinimum = componentData.axisMinimum - sectionToPixelFactor - yOffset
                    combinedChart.axisRight.axisMaximum = componentData.axisMaximum + sectionToPixelFactor - yOffset

                    if (componentData.comparisonType == SkinReportData.Comparison.Type.TANNING) {
                        // The range set just above pads each end by the value span of one pixel.
                        // With a 0–100 range and a 300-pixel graph, that is about 0.33 per side.
                        // For tanning, this is replaced by the comparison scale, or 0–100 when
                        // there is none, still shifted down by yOffset.
                        combinedChart.axisRight.axisMinimum = (componentData.comparisonScale?.minValue ?: 0f) - yOffset
                        combinedChart.axisRight.axisMaximum = (componentData.comparisonScale?.maxValue ?: 100f) - yOffset
                    }



                    val latestDate = componentData.historyGraphValues.maxByOrNull {
                        // With no history, the newest date falls back to yesterday moved by
                        // periodOffset years. startOfGraph turns this and the selected period into
                        // the left edge of the x axis.
                        it.timestamp
                    }?.timestamp ?: (OffsetDateTime
                        .now()
                        .minusDays(1)
                        .plusYears(componentData.selectedPeriodMetadata.periodOffset))

                    val periodStartDate = componentData.selectedPeriod.startOfGraph(latestDate)
                    combinedChart.xAxis.axisMinimum =
                        periodStartDate.xAsValue()

                    val combinedData = CombinedData()

                    combinedData.setData(LineData(dataSets.toList()))
                    if (sectionSurfaceDataSets != null) {
                        // Bars are added only when getSectionBarDataSet passed validation. The
                        // line data is always set, even if it holds just the section line.
                        combinedData.setData(sectionSurfaceDataSets)
                    }

                    combinedChart.applySimpleStyling()
                    combinedChart.data = combinedData

                },
            )
        }
    }
}

/**
 * A float keeps 24 significant bits, so at current epoch-millisecond magnitudes neighbouring x
 * values are about 131 seconds apart. Points a day apart stay distinct.
 */
fun OffsetDateTime.xAsValue(): Float {
    return toInstant().toEpochMilli().toFloat()
}

/**
 * Builds a filled line styled by kind. alpha scales both the line colour and the gradient, so 0.4
 * gives the gradient an alpha of 102 out of 255.
 */
fun getSectionDataSet(
    context: Context,
    kind: Kind,
    graphValues: List<GraphValue>,
    applySegmentCorrection: Boolean,
    alpha: Float = 1f,
    colorOverride: Color? = null,
    fill: Boolean = true,
    fillColor: Int? = null
): LineDataSet {
    // Entries are sorted by x because a line dataset is drawn in list order and expects ascending
    // x.
    val entries = graphValues.map { graphValue ->
        Entry(graphValue.timestamp.xAsValue(), graphValue.value)
    } .sortedBy {
        it.x
    }

    val color: Color
    val backdrop: Int
    // Every Kind branch assigns both color and backdrop, so both values are always set after this
    // when.
    when (kind) {
        Kind.CARE -> {
            color = color_section_care
            backdrop = R.drawable.care_gradient
        }

        Kind.AGING -> {
            color = color_section_aging
            backdrop = R.drawable.aging_gradient
        }

        Kind.SENSITIVITY -> {
            color = color_section_sensitivity
            backdrop = R.drawable.sensitivity_gradient
        }
    }


    val lineDataSet = LineDataSet(entries, "")
    lineDataSet.applySimpleStyling()
    // colorOverride, when given, replaces the kind colour but still gets the alpha factor.
    lineDataSet.color = (colorOverride ?: color).copy(alpha = alpha).toArgb()

    val gradient = ContextCompat.getDrawable(context, backdrop)
    // getDrawable can return null, in which case the fill drawable is set to null.
    gradient?.alpha = (alpha * 255).toInt()

    if (fillColor == null) {
        lineDataSet.fillDrawable = gradient
    } else {
        // When fillColor is given, that plain colour is used instead of the kind gradient.
        lineDataSet.setFillColor(fillColor)
    }

    // The fill style is chosen above; this flag alone decides whether any fill is drawn.
    lineDataSet.setDrawFilled(fill)

    return lineDataSet
}

/**
 * Only WEEK is checked: it needs exactly 8 values. MONTH, SEASON and YEAR always pass. A failure
 * is logged and reported as false, and callers then drop the series.
 */
private fun validate(selectedPeriod: HistoryGraphPeriod, graphValues: List<GraphValue>): Boolean {
    var valid = true
    when (selectedPeriod) {
        HistoryGraphPeriod.WEEK -> {
            if (graphValues.size != 8) {
                valid = false
            }
        }
        HistoryGraphPeriod.MONTH -> {

        }
        HistoryGraphPeriod.SEASON -> {

        }
        HistoryGraphPeriod.YEAR -> {

        }
    }

    if (!valid) {
        Log.error(InvalidObjectException("GraphValues incorrect size"))
    }

    return valid
}

/**
 * Picks which points start a section. WEEK keeps every point, MONTH keeps Mondays, SEASON keeps
 * days 1–2 of a month, and YEAR keeps days 1–7. For example, day 5 of a month passes for YEAR but
 * not for SEASON.
 */
private fun isFirstOfSection(timestamp: OffsetDateTime, selectedPeriod: HistoryGraphPeriod): Boolean {
    when (selectedPeriod) {
        HistoryGraphPeriod.WEEK -> {
            return true
        }
        HistoryGraphPeriod.MONTH -> {
            val day = timestamp.dayOfWeek
            if (day == DayOfWeek.MONDAY) {
                return true
            }
        }
        HistoryGraphPeriod.SEASON -> {
            val day =timestamp.dayOfMonth
            if (day <= 2) {
                return true
            }
        }
        HistoryGraphPeriod.YEAR -> {
            val day = timestamp.dayOfMonth
            if (day <= 7) {
                return true
            }
        }
    }

    return false
}

private fun getSectionBarDataSet(
    context: Context,
    selectedPeriod: HistoryGraphPeriod,
    graphValues: List<GraphValue>?
): BarDataSet? {
    if (graphValues == null) {
        return null
    }

    // For WEEK, passing validation means there are 8 values, so the list trimmed below is never
    // empty.
    if (!validate(selectedPeriod, graphValues)) {
        return null
    }

    val values = graphValues.filter { graphValue ->
        isFirstOfSection(graphValue.timestamp, selectedPeriod)
    }

    val entries = values.map { graphValue ->
        BarEntry(graphValue.timestamp.xAsValue(), graphValue.value)
    }.sortedBy {
        it.x
    }.toMutableList()

    if (selectedPeriod == HistoryGraphPeriod.WEEK) {
        // WEEK keeps all 8 points as section starts, then drops the newest after sorting, leaving
        // 7 bars.
        entries.remove(entries.last())
    }


    val barDataSet = BarDataSet(entries, "")
    // This styling overload takes the context and period, unlike the line styling.
    barDataSet.applySimpleStyling(context, selectedPeriod)

    return barDataSet
}

private fun getCompareDataSet(
    comparisonGraphValues: List<GraphValue>?,
    selectedPeriod: HistoryGraphPeriod,
    applySegmentCorrection: Boolean,
    color: Color = color_peacock_blue,
    yOffset: Float = 0f
): LineDataSet? {

    // A null list exits early with null. Sorting happens before validation, and validation checks
    // only the count.
    val compareEntries = comparisonGraphValues
        ?.sortedBy {
            it.timestamp
        }
        ?.toMutableList() ?: return null

    if (!validate(selectedPeriod, compareEntries)) {
        return null
    }

    val values = compareEntries
        .map { graphValue ->
            Entry(graphValue.timestamp.xAsValue(), graphValue.value - yOffset)
        }
        .sortedBy {
            // The values are already sorted by timestamp; sorting by x keeps the same order and
            // guarantees ascending x for the line.
            it.x
        }

    val compareDataSet = LineDataSet(values, "")
    compareDataSet.applySimpleStyling()
    compareDataSet.color = color.toArgb()
    // The comparison line sits on the right axis with the other series, so the shifted axis bounds
    // apply to it.
    compareDataSet.axisDependency = YAxis.AxisDependency.RIGHT

    return compareDataSet
}

/**
 * Only whole years count. The result is negative when date comes before the start date given by
 * withCalendar.
 */
private fun getAge(
    data: GraphComponentData,
    date: LocalDate = LocalDate.now()
): Int {
    val now = LocalDate.now()
    // Passes today's date and userDateOfBirth to withCalendar, then counts full years from that
    // result to date.
    return Period.between(now.withCalendar(data.userDateOfBirth), date).years
}
