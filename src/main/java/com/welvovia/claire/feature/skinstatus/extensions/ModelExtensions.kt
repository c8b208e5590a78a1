/*
 * Maps skin report model values to what the skin status screens show: colors, string and drawable
 * resource ids, tab order, trend indicators and flags that control graph behaviour. Most members
 * are exhaustive when-expressions over enums, so adding a constant to Kind, HistoryGraphPeriod,
 * Trend or Comparison.Type stops compilation until each mapping gets a branch; lineGraphColor
 * alone falls back through else. Two functions work on graph data. shouldApplySegmentCorrection
 * compares the newest points of a section and its comparisons for the selected period.
 * applySegmentCorrection rebuilds one point with its value passed through
 * SpeedometerView.getSegmentValue. None of the extensions hold state, so they can be called in any
 * order.
 */
package com.welvovia.claire.feature.skinstatus.extensions

import androidx.compose.ui.graphics.Color
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.views.TrendIndicator
import com.welvovia.claire.core.views.theme.color_section_aging
import com.welvovia.claire.core.views.theme.color_section_care
import com.welvovia.claire.core.views.theme.color_section_sensitivity
import com.welvovia.claire.core.views.theme.color_skin_tanning_graph
import com.welvovia.claire.core.views.theme.color_speedometer_care_deviation_value
import com.welvovia.claire.core.views.theme.color_speedometer_care_selected_value
import com.welvovia.claire.core.views.theme.color_speedometer_resilience_deviation_value
import com.welvovia.claire.core.views.theme.color_speedometer_resilience_selected_value
import com.welvovia.claire.core.views.theme.color_speedometer_vitality_deviation_value
import com.welvovia.claire.core.views.theme.color_speedometer_vitality_selected_value
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.data.skinstatus.models.GraphValue
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import com.welvovia.claire.data.skinstatus.models.Trend
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.skinstatus.models.GraphComponentData
import com.welvovia.claire.feature.skinstatus.models.SpeedometerView

/**
 * Applies the segment correction for the value of the graph value.
 */
fun GraphValue.applySegmentCorrection(): GraphValue {
    // A new GraphValue is built rather than changing the receiver. The timestamp is kept, and only
    // the value is replaced by the result of SpeedometerView.getSegmentValue.
    return GraphValue(
        timestamp = timestamp,
        value = SpeedometerView.getSegmentValue(value)
    )
}

/**
 * Returns [true] if the latest main value of the skin status section and the latest value of any
 * comparison fall into the same segment of the speedometer.
 *
 * @param metadata Period metadata to get the selected option
 */
fun SkinReportData.Section.shouldApplySegmentCorrection(metadata: SkinReportPeriodMetadata): Boolean {
    // Graph data is looked up by the metadata's timePeriodKey. If the section has no entry for
    // that key, graphData is null and the chain below ends in return false.
    val graphData = historyGraphData[metadata.timePeriodKey]
    // The main value is the point with the greatest timestamp, not the last one in list order, so
    // an unsorted history still gives the newest reading. A null graph entry, a null or empty
    // history list, or a null result anywhere in the chain makes the whole function return false.
    // If two points share the greatest timestamp, maxByOrNull keeps the first one it meets.
    val mainValue = graphData?.historyGraphValues?.maxByOrNull { value ->
        value.timestamp
    }?.value ?: return false

    // Each comparison contributes its newest value by timestamp. mapNotNull drops comparisons
    // whose history is null or empty, so they can never cause a match. A null comparisons list
    // leaves comparisonValues null.
    val comparisonValues = comparisons?.mapNotNull { comparison ->
        comparison.historyGraphValues?.maxByOrNull { value ->
            value.timestamp
        }?.value
    }
    // A null list, or one with no usable comparison values, leaves nothing to match against, so
    // the result is false.
    if (comparisonValues.isNullOrEmpty()) return false

    // Returns true as soon as one comparison's newest value gets the same segment index as the
    // main value. For example, a main index of 2 with comparison indices 1 and 2 gives true at the
    // second comparison, while comparison indices 0 and 1 give false.
    return comparisonValues.any { comparisonValue ->
        SpeedometerView.getSelectedSegmentIndex(mainValue) ==
                SpeedometerView.getSelectedSegmentIndex(comparisonValue)
    }
}

/**
 * Provides the color for the graph representation of the deviation
 * for different speedometer types, based on the [Kind] value.
 */
val Kind.deviationColor: Color
    get() = when (this) {
        // The deviation palette uses different names from the enum. AGING takes the vitality
        // color, SENSITIVITY takes the resilience color and CARE takes the care color.
        Kind.AGING -> color_speedometer_vitality_deviation_value
        Kind.CARE -> color_speedometer_care_deviation_value
        Kind.SENSITIVITY -> color_speedometer_resilience_deviation_value
    }

