/*
 * Sorts skin section parameters by ascending sortOrder, so one with sortOrder 1 comes before one
 * with 3.
 */
package com.welvovia.claire.feature.home

import com.welvovia.claire.data.skinstatus.models.SkinSectionParameter
import java.util.Comparator

class SkinCardHighlightsComparator : Comparator<SkinSectionParameter> {
    override fun compare(o1: SkinSectionParameter, o2: SkinSectionParameter) =
        compareValues(o1.sortOrder, o2.sortOrder)
}
