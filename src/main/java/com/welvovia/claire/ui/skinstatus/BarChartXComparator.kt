/*
 * Orders chart bar entries by ascending x value, comparing the floats through compareValues.
 */
package com.welvovia.claire.ui.skinstatus

import com.github.mikephil.charting.data.BarEntry
import kotlin.comparisons.compareValues

class BarChartXComparator : Comparator<BarEntry> {

    override fun compare(o1: BarEntry, o2: BarEntry): Int {
        return compareValues(o1.x, o2.x)
    }
}
