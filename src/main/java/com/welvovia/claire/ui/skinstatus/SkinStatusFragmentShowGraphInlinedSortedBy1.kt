/*
 * Sorts GraphValue items with the oldest timestamp first, and items with equal timestamps compare
 * as equal.
 */
package com.welvovia.claire.ui.skinstatus

import com.welvovia.claire.data.skinstatus.models.GraphValue

public class SkinStatusFragmentShowGraphInlinedSortedBy1<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(
        (a as GraphValue).timestamp
        , (b as GraphValue).timestamp
                )
}
