/*
 * Bundles history data: comparisons, graph and graph values, icon, number value, trend, feature
 * flags and string-keyed text maps.
 */
package com.welvovia.claire.data.skinstatus.models

data class SkinCardHistory(
    var comparisons: MutableList<SkinReportData.Comparison>?,
    val description: Map<String, String>,
    val historyGraph: SkinReportData.HistoryGraph,
    val historyGraphValues: List<GraphValue>?,
    val iconId: String,
    val name: Map<String, String>,
    val numberValue: Int,
    val trend: Trend,
    val featureFlags: FeatureFlags,
    val classification: Map<String, String>
)
