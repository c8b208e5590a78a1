/*
 * Orders items by their SkinSectionParameter sortOrder, casting each; items of any other type fail
 * with ClassCastException.
 */
package com.welvovia.claire.ui.home

import com.welvovia.claire.data.skinstatus.models.SkinSectionParameter
import kotlin.comparisons.compareValues

internal class HomeFragmentSortOrderComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int =
    compareValues((a as SkinSectionParameter).sortOrder, (b as SkinSectionParameter).sortOrder)
}
