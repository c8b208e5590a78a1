package com.welvovia.claire.feature.skinstatus.composables

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.welvovia.claire.core.android.extensions.getPixelValue
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.utils.getLabelText
import com.welvovia.claire.core.utils.labelCount
import com.welvovia.claire.core.utils.startFirstVisibleSection
import com.welvovia.claire.core.utils.startOfGraph
import com.welvovia.claire.core.utils.stepSizeInDays
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.skinstatus.models.GraphComponentData
import java.time.DayOfWeek
import java.time.OffsetDateTime
import kotlin.math.roundToInt

@Composable
fun NewGraphXLabels(
    modifier: Modifier = Modifier,
    data: GraphComponentData
) {
    val context = LocalContext.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { context ->
                LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    clipToPadding = false
                }
            },
            modifier = Modifier
                .fillMaxSize(),
            update = { layout ->
                val range = data.selectedPeriod
                val labels = range.labelCount()

                val inflater = LayoutInflater.from(context)
                layout.removeAllViews()

                val values = data.historyGraphValues
                if (values.isEmpty()) {
                    return@AndroidView
                }

                val latestTimeStamp = values.sortedBy { it.timestamp }.last().timestamp

                val startOfGraph = range.startOfGraph(latestTimeStamp)
                val numberDays = DateHelper.numberOfDaysBetween(startOfGraph, latestTimeStamp).toFloat()
                val dayWidth = layout.width / numberDays

                var tempComparingDate = range.startFirstVisibleSection(startOfGraph)

                layout.weightSum = numberDays
                val offset = DateHelper.numberOfDaysBetween(startOfGraph, tempComparingDate)
                if (offset > 0) {
                    val space = Space(context)
                    val offsetWidth = offset * dayWidth
                    if (offsetWidth > 0) {
                        space.layoutParams = LinearLayout.LayoutParams(offsetWidth.roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                    } else {
                        space.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, offset.toFloat())
                    }
                    layout.addView(space)
                }

                for (i in 0 until labels) {
                    val layoutId = R.layout.graph_x_label
                    inflater.inflate(layoutId, layout)
                    val view = layout.getChildAt(layout.childCount - 1) as TextView
                    view.text = range.getLabelText(i.toLong(), startOfGraph)
                    var comparingDate = tempComparingDate.plusDays(range.stepSizeInDays().toLong())
                    while (!comparingDate.isFirstOfSection(range)) {
                        comparingDate = comparingDate.plusDays(range.stepSizeInDays().toLong())
                    }

                    val weight = DateHelper.numberOfDaysBetween(tempComparingDate, comparingDate)
                    val widgetWidth = (weight * dayWidth)
                    if (widgetWidth > 0) {
                        view.layoutParams = LinearLayout.LayoutParams(widgetWidth.roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                    } else {
                        view.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight.toFloat())
                    }

                    if (range == HistoryGraphPeriod.MONTH) {
                        view.gravity = Gravity.START
                        view.setPadding(context.getPixelValue(10.0f), 0, 0, 0)
                    }
                    tempComparingDate = comparingDate
                }
            }
        )
    }
}

private fun OffsetDateTime.isFirstOfSection(range: HistoryGraphPeriod): Boolean {
    return when (range) {
        HistoryGraphPeriod.WEEK -> true
        HistoryGraphPeriod.MONTH -> dayOfWeek == DayOfWeek.MONDAY
        HistoryGraphPeriod.SEASON -> dayOfMonth <= 2
        HistoryGraphPeriod.YEAR -> dayOfMonth <= 7
    }
}
