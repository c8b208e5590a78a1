/*
 * Bridges the skin status models and the UI. It converts GraphValue and SkinSectionParameter to
 * and from their parcel types, uses speedometer segments to decide whether graph values need
 * correcting, and turns countries, UV index levels and air quality levels into displayable
 * resources. Each parcel pair is a mirror image, and the SkinSectionParameter pair hands its
 * nested graph values to the GraphValue pair. Both segment functions depend on SpeedometerView's
 * segment helpers.
 */
package com.welvovia.claire.utilities.extensions

import android.content.Context

import com.welvovia.claire.R
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.data.skinstatus.models.AirQuality
import com.welvovia.claire.data.skinstatus.models.GraphValue
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.data.skinstatus.models.SkinReportPeriodMetadata
import com.welvovia.claire.data.skinstatus.models.SkinSectionParameter
import com.welvovia.claire.data.skinstatus.models.UVIndex
import com.welvovia.claire.ui.skinstatus.SpeedometerView

/**
 * Copies field by field, and unparcel below reverses it, so both must carry the same fields.
 */
fun GraphValue.toParcel(): GraphValueParcel {
    return GraphValueParcel(
        timestamp,
        value
    )
}

fun GraphValueParcel.unparcel(): GraphValue {
    return GraphValue(
        timestamp,
        value
    )
}

/**
 * Arguments are positional and follow the constructor's parameter order, so swapping two fields of
 * the same type would compile and quietly mix them up. A null graphValue list stays null rather
 * than becoming empty.
 */
fun SkinSectionParameter.toParcel(): SkinSectionParameterParcel {
    return SkinSectionParameterParcel(
        id,
        iconId,
        sortOrder,
        isHighlight,
        isNew,
        classification,
        trend,
        graphValue?.map { it.toParcel() },
        description,
        numberValue,
        unit,
        name,
        isHistoryAvailable,
        section
    )
}

/**
 * Reverses toParcel; when adding a field, keep both argument lists in the same order.
 */
fun SkinSectionParameterParcel.unparcel(): SkinSectionParameter {
    return SkinSectionParameter(
        id,
        iconId,
        sortOrder,
        isHighlight,
        isNew,
        classification,
        trend,
        graphValue?.map { it.unparcel() },
        description,
        numberValue,
        unit,
        name,
        isHistoryAvailable,
        section
    )
}

/**
 * Keeps the timestamp and replaces the value with what SpeedometerView.getSegmentValue returns for
 * it.
 */
fun GraphValue.applySegmentCorrection(): GraphValue {
    return GraphValue(
        timestamp,
        SpeedometerView.getSegmentValue(value)
    )
}

// True when the latest value of the selected period lies in the same speedometer segment
// as the latest value of any comparison.
fun SkinReportData.Section.shouldApplySegmentCorrection(metadata: SkinReportPeriodMetadata): Boolean {
    // Picks the graph for the period the metadata selects; a missing period or list gives null.
    val selectedValues = this.historyGraphData[metadata.timePeriodKey]?.historyGraphValues

    // The latest point is the one with the greatest timestamp, not the last one in the list; for
    // example, with points at timestamps 5 and 9 the value at 9 is used. No selected data means
    // false.
    val selectedValue = selectedValues?.maxByOrNull { it.timestamp }?.value ?: return false

    // A null comparisons list, or comparisons with no history values, give false; one matching
    // comparison is enough for true.
    return this.comparisons?.any { comparison ->
        val comparisonValue = comparison.historyGraphValues?.maxByOrNull { it.timestamp }?.value
        comparisonValue != null &&
            SpeedometerView.getSelectedSegmentIndex(selectedValue) ==
            SpeedometerView.getSelectedSegmentIndex(comparisonValue)
    } ?: false
}

/**
 * Builds the resource name from the ISO code, so code de looks up the string country_de.
 * getIdentifier returns 0 when no such string exists, and getString(0) then throws
 * Resources.NotFoundException.
 */
fun Country.findLabel(ctx: Context): String {
    val resId = ctx.resources.getIdentifier(
        "country_${this.isoCode}",
        "string",
        ctx.packageName
    )

    return ctx.resources.getString(resId)
}

/**
 * Groups the thirteen levels into five colour bands. The when has no else, so adding a UVIndex
 * constant needs a new branch here before the code compiles.
 */
val UVIndex.barColor: Int
    get() {
        return when (this) {
            UVIndex.ZERO,
            UVIndex.ONE,
            UVIndex.TWO -> R.color.uv_index_low

            UVIndex.THREE,
            UVIndex.FOUR,
            UVIndex.FIVE -> R.color.uv_index_medium

            UVIndex.SIX,
            UVIndex.SEVEN -> R.color.uv_index_high

            UVIndex.EIGHT,
            UVIndex.NINE,
            UVIndex.TEN -> R.color.uv_index_very_high

            UVIndex.ELEVEN,
            UVIndex.TWELVE -> R.color.uv_index_extreme
        }
    }

/**
 * Uses the same bands as barColor, so a level's label matches its bar colour; change both
 * together.
 */
val UVIndex.textResource: Int
    get() {
        return when (this) {
            UVIndex.ZERO,
            UVIndex.ONE,
            UVIndex.TWO -> R.string.uv_index_low

            UVIndex.THREE,
            UVIndex.FOUR,
            UVIndex.FIVE -> R.string.uv_index_medium

            UVIndex.SIX,
            UVIndex.SEVEN -> R.string.uv_index_high

            UVIndex.EIGHT,
            UVIndex.NINE,
            UVIndex.TEN -> R.string.uv_index_very_high

            UVIndex.ELEVEN,
            UVIndex.TWELVE -> R.string.uv_index_extreme
        }
    }

/**
 * NONE gets a transparent bar, so no level is shown; the other ten levels pair up into five bands
 * from poor to excellent.
 */
val AirQuality.barColor: Int
    get() {
        return when (this) {
            AirQuality.NONE -> R.color.transparent

            AirQuality.ONE,
            AirQuality.TWO -> R.color.air_quality_poor

            AirQuality.THREE,
            AirQuality.FOUR -> R.color.air_quality_low

            AirQuality.FIVE,
            AirQuality.SIX -> R.color.air_quality_moderate

            AirQuality.SEVEN,
            AirQuality.EIGHT -> R.color.air_quality_good

            AirQuality.NINE,
            AirQuality.TEN -> R.color.air_quality_excellent
        }
    }

/**
 * The bands match barColor, but NONE has its own text even though its bar is invisible.
 */
val AirQuality.textResource: Int
    get() {
        return when (this) {
            AirQuality.NONE -> R.string.air_quality_none

            AirQuality.ONE,
            AirQuality.TWO -> R.string.air_quality_poor

            AirQuality.THREE,
            AirQuality.FOUR -> R.string.air_quality_low

            AirQuality.FIVE,
            AirQuality.SIX -> R.string.air_quality_moderate

            AirQuality.SEVEN,
            AirQuality.EIGHT -> R.string.air_quality_good

            AirQuality.NINE,
            AirQuality.TEN -> R.string.air_quality_excellent
        }
    }
