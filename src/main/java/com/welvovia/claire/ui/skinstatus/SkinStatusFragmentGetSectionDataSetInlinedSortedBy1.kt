/*
 * Compares chart Entry items by x, so a sort puts them in ascending x order.
 */
package com.welvovia.claire.ui.skinstatus

import com.github.mikephil.charting.data.Entry

public class SkinStatusFragmentGetSectionDataSetInlinedSortedBy1<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(
        (a as Entry).x
        , (b as Entry).x
                )
}
