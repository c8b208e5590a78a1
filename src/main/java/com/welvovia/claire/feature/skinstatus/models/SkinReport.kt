/*
 * Defines the analytics events for the skin report and its single parameters; each data class
 * passes a fixed event name to AnalyticsEvent and builds its string parameter map in
 * getParameters. Section events key on the Kind's analyticsName, parameter events on the numeric
 * id, and period or comparison choices add their own analyticsName.
 */
package com.welvovia.claire.feature.skinstatus.models

import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportData

object SkinReport {
    data class SectionViewed(
        val kind: Kind,
    ) : AnalyticsEvent("skin_report_section_viewed") {
        override val parameters: Map<String, String?> get() {
            // Only section_kind is sent, so views of every section share one event name and differ
            // by this value.
            return mapOf("section_kind" to kind.analyticsName)
        }
    }

    data class PeriodSelected(
        val kind: Kind,
        val period: HistoryGraphPeriod,
        val offset: Long,
    ) : AnalyticsEvent("skin_report_period_selected") {
        override val parameters: Map<String, String?> get() {
            return mapOf(
                "section_kind" to kind.analyticsName,
                "period" to period.analyticsName,
                "offset" to offset.toString(),
            )
        }
    }

    data class ComparisonSelected(
        val kind: Kind,
        val comparison: SkinReportData.Comparison.Type,
    ) : AnalyticsEvent("skin_report_comparison_selected") {
        override val parameters: Map<String, String?> get() {
            return mapOf(
                "section_kind" to kind.analyticsName,
                "comparison_type" to comparison.analyticsName,
            )
        }
    }

    data class ParameterViewed(
        val parameterId: Int,
    ) : AnalyticsEvent("parameter_viewed") {
        override val parameters: Map<String, String?> get() {
            // The Int id is sent as text, so parameter 12 appears as "12" under parameter_id.
            return mapOf("parameter_id" to parameterId.toString())
        }
    }

    data class ParameterPeriodSelected(
        val parameterId: Int,
        val period: HistoryGraphPeriod,
        val offset: Long,
    ) : AnalyticsEvent("parameter_period_selected") {
        /**
         * Same keys as PeriodSelected except that parameter_id replaces section_kind.
         */
        override val parameters: Map<String, String?> get() {
            return mapOf(
                "parameter_id" to parameterId.toString(),
                "period" to period.analyticsName,
                "offset" to offset.toString(),
            )
        }
    }

    data class ParameterComparisonSelected(
        val parameterId: Int,
        val comparison: SkinReportData.Comparison.Type,
    ) : AnalyticsEvent("parameter_comparison_selected") {
        override val parameters: Map<String, String?> get() {
            return mapOf(
                "parameter_id" to parameterId.toString(),
                "comparison_type" to comparison.analyticsName,
            )
        }
    }
}
