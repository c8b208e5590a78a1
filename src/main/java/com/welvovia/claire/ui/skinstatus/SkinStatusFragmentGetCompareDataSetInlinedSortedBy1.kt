/*
 * Orders items by GraphValue.timestamp in ascending order; every item must be a GraphValue, or the
 * cast throws ClassCastException.
 */
package com.welvovia.claire.ui.skinstatus

import com.welvovia.claire.data.skinstatus.models.GraphValue

public class SkinStatusFragmentGetCompareDataSetInlinedSortedBy1<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(
        (a as GraphValue).timestamp
        , (b as GraphValue).timestamp
                )
}
