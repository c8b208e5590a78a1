/*
 * Orders BarEntry items by ascending x value, and an item of any other type throws on the cast.
 */
package com.welvovia.claire.ui.skinstatus

import com.github.mikephil.charting.data.BarEntry

public class SkinStatusFragmentGetSectionBarDataSetInlinedSortedBy2<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(
        (a as BarEntry).x
        , (b as BarEntry).x
                )
}
