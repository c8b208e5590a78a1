/*
 * Sorts GraphValue items by ascending timestamp; anything else fails the cast with
 * ClassCastException when compare runs.
 */
package com.welvovia.claire.ui.skinstatus

import com.welvovia.claire.data.skinstatus.models.GraphValue

public class SkinStatusFragmentGetSectionBarDataSetInlinedSortedBy1<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(
        (a as GraphValue).timestamp
        , (b as GraphValue).timestamp
                )
}
