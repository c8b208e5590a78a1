/*
 * Wraps an optional list of SkinReportData comparisons, which may be null or empty.
 */
package com.welvovia.claire.data.skinstatus.models

data class SkinCardHistoryComparison(
    val comparisons: List<SkinReportData.Comparison>?
)
