/*
 * Fills the popup shown over a highlighted chart point with a readable value. refreshContent
 * converts the entry's y back to a domain value by subtracting maxOffset, then formats it by
 * comparison type. Sleep becomes a clock-style duration. Sleep quality, allergy and mood become
 * rating labels. UV and air quality become a label followed by the index, and steps become a
 * count. Other types, and values that match no rating, get empty text. getOffset centres the
 * marker horizontally on the point and places its bottom edge at it.
 */
package com.welvovia.claire.ui.skinstatus

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.welvovia.claire.R
import com.welvovia.claire.data.allergy.AllergySeverity
import com.welvovia.claire.data.mood.MoodQuality
import com.welvovia.claire.data.skinstatus.models.AirQuality
import com.welvovia.claire.data.skinstatus.models.SkinReportData.Comparison
import com.welvovia.claire.data.skinstatus.models.UVIndex
import com.welvovia.claire.data.sleep.SleepQuality
import com.welvovia.claire.ui.allergytracking.AllergySeveritySmileyRating
import com.welvovia.claire.ui.moodtracking.MoodQualitySmileyRating
import com.welvovia.claire.ui.sleeptracking.SleepQualitySmileyRating
import com.welvovia.claire.utilities.extensions.textResource
import com.welvovia.claire.utilities.extensions.hoursToSeconds
import com.welvovia.claire.utilities.extensions.secondsToDigitalClock
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * View used to show data associated with points inside the Comparison chart.
 */
@SuppressLint("ViewConstructor")
class MarkerView(
    graphMax: Float,
    context: Context,
    layoutResource: Int,
    comparisonType: Comparison.Type
) : com.github.mikephil.charting.components.MarkerView(context, layoutResource) {

    /**
     * The layout given as layoutResource must contain a TextView with id tvContent; otherwise the
     * cast throws during construction.
     */
    private var tvContent: TextView? = findViewById<View>(R.id.tvContent) as TextView
    private var maxOffset: Float = graphMax
    private val comparison: Comparison.Type = comparisonType

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        val text = when (comparison) {
            // For example, with maxOffset 10, a point at y = 17.5 gives 7.5 hours, which is
            // converted to seconds before being formatted as a clock.
            Comparison.Type.SLEEP -> e.y.minus(maxOffset).toDouble().hoursToSeconds().secondsToDigitalClock()
            Comparison.Type.SLEEP_QUALITY -> {
                // The shifted value is truncated by toInt, so 12.9 with offset 10 looks up rating
                // 2; a null result from fromValue leaves the text empty.
                val quality = SleepQuality.fromValue(e.y.minus(maxOffset).toInt())
                quality?.run { context.getString(SleepQualitySmileyRating(this).textResource) } ?: ""
            }
            Comparison.Type.ALLERGY_SEVERITY -> {
                val severity = AllergySeverity.fromValue(e.y.minus(maxOffset).toInt())
                severity?.run { context.getString(AllergySeveritySmileyRating(this).textResource) } ?: ""
            }
            Comparison.Type.MOOD -> {
                val quality = MoodQuality.fromValue(e.y.minus(maxOffset).toInt())
                quality?.run { context.getString(MoodQualitySmileyRating(this).textResource) } ?: ""
            }
            Comparison.Type.UV -> {
                val uvIndex = e.y.minus(maxOffset).toInt()
                val uv = UVIndex.fromValue(uvIndex)
                // With an index of 6, the text is the UV label's string followed by " (6)".
                uv?.run { String.format("%s (%d)", context.getString(textResource), uvIndex) } ?:""
            }
            Comparison.Type.STEPS -> {
                val avg = e.y.minus(maxOffset).toInt().toString()
                // The step count is truncated to an integer string and inserted into the localized
                // suffix format.
                String.format(context.getString(R.string.skinreport_steps_value_suffix), avg)
            }
            Comparison.Type.AIR_QUALITY -> {
                val airQualityIndex = e.y.minus(maxOffset).toInt()
                val airQuality = AirQuality.fromValue(airQualityIndex)
                airQuality?.run { String.format("%s (%d)", context.getString(textResource), airQualityIndex) } ?: ""
            }
            else -> ""
        }
        tvContent?.text = text

        // The base implementation re-measures and lays out the marker, so calling it after setting
        // the text sizes the marker to the new content.
        super.refreshContent(e, highlight)
    }


    /**
     * Shifting by half the width and the full height puts the marker above the point, centred on
     * it.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width.toFloat() / 2), (-height).toFloat())
    }

}
