/*
 * Supplies the per-bar colour hook that RoundedBarChart calls once for each entry while drawing,
 * so bars in one data set can differ in colour. The shift and comparison type are plain mutable
 * state read on every call, so a change appears on the next redraw. Until a type is set, or when a
 * level maps to no enum value, bars keep the data set's colour.
 */
package com.welvovia.claire.ui.skinstatus

import android.content.Context
import androidx.core.content.ContextCompat
import com.welvovia.claire.data.allergy.AllergySeverity
import com.welvovia.claire.data.mood.MoodQuality
import com.welvovia.claire.data.skinstatus.models.AirQuality
import com.welvovia.claire.data.skinstatus.models.SkinReportData.Comparison
import com.welvovia.claire.data.skinstatus.models.UVIndex
import com.welvovia.claire.data.sleep.SleepQuality
import com.welvovia.claire.ui.allergytracking.barColor
import com.welvovia.claire.ui.moodtracking.barColor
import com.welvovia.claire.ui.sleeptracking.barColor
import com.welvovia.claire.utilities.extensions.barColor
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Rounded bars coloured by the level they show: the bar's value less the shift is read as the
 * comparison type's level (UV index, air quality, mood, sleep quality, allergy severity).
 */
class MultiColorBarChartRenderer(
    private val context: Context,
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : RoundedBarChart(chart, animator, viewPortHandler) {

    private var shift = 0f
    private var comparisonType: Comparison.Type? = null

    fun setShift(shift: Float) {
        this.shift = shift
    }

    fun setComparisonType(comparisonType: Comparison.Type?) {
        this.comparisonType = comparisonType
    }

    override fun barColor(dataSet: BarDataSet, y: Float): Int {
        // toInt truncates toward zero. For example, y 4.7 with shift 1 gives 3.7 and level 3, and
        // a difference of -0.5 gives level 0.
        val level = (y - shift).toInt()
        val colorRes = when (comparisonType) {
            Comparison.Type.UV -> UVIndex.fromValue(level)?.barColor
            Comparison.Type.AIR_QUALITY -> AirQuality.fromValue(level)?.barColor
            Comparison.Type.MOOD -> MoodQuality.fromValue(level)?.barColor
            Comparison.Type.SLEEP_QUALITY -> SleepQuality.fromValue(level)?.barColor
            Comparison.Type.ALLERGY_SEVERITY -> AllergySeverity.fromValue(level)?.barColor
            else -> null
        }
        // colorRes is a colour resource id and is resolved against the stored context here; a null
        // from the when falls back to the data set's own colour.
        return colorRes?.let { ContextCompat.getColor(context, it) } ?: dataSet.color
    }
}
