/*
 * Defines the skin report analytics events. Each one passes a fixed event name to AnalyticsEvent
 * and exposes its parameters as a string map. Section events are keyed by a Kind and parameter
 * events by an integer id. Comparison or period choices add their own entries to the map.
 */
package com.welvovia.claire.feature.skinstatus

import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportData

object SkinReport {
    /**
     * The parameters getter builds a new map on every read, so it always matches the current
     * property values; the kind is sent by its analyticsName.
     */
    data class SectionViewed(val kind: Kind) : AnalyticsEvent("skin_report_section_viewed") {
        override val parameters: Map<String, String>
            get() = mapOf(
                "section_kind" to kind.analyticsName
            )
    }

    data class ComparisonSelected(val kind: Kind, val comparison: SkinReportData.Comparison.Type) : AnalyticsEvent("skin_report_comparison_selected") {
        override val parameters: Map<String, String>
            get() = mapOf(
                "section_kind" to kind.analyticsName,
                "comparison_type" to comparison.analyticsName
            )
    }

    /**
     * Offset is sent as its decimal text, so an offset of -2 becomes "-2", and the period goes
     * through its analyticsName.
     */
    data class PeriodSelected(val kind: Kind, val period: HistoryGraphPeriod, val offset: Long) : AnalyticsEvent("skin_report_period_selected") {
        override val parameters: Map<String, String>
            get() = mapOf(
                "section_kind" to kind.analyticsName,
                "period" to period.analyticsName,
                "offset" to offset.toString()
            )
    }

    /**
     * Parameter events send the numeric id as text under parameter_id, so 12 becomes "12", in
     * place of a section_kind entry.
     */
    data class ParameterViewed(val parameterId: Int) : AnalyticsEvent("parameter_viewed") {
        override val parameters: Map<String, String>
            get() = mapOf(
                "parameter_id" to parameterId.toString()
            )
    }

    data class ParameterComparisonSelected(val parameterId: Int, val comparison: SkinReportData.Comparison.Type) : AnalyticsEvent("parameter_comparison_selected") {
        override val parameters: Map<String, String>
            get() = mapOf(
                "parameter_id" to parameterId.toString(),
                "comparison_type" to comparison.analyticsName
            )
    }

    data class ParameterPeriodSelected(val parameterId: Int, val period: HistoryGraphPeriod, val offset: Long) : AnalyticsEvent("parameter_period_selected") {
        override val parameters: Map<String, String>
            get() = mapOf(
                "parameter_id" to parameterId.toString(),
                "period" to period.analyticsName,
                "offset" to offset.toString()
            )
    }
}