/**
 * Provides the color for the graph representation of the selected value
 * for different speedometer types, based on the [Kind] value.
 */
val Kind.selectedColor: Color
    get() = when (this) {
        // Uses the same Kind-to-palette pairing as deviationColor, so a section's selected and
        // deviation colors always come from the same speedometer family.
        Kind.AGING -> color_speedometer_vitality_selected_value
        Kind.CARE -> color_speedometer_care_selected_value
        Kind.SENSITIVITY -> color_speedometer_resilience_selected_value
    }

/**
 * Provides the color for the text representation of value,
 * for different speedometer types, based on the [Kind] value.
 */
val Kind.textColor: Color
    get() = when (this) {
        // Text colors come from the section palette, whose names match the enum constants
        // directly, unlike the speedometer colors above.
        Kind.AGING -> color_section_aging
        Kind.CARE -> color_section_care
        Kind.SENSITIVITY -> color_section_sensitivity
    }

/**
 * Provides the string representation of wrapper type for different speedometer types,
 * based on the [Kind] value.
 */
val Kind.textResId: Int
    get() = when (this) {
        // Returns a resource id only. The text has to be resolved against Android resources by the
        // caller.
        Kind.AGING -> R.string.skin_status_aging
        Kind.CARE -> R.string.skin_status_care
        Kind.SENSITIVITY -> R.string.skin_status_sensitivity
    }

/**
 * Provides the tab sort order for different speedometer types,
 * based on the [Kind] value.
 */
val Kind.tabSortOrder: Int
    get() = when (this) {
        // The values are distinct and run from 0, so sorting by this key gives AGING, CARE,
        // SENSITIVITY. A new Kind needs its own value, or its order next to an equal key is
        // decided only by the sort used.
        Kind.AGING -> 0
        Kind.CARE -> 1
        Kind.SENSITIVITY -> 2
    }

/**
 * Provides the skin parameters label for different speedometer types,
 * based on the [Kind] value.
 */
val Kind.skinParametersLabel: Int
    get() = when (this) {
        // This label resource is separate from textResId, so one Kind carries two different
        // captions.
        Kind.AGING -> R.string.skin_params_aging_label
        Kind.CARE -> R.string.skin_params_care_label
        Kind.SENSITIVITY -> R.string.skin_params_sensitivity_label
    }

/**
 * Provides the text representation of selected skin status history graph period.
 */
val HistoryGraphPeriod.stringResId: Int
    get() = when (this) {
        // SEASON maps to the quarter string, so the enum name and the shown period name differ.
        HistoryGraphPeriod.WEEK -> R.string.skinreport_period_week
        HistoryGraphPeriod.MONTH -> R.string.skinreport_period_month
        HistoryGraphPeriod.SEASON -> R.string.skinreport_period_quarter
        HistoryGraphPeriod.YEAR -> R.string.skinreport_period_year
    }

/**
 * Provides the graph line color for different comparison types,
 * based on the [SkinReportData.Comparison.Type] value.
 */
val SkinReportData.Comparison.Type.lineGraphColor: Color
    get() = when (this) {
        // Only TANNING gets its own line color. Every other type, including any added later, gets
        // warm grey through else, so this mapping raises no compile error when the enum grows.
        SkinReportData.Comparison.Type.TANNING -> color_skin_tanning_graph
        else -> color_warm_grey
    }

/**
 * Provides the title text representation for different comparison types,
 * based on the [SkinReportData.Comparison.Type] value, or null if the type has none.
 */
val SkinReportData.Comparison.Type.titleResId: Int?
    get() = when (this) {
        // These four types give null, so callers have to handle a missing title. Every other type
        // has a description string.
        SkinReportData.Comparison.Type.AVERAGE,
        SkinReportData.Comparison.Type.TOP10,
        SkinReportData.Comparison.Type.CYCLE,
        SkinReportData.Comparison.Type.PRODUCT -> null
        SkinReportData.Comparison.Type.TANNING -> R.string.skinreport_description_tanning
        SkinReportData.Comparison.Type.SLEEP -> R.string.skinreport_description_sleep
        SkinReportData.Comparison.Type.SLEEP_QUALITY -> R.string.skinreport_description_sleep_quality
        SkinReportData.Comparison.Type.ALLERGY_SEVERITY -> R.string.skinreport_description_allergy
        SkinReportData.Comparison.Type.MOOD -> R.string.skinreport_description_mood
        SkinReportData.Comparison.Type.UV -> R.string.skinreport_description_uv
        SkinReportData.Comparison.Type.STEPS -> R.string.skinreport_description_steps
        SkinReportData.Comparison.Type.AIR_QUALITY -> R.string.skinreport_description_air_quality
    }

