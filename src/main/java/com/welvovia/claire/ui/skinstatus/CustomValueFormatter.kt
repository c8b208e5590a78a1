/*
 * Builds y-axis labels by counting calls: each getAxisLabel call increments index, and the first
 * label becomes the min string. The label whose count equals the axis entry count becomes the max
 * string and resets index for the next pass. Bar-chart comparisons show only those two labels.
 * With showMinMaxLabels, the inner labels show the value shifted by baseline, except for tanning,
 * which shows none. In every other case each label shows the shifted value, or nothing for
 * tanning.
 */
package com.welvovia.claire.ui.skinstatus

import androidx.fragment.app.FragmentActivity
import com.welvovia.claire.R
import com.welvovia.claire.data.skinstatus.models.SkinReportData.Comparison
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Formatter that removes label values for some axis entries.
 */
class CustomValueFormatter(
    private val context: FragmentActivity,
    minValue: Float,
    private var baseline: Float,
    private var showMinMaxLabels: Boolean,
    private var comparison: Comparison.Type?
):ValueFormatter(){
    private var minvalue: Float = minValue
    /**
     * This counter assumes labels are requested once per entry, in order; it is incremented even
     * when the axis is null.
     */
    private var index = 0
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        index ++
        if (axis == null) {
            return ""
        }

        return when {
            comparison != null && comparison!!.isBarChartType -> {
                when (index) {
                    1 -> context.resources.getString(R.string.skin_card_history_yaxis_min)
                    axis.mEntryCount -> {
                        index = 0
                        context.resources.getString(R.string.skin_card_history_yaxis_max)
                    }
                    else -> ""
                }
            }
            showMinMaxLabels -> {
                when (index) {
                    1 -> context.resources.getString(R.string.skin_card_history_yaxis_min)
                    axis.mEntryCount -> {
                        index = 0
                        context.resources.getString(R.string.skin_card_history_yaxis_max)
                    }
                    else -> when (comparison) {
                        Comparison.Type.TANNING -> {
                            // no labels on tanning axis
                            ""
                        }
                        else -> {
                            // For example, value 3.7 with baseline 10.0 truncates to 3, adds 10 to
                            // give 13.0, and is shown as "13".
                            val y = value.toInt() + baseline
                            y.toInt().toString()
                        }
                    }
                }
            }
            else -> when (comparison) {
                Comparison.Type.TANNING -> {
                    // no labels on tanning axis
                    ""
                }
                else -> {
                    val y = value.toInt() + baseline
                    y.toInt().toString()
                }
            }
        }
    }
}
