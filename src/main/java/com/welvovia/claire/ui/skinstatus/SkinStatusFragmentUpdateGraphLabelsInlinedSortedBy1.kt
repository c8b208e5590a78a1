/*
 * Compares GraphValue items by ascending timestamp; equal timestamps return 0, and items that are
 * not GraphValue fail the cast.
 */
package com.welvovia.claire.ui.skinstatus

import com.welvovia.claire.data.skinstatus.models.GraphValue

public class SkinStatusFragmentUpdateGraphLabelsInlinedSortedBy1<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(
        (a as GraphValue).timestamp
        , (b as GraphValue).timestamp
                )
}
