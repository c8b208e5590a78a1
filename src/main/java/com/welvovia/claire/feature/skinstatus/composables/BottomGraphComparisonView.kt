/*
 * Draws a row of markers beneath a comparison graph, one for each positive bottom-graph value,
 * placed along a day scale. A Compose Box hosts a RelativeLayout through AndroidView. On every
 * update the layout is cleared, the values are filtered and sorted by timestamp, and a day range
 * is built that ends at the latest timestamp. Each value becomes an ImageView whose drawable
 * depends on whether its neighbours fall on consecutive days. The view's size and left margin are
 * set in a posted block, once the layout has a measured width.
 */
package com.welvovia.claire.feature.skinstatus.composables

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.utils.startOfGraph
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.feature.skinstatus.R
import com.welvovia.claire.feature.skinstatus.models.GraphComponentData
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Null data, a null value list or no values above zero leave the layout empty and GONE, because
 * update clears it before any early return.
 */
@Composable
fun BottomGraphComparisonView(
    modifier: Modifier = Modifier,
    data: GraphComponentData?
) {
    // Read during composition so the update lambda can build ImageViews and resolve dimensions
    // with it.
    val context = LocalContext.current
    Box(
        modifier = modifier
    ) {
        AndroidView(
            factory = {
                RelativeLayout(it)
            },
            modifier = Modifier.fillMaxSize(),
            update = { layout: RelativeLayout ->
                layout.removeAllViews()
                val generation = ((layout.tag as? Int) ?: 0) + 1
                layout.tag = generation
                layout.visibility = View.GONE

                // Don't add block containers if the list of bottom graph values is empty
                val bottomValues = data?.comparisonBottomGraphValues ?: return@AndroidView
                val sorted = bottomValues
                    .filter { it.value > 0.0f }
                    .sortedBy { it.timestamp }
                    .takeIf { it.isNotEmpty() } ?: return@AndroidView

                val endRef = bottomValues.maxByOrNull { it.timestamp }?.timestamp ?: return@AndroidView
                val startRef = data.selectedPeriodMetadata.historyGraphPeriod.startOfGraph(endRef)
                val totalDays = DateHelper.numberOfDaysBetween(startRef, endRef)

                context.resources?.let { resources ->
                    val minWidth = resources.getDimensionPixelSize(R.dimen.comparison_cycle_period_height)
                    // The offset is measured from startRef to the day before the value's
                    // timestamp, so each marker's left edge sits one day earlier than its
                    // timestamp.
                    sorted.forEachIndexed { index, graphValue ->
                        val rangeStart = graphValue.timestamp.minusDays(1)
                        val rangeDays = DateHelper.numberOfDaysBetween(startRef, rangeStart)

                        /* Check if the entry before or after is adjacent */
                        val hasAdjacentBefore =
                            sorted.getOrNull(index - 1)?.let {
                                // Neighbours count as adjacent only when exactly one day apart; a
                                // duplicate timestamp gives zero days and breaks the run.
                                val days =
                                    DateHelper.numberOfDaysBetween(it.timestamp, graphValue.timestamp).toInt()
                                days == 1
                            } ?: false

                        val hasAdjacentAfter =
                            sorted.getOrNull(index + 1)?.let {
                                val days =
                                    DateHelper.numberOfDaysBetween(graphValue.timestamp, it.timestamp).toInt()
                                days == 1
                            } ?: false

                        val view = ImageView(context).apply {
                            scaleType = ImageView.ScaleType.FIT_XY

                            // In the YEAR period every marker uses the plain drawable, whatever
                            // its neighbours. Otherwise, a marker inside a run is a flat colour,
                            // the last in a run gets the end shape, the first gets the start
                            // shape, and a lone value gets the plain shape.
                            when {
                                data.selectedPeriodMetadata.historyGraphPeriod == HistoryGraphPeriod.YEAR ->
                                    setImageResource(R.drawable.comparison_cycle_period_bg)
                                hasAdjacentBefore && hasAdjacentAfter ->
                                    setBackgroundColor(color_peacock_blue.toArgb())
                                hasAdjacentBefore ->
                                    setImageResource(R.drawable.comparison_cycle_period_end_bg)
                                hasAdjacentAfter -> {
                                    setImageResource(R.drawable.comparison_cycle_period_start_bg)
                                }
                                else ->
                                    setImageResource(R.drawable.comparison_cycle_period_bg)
                            }
                        }

                        // Posted so the code runs after layout, when layout.width has a value;
                        // read earlier, the width could still be zero.
                        layout.post {
                            if (layout.tag != generation) return@post
                            // For example, a width of 300px with totalDays 30 gives dayWidth 10f,
                            // and a rangeDays of 3 then gives a left margin of 30px.
                            val dayWidth: Float = layout.width.toFloat() / totalDays
                            // Height is always minWidth, and width is never less than it, so short
                            // ranges still show a square-sized marker.
                            val actualWidth = max(dayWidth.roundToInt(), minWidth)
                            val params = RelativeLayout
                                .LayoutParams(actualWidth, minWidth)
                                .apply {
                                    setMargins(
                                        (rangeDays * dayWidth).roundToInt(),
                                        0,
                                        0,
                                        1
                                    )
                                }
                                .also {
                                    view.layoutParams = it
                                }

                            layout.addView(view)
                        }
                    }
                    // Made visible before the posted blocks run, so the markers appear once those
                    // blocks add them.
                    layout.visibility = View.VISIBLE
                }
            }
        )
    }
}
