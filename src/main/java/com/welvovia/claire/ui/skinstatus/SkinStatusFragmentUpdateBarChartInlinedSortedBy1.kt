/*
 * Orders BarEntry values by their x coordinate, smallest first, and throws for any other type.
 */
package com.welvovia.claire.ui.skinstatus

import com.github.mikephil.charting.data.BarEntry

public class SkinStatusFragmentUpdateBarChartInlinedSortedBy1<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(
        (a as BarEntry).x
        , (b as BarEntry).x
                )
}
