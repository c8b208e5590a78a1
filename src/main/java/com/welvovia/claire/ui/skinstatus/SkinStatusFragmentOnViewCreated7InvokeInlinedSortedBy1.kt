/*
 * Orders SkinSectionParameter items by ascending sortOrder; equal keys compare as 0, so a stable
 * sort keeps their input order.
 */
package com.welvovia.claire.ui.skinstatus

import com.welvovia.claire.data.skinstatus.models.SkinSectionParameter

public class SkinStatusFragmentOnViewCreated7InvokeInlinedSortedBy1<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(
        (a as SkinSectionParameter).sortOrder
        , (b as SkinSectionParameter).sortOrder
                )
}
