/*
 * Compares SkinSectionParameter items by sortOrder, lowest first; it casts without checking, so a
 * list of mixed types throws ClassCastException.
 */
package com.welvovia.claire.ui.skinstatus

import com.welvovia.claire.data.skinstatus.models.SkinSectionParameter

public class SkinStatusFragmentSectionDataObserverLambda11Lambda10InlinedSortedBy1<T> :
    Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(
        (a as SkinSectionParameter).sortOrder
        , (b as SkinSectionParameter).sortOrder
                )
}
