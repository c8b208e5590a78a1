/*
 * Turns a 0 to 100 reading into a gauge segment index, then places it at that segment's midpoint.
 */
package com.welvovia.claire.feature.skinstatus.models

import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * SpeedometerView
 *
 * A simple utility for mapping continuous values to speedometer segments.
 *
 * Given a value between 0 and 100, you can determine:
 *   - Which segment it falls into
 *   - The exact midpoint value of that segment
 *
 * The 0-100 range is split into 20 evenly distributed segments.
 */
object SpeedometerView {
    private const val SEGMENTS = 20

    fun getSelectedSegmentIndex(value: Float): Int {
        // Each segment spans 5: 37 gives ceil(7.4) = 8, so index 7; 100 gives 19 and 0 gives 0.
        return (ceil(value / (100f / SEGMENTS)).roundToInt() - 1).coerceAtLeast(0)
    }

    fun getSegmentValue(value: Float): Float {
        val middle = 100f / SEGMENTS / 2
        // Index 7 yields 7 × 5 + 2.5 = 37.5.
        return getSelectedSegmentIndex(value) * (100f / SEGMENTS) + middle
    }
}
