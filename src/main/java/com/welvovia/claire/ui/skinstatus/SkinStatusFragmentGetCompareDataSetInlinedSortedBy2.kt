/*
 * Orders chart Entry items by ascending x, and any item that is not an Entry makes the cast throw.
 */
package com.welvovia.claire.ui.skinstatus

import com.github.mikephil.charting.data.Entry

public class SkinStatusFragmentGetCompareDataSetInlinedSortedBy2<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(
        (a as Entry).x
        , (b as Entry).x
                )
}
