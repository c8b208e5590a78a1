/*
 * Bundles everything one history graph is built from into a single immutable value: the history
 * series, the optional comparison series, the selected period with its metadata, the axis bounds
 * and the display flags.
 */
package com.welvovia.claire.feature.skinstatus.models

import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.data.skinstatus.models.GraphValue
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import java.util.Calendar

/**
 * The comparison fields default to null, so a graph with no comparison can omit them. As a data
 * class, instances compare equal by all fields.
 */
data class GraphComponentData(
    val sectionAverageEnabled: Boolean?,
    val userDateOfBirth: Calendar,
    val applySegmentCorrection: Boolean,
    val historyGraph: SkinReportData.HistoryGraph,
    val historyGraphValues: List<GraphValue>,
    val comparisonType: SkinReportData.Comparison.Type? = null,
    val comparisonScale: SkinReportData.HistoryGraph.Scale? = null,
    val comparisonLineGraphValues: List<GraphValue>? = null,
    val comparisonBarChartValues: List<GraphValue>? = null,
    val comparisonBottomGraphValues: List<GraphValue>? = null,
    val selectedPeriod: HistoryGraphPeriod,
    val selectedPeriodMetadata: com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata,
    val axisMinimum: Float,
    val axisMaximum: Float,
    val showIntermediateValues: Boolean
)
