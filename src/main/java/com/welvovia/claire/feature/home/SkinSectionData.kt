/*
 * Sealed set of skin section states: loading, no report, unavailable with two measurement counts,
 * or a list of speedometer summaries.
 */
package com.welvovia.claire.feature.home

import com.welvovia.claire.data.skinstatus.models.SkinReportSummary

sealed class SkinSectionData {
    object Loading : SkinSectionData()
    object NoReport : SkinSectionData()
    data class Unavailable(val measurementsRequired: Int, val measurementsRemaining: Int) : SkinSectionData()
    data class Sections(val sections: List<SkinReportSummary.Speedometer>) : SkinSectionData()
}
