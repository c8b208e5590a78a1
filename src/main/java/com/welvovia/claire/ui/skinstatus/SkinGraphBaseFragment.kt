/*
 * Builds MPAndroidChart datasets for the skin-status history graphs. There are line datasets for a
 * section's own values and for a comparison series, plus a bar dataset that marks where each
 * period section begins. Each builder turns timestamps into x values with xAsValue (epoch
 * milliseconds as Float), sorts the entries by x and applies the shared styling. The bar and
 * comparison builders first run validate and return null when it fails. When segment correction is
 * requested, it replaces only the last value, before any entries are built.
 */
package com.welvovia.claire.ui.skinstatus

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.applySimpleStyling
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.data.skinstatus.models.GraphValue
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.utilities.extensions.applySegmentCorrection
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import dagger.hilt.android.AndroidEntryPoint
import java.io.InvalidObjectException
import java.time.DayOfWeek
import java.time.OffsetDateTime

@AndroidEntryPoint
open class SkinGraphBaseFragment : Hilt_SkinGraphBaseFragment() {

    /*
        Set and style the data lines in the graph
     */
    fun getSectionDataSet(
        context: Context,
        kind: Kind,
        graphValues: MutableList<GraphValue>,
        selectedPeriod: HistoryGraphPeriod,
        applySegmentCorrection: Boolean,
        alpha: Float = 1.0f,
        colorOverride: Int? = null,
        fill: Boolean = true,
    ): LineDataSet {
        // This writes into the caller's list, and it needs at least one value, or the index
        // becomes -1.
        if (applySegmentCorrection) {
            graphValues[graphValues.size - 1] = graphValues[graphValues.size - 1].applySegmentCorrection()
        }
        val data: List<Entry> = graphValues.map { Entry(it.timestamp.xAsValue(), it.value) }.sortedBy { it.x }
        val color = when (kind) {
            Kind.CARE -> R.color.section_care
            Kind.AGING -> R.color.section_aging
            Kind.SENSITIVITY -> R.color.section_sensitivity
        }
        val fillGradient = when (kind) {
            Kind.CARE -> R.drawable.care_gradient
            Kind.AGING -> R.drawable.aging_gradient
            Kind.SENSITIVITY -> R.drawable.sensitivity_gradient
        }
        val set = LineDataSet(data, "")
        set.applySimpleStyling()

        // colorOverride is used unchanged, so alpha does not affect it. Otherwise alpha scales the
        // 0–255 channel: for example, 0.4 gives (255 * 0.4).toInt() = 102.
        set.color = colorOverride ?: ColorUtils.setAlphaComponent(ContextCompat.getColor(context, color), (255 * alpha).toInt())

        // The fill gets the alpha even when colorOverride is set. If getDrawable returns null, no
        // fill drawable is set.
        set.fillDrawable = ContextCompat.getDrawable(context, fillGradient)?.apply {
            this.alpha = (alpha * 255).toInt()
        }
        set.setDrawFilled(fill)
        return set
    }

    fun getSectionBarDataSet(
        context: Context,
        selectedPeriod: HistoryGraphPeriod,
        graphValues: List<GraphValue>?,
        ignoreValues: Boolean
    ): BarDataSet? {

        if (graphValues == null || !graphValues.validate(selectedPeriod)) return null
        // With ignoreValues, each bar is stacked from 100 down to -100, so it spans the full range
        // in place of real values.
        val noDataValueMax = 100f
        val noDataValueMin = -100f
        // Only timestamps that open a section become bars, as decided by isFirstOfSection.
        val values = graphValues.filter {
            it.timestamp.isFirstOfSection(selectedPeriod)
        }
            .map {
                if (ignoreValues) {
                    BarEntry(it.timestamp.xAsValue(), floatArrayOf(noDataValueMax, noDataValueMin))
                } else {
                    BarEntry(it.timestamp.xAsValue(), it.value)
                }
            }
            .sortedBy { it.x }.toMutableList()
        // The bar with the greatest x is dropped, so 8 validated WEEK values give 7 bars. last()
        // cannot fail here because validate required 8 values.
        if (selectedPeriod == HistoryGraphPeriod.WEEK && ignoreValues) {
            values.remove(values.last())
        }

        return BarDataSet(values, "").also { set ->
            set.applySimpleStyling(context, selectedPeriod)
        }
    }

    fun getCompareDataSet(
        context: Context,
        comparison: SkinReportData.Comparison,
        selectedPeriod: HistoryGraphPeriod,
        applySegmentCorrection: Boolean,
        colorId: Int = R.color.peacock_blue,
        offset: Float = 0f
    ): LineDataSet? {
        // Sorting by timestamp before the correction makes the corrected value the latest one.
        // getSectionDataSet instead corrects the last element in the order the caller gave.
        val values = comparison.historyGraphValues?.sortedBy { it.timestamp }?.toMutableList()
        if (values == null || !values.validate(selectedPeriod)) return null

        // Apply segment correction if conditions are met
        if (applySegmentCorrection) {
            values[values.size - 1] = values[values.size - 1].applySegmentCorrection()
        }

        // offset shifts every y value down: a value of 60 with an offset of 5 plots at 55.
        val data = values.map { Entry(it.timestamp.xAsValue(), it.value - offset) }.sortedBy { it.x }
        val set = LineDataSet(data, "").also { it ->
            it.applySimpleStyling()
        }
        val color = ContextCompat.getColor(context, colorId)
        set.color = color
        return set
    }

    /**
     * Only WEEK has a size rule. A mismatch is logged rather than thrown, and callers turn it into
     * a null dataset.
     */
    private fun List<GraphValue>.validate(selectedPeriod: HistoryGraphPeriod) : Boolean {
        val valid = when(selectedPeriod) {
            HistoryGraphPeriod.WEEK -> size == 8
            else -> true
        }
        if (!valid) {
            Log.error(InvalidObjectException("GraphValues incorrect size"))
        }
        return valid
    }

    /**
     * WEEK counts every day. MONTH marks Mondays, SEASON the first two days of a month, and YEAR
     * the first seven days of a month.
     */
    fun OffsetDateTime.isFirstOfSection(selectedPeriod: HistoryGraphPeriod) = when (selectedPeriod) {
        HistoryGraphPeriod.WEEK -> true
        HistoryGraphPeriod.MONTH -> dayOfWeek == DayOfWeek.MONDAY
        HistoryGraphPeriod.SEASON -> dayOfMonth <= 2
        HistoryGraphPeriod.YEAR -> dayOfMonth <= 7
    }

    // Converts a timestamp to a float x-value for use in graphs
    fun OffsetDateTime.xAsValue() = toInstant().toEpochMilli().toFloat()
}
