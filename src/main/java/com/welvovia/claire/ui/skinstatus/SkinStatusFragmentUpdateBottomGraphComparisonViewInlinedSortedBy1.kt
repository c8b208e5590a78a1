/*
 * Orders GraphValue items so the earliest timestamp comes first; an item of any other type throws
 * on the cast.
 */
package com.welvovia.claire.ui.skinstatus

import com.welvovia.claire.data.skinstatus.models.GraphValue

public class SkinStatusFragmentUpdateBottomGraphComparisonViewInlinedSortedBy1<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(
        (a as GraphValue).timestamp
        , (b as GraphValue).timestamp
                )
}