/**
 * Provides the title text representation for different comparison types,
 * based on the [SkinReportData.Comparison.Type] value.
 */
val SkinReportData.Comparison.Type.stringResId: Int
    get() = when (this) {
        // Unlike titleResId, every type has a label here, so the result is never null. TOP10 maps
        // to the top users string and STEPS to the daily steps string.
        SkinReportData.Comparison.Type.TANNING -> R.string.skinreport_compare_tanning
        SkinReportData.Comparison.Type.AVERAGE -> R.string.skinreport_compare_average
        SkinReportData.Comparison.Type.TOP10 -> R.string.skinreport_compare_top_users
        SkinReportData.Comparison.Type.SLEEP -> R.string.skinreport_compare_sleep_length
        SkinReportData.Comparison.Type.SLEEP_QUALITY -> R.string.skinreport_compare_sleep_quality
        SkinReportData.Comparison.Type.CYCLE -> R.string.skinreport_compare_cycle
        SkinReportData.Comparison.Type.ALLERGY_SEVERITY -> R.string.skinreport_compare_allergy
        SkinReportData.Comparison.Type.PRODUCT -> R.string.skinreport_compare_product
        SkinReportData.Comparison.Type.MOOD -> R.string.skinreport_compare_mood
        SkinReportData.Comparison.Type.UV -> R.string.skinreport_compare_uv
        SkinReportData.Comparison.Type.STEPS -> R.string.skinreport_compare_daily_steps
        SkinReportData.Comparison.Type.AIR_QUALITY -> R.string.skinreport_compare_air_quality
    }

/**
 * Checks if the comparison for the given type shows intermediate y values.
 * A missing type shows them as well.
 *
 * @receiver [SkinReportData.Comparison.Type]
 */
val SkinReportData.Comparison.Type?.showIntermediateYValues: Boolean
    get() = when (this) {
        // The receiver is nullable, and null is grouped with the types that show intermediate
        // values, so a missing type gives true. The four named types here are the same four whose
        // titleResId is null.
        null,
        SkinReportData.Comparison.Type.AVERAGE,
        SkinReportData.Comparison.Type.TOP10,
        SkinReportData.Comparison.Type.CYCLE,
        SkinReportData.Comparison.Type.PRODUCT -> true

        // Every type that suppresses intermediate y values has a non-null titleResId, and the
        // reverse is also true in the shown mappings. Adding a type means putting it in the
        // matching group of both mappings.
        SkinReportData.Comparison.Type.TANNING,
        SkinReportData.Comparison.Type.SLEEP,
        SkinReportData.Comparison.Type.SLEEP_QUALITY,
        SkinReportData.Comparison.Type.ALLERGY_SEVERITY,
        SkinReportData.Comparison.Type.MOOD,
        SkinReportData.Comparison.Type.UV,
        SkinReportData.Comparison.Type.STEPS,
        SkinReportData.Comparison.Type.AIR_QUALITY -> false
    }

/**
 * Checks if the comparison needs to show only the bottom graph.
 */
val SkinReportData.Comparison.Type.showsBottomGraphOnly: Boolean
    get() = when (this) {
        // Only CYCLE and PRODUCT show the bottom graph alone, and both also belong to the group
        // that shows intermediate y values.
        SkinReportData.Comparison.Type.CYCLE,
        SkinReportData.Comparison.Type.PRODUCT -> true

        SkinReportData.Comparison.Type.TANNING,
        SkinReportData.Comparison.Type.AVERAGE,
        SkinReportData.Comparison.Type.TOP10,
        SkinReportData.Comparison.Type.SLEEP,
        SkinReportData.Comparison.Type.SLEEP_QUALITY,
        SkinReportData.Comparison.Type.ALLERGY_SEVERITY,
        SkinReportData.Comparison.Type.MOOD,
        SkinReportData.Comparison.Type.UV,
        SkinReportData.Comparison.Type.STEPS,
        SkinReportData.Comparison.Type.AIR_QUALITY -> false
    }

/**
 * Returns title icon resource for the given comparison type.
 * Represents the selection state provided in parameter.
 *
 * @receiver [SkinReportData.Comparison.Type]
 *
 * @param isSelected the selection state of a comparison icon
 */
