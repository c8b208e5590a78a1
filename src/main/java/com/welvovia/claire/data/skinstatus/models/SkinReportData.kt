/*
 * Holds a skin report, parsed from JSON with Gson, as a list of sections, each carrying the user's
 * value, classification, trend, graph data and comparisons. Each section bundles its graph, graph
 * values and comparisons into a one-entry map under the key "WEEK0". That map is built in init,
 * and rebuilt on first read when Gson skipped the constructor. A comparison's string id is
 * resolved to a Type enum, which decides its category, its sort order and how it is charted.
 */
package com.welvovia.claire.data.skinstatus.models

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class SkinReportData(
    val sections: List<Section>
) {
    companion object {
        const val TRANSLATION_KEY = "key"
    }

    data class Section(
        @SerializedName("section")
        val kind: Kind,
        val userValue: Double?,
        val classificationLevel: ClassificationLevel?,
        val historyGraph: HistoryGraph?,
        val historyGraphValues: List<GraphValue>?,
        val comparisons: MutableList<Comparison>?,
        val confidenceLevel: Double?,
        val trend: Trend?,
        val interpretation: Map<String, String>?,
        val parameters: List<SkinParameter>?,
        var featureFlags: FeatureFlags? = FeatureFlags()
    ) {

        // The backing field can still be null when the instance was created without the constructor (e.g. by Gson)
        var historyGraphData: MutableMap<String, HistoryGraphInfo>
            get() {
                // Gson can create the object without running init, so this non-null property may
                // still hold null here; the first read then builds the map.
                if (field == null) {
                    field = initHistoryGraphData()
                }
                return field
            }

        init {
            // Constructor-built instances get the map here, so the getter's null branch serves
            // only instances that skipped init.
            historyGraphData = initHistoryGraphData()
        }

        /**
         * Comparisons whose id matches no Type are dropped before filtering. For example, ids
         * TOP10, SLEEP and AVERAGE with GENERAL give [AVERAGE, TOP10], ordered by sortOrder and
         * not by list order.
         */
        fun getComparisonsForCategory(category: Comparison.ComparisonCategory): List<Comparison.Type> =
            comparisons.orEmpty().mapNotNull { it.type }.filter { it.getComparisonCategory() == category }.sortedBy { it.sortOrder }

        private fun initHistoryGraphData(): MutableMap<String, HistoryGraphInfo> {
            val data = mutableMapOf<String, HistoryGraphInfo>()
            // Produces the key "WEEK0", the only entry ever placed in the map.
            val key = String.format("%s%d", "WEEK", 0)
            // The info gets the section's own comparisons list reference, so changes to that
            // mutable list show through both objects.
            data[key] = HistoryGraphInfo(historyGraph, historyGraphValues, comparisons)
            return data
        }

    }

    data class HistoryGraphInfo(
        val historyGraph: HistoryGraph?,
        val historyGraphValues: List<GraphValue>?,
        var comparisons: MutableList<Comparison>?,
        var updateDate: LocalDateTime? = null
    )

    data class HistoryGraph(
        val dateFormat: HistoryDateFormat,
        val scale: Scale?
    ) {
        data class Scale(
            val minValue: Float,
            val maxValue: Float,
        )
    }

    data class Comparison(
        val id: String,
        val value: Double,
        val historyGraph: HistoryGraph?,
        val historyGraphValues: List<GraphValue>?
    ) {

        /**
         * Matches the enum name exactly and is case-sensitive; an unknown id yields null, and such
         * a comparison is skipped by getComparisonsForCategory.
         */
        val type: Type?
            get() = Type.values().firstOrNull { it.name == id }

        /**
         * Distinguish between general benchmark comparisons and comparisons with the own values
         */
        enum class ComparisonCategory { GENERAL, PERSONAL }

        /**
         * @param sortOrder defines the default sort order of the comparisons
         */
        enum class Type(val sortOrder: Int) {
            AVERAGE(0),
            TOP10(1),
            SLEEP(2),
            SLEEP_QUALITY(3),
            CYCLE(4),
            TANNING(5),
            ALLERGY_SEVERITY(6),
            MOOD(7),
            PRODUCT(8),
            UV(9),
            STEPS(10),
            AIR_QUALITY(11);



            /**
             * Five types are benchmark (GENERAL) comparisons; all the others count as PERSONAL
             * ones tied to the user's own data.
             */
            fun getComparisonCategory() = when (this) {
                AVERAGE, TOP10, TANNING, UV, AIR_QUALITY -> ComparisonCategory.GENERAL
                else -> ComparisonCategory.PERSONAL
                }

            val isBarChartType
                get() = when (this) {
                    UV, AIR_QUALITY, SLEEP, SLEEP_QUALITY, ALLERGY_SEVERITY, MOOD, STEPS -> true
                    else -> false
                }

            val isYAxisRelevant
                get() = when (this) {
                    AVERAGE, TOP10, CYCLE, PRODUCT -> true
                    else -> false
                }

            val isSpeedometerValueRelevant
                get() = when (this) {
                    AVERAGE, TOP10 -> true
                    else -> false
                }

            /**
             * This when has no else branch, so a new Type will not compile until it is given a
             * name here.
             */
            val analyticsName
                get() = when (this) {
                    AVERAGE -> "average"
                    TOP10 -> "top10"
                    TANNING -> "tanning"
                    UV -> "uv"
                    AIR_QUALITY -> "air_quality"
                    SLEEP -> "sleep"
                    SLEEP_QUALITY -> "sleep_quality"
                    ALLERGY_SEVERITY -> "allergy_severity"
                    MOOD -> "mood"
                    STEPS -> "steps"
                    CYCLE -> "cycle"
                    PRODUCT -> "product_usage"
                }

        }

        /**
         * A null type, meaning an unrecognised id, yields false.
         */
        val showsBottomGraphOnly: Boolean
            get() = type == Type.CYCLE ||
                    type == Type.PRODUCT
    }
}