fun SkinReportData.Comparison.Type.imageResId(isSelected: Boolean): Int {
    // Each type picks an active or an inactive drawable based on isSelected. The names follow no
    // single pattern: the active sleep, sleep quality and cycle icons carry a colored suffix,
    // sleep quality and air quality lack the ic_ prefix, AVERAGE uses the benchmark icons and
    // CYCLE uses the ovulation icons. Check each branch separately when renaming resources.
    return when (this) {
        SkinReportData.Comparison.Type.TANNING -> if (isSelected) {
            R.drawable.ic_compare_tanning_active
        } else {
            R.drawable.ic_compare_tanning
        }

        SkinReportData.Comparison.Type.AVERAGE -> if (isSelected) {
            R.drawable.ic_compare_benchmark_active
        } else {
            R.drawable.ic_compare_benchmark
        }

        SkinReportData.Comparison.Type.TOP10 -> if (isSelected) {
            R.drawable.ic_compare_topusers_active
        } else {
            R.drawable.ic_compare_topusers
        }

        SkinReportData.Comparison.Type.SLEEP -> if (isSelected) {
            R.drawable.compare_sleep_active_colored
        } else {
            R.drawable.ic_compare_sleep
        }

        SkinReportData.Comparison.Type.SLEEP_QUALITY -> if (isSelected) {
            R.drawable.compare_sleep_quality_active_colored
        } else {
            R.drawable.compare_sleep_quality
        }

        SkinReportData.Comparison.Type.CYCLE -> if (isSelected) {
            R.drawable.ic_compare_ovulation_active_colored
        } else {
            R.drawable.ic_compare_ovulation
        }

        SkinReportData.Comparison.Type.ALLERGY_SEVERITY -> if (isSelected) {
            R.drawable.ic_compare_allergy_active
        } else {
            R.drawable.ic_compare_allergy
        }

        SkinReportData.Comparison.Type.PRODUCT -> if (isSelected) {
            R.drawable.ic_compare_product_active
        } else {
            R.drawable.ic_compare_product
        }

        SkinReportData.Comparison.Type.MOOD -> if (isSelected) {
            R.drawable.ic_compare_mood_active
        } else {
            R.drawable.ic_compare_mood
        }

        SkinReportData.Comparison.Type.UV -> if (isSelected) {
            R.drawable.ic_compare_uv_active
        } else {
            R.drawable.ic_compare_uv
        }

        SkinReportData.Comparison.Type.STEPS -> if (isSelected) {
            R.drawable.ic_compare_steps_active
        } else {
            R.drawable.ic_compare_steps
        }

        SkinReportData.Comparison.Type.AIR_QUALITY -> if (isSelected) {
            R.drawable.compare_airquality_active
        } else {
            R.drawable.compare_airquality
        }
    }
}

/**
 * Returns icon resource for the given comparison type.
 *
 * @receiver [SkinReportData.Comparison.Type]
 */
val SkinReportData.Comparison.Type.arrangementImageResId: Int
    get() = when (this) {
        // The icons come from two families. TANNING, AVERAGE, TOP10, UV and AIR_QUALITY use
        // arrangement_settings drawables, and the remaining types reuse calendar_type drawables.
        SkinReportData.Comparison.Type.TANNING -> R.drawable.arrangement_settings_tanning
        SkinReportData.Comparison.Type.AVERAGE -> R.drawable.arrangement_settings_avarage
        SkinReportData.Comparison.Type.TOP10 -> R.drawable.arrangement_settings_topusers
        SkinReportData.Comparison.Type.SLEEP -> R.drawable.calendar_type_sleep_length
        SkinReportData.Comparison.Type.SLEEP_QUALITY -> R.drawable.calendar_type_sleep_quality
        SkinReportData.Comparison.Type.CYCLE -> R.drawable.calendar_type_cycle
        SkinReportData.Comparison.Type.ALLERGY_SEVERITY -> R.drawable.calendar_type_allergy
        SkinReportData.Comparison.Type.PRODUCT -> R.drawable.calendar_type_product
        SkinReportData.Comparison.Type.MOOD -> R.drawable.calendar_type_mood
        SkinReportData.Comparison.Type.UV -> R.drawable.arrangement_settings_uv
        SkinReportData.Comparison.Type.STEPS -> R.drawable.calendar_type_steps
        SkinReportData.Comparison.Type.AIR_QUALITY -> R.drawable.arrangement_settings_air_quality
    }

/**
 * Returns the trend indicator for the given trend enum.
 *
 * @receiver [Trend]
 */
val Trend.toTrendIndicator: TrendIndicator
    get() = when (this) {
        // Converts the data-layer Trend to the view-layer TrendIndicator one to one, matching the
        // constant names.
        Trend.NEUTRAL -> TrendIndicator.NEUTRAL
        Trend.POSITIVE -> TrendIndicator.POSITIVE
        Trend.NEGATIVE -> TrendIndicator.NEGATIVE
    }

/**
 * Logs the period, comparison type and the values one graph is drawn from, for debugging.
 */
fun GraphComponentData.printValuesAsDebugLog() {
    Log.debug("period: ${selectedPeriod}, comparison: $comparisonType, values: $historyGraphValues, comparison values: ${comparisonLineGraphValues ?: comparisonBarChartValues ?: comparisonBottomGraphValues}", tag = "GraphComponent")
}
