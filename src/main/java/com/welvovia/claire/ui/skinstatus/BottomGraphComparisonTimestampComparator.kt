/*
 * Orders GraphValue items by ascending timestamp; through compareValues a null timestamp, where
 * the type allows one, sorts first.
 */
package com.welvovia.claire.ui.skinstatus

import com.welvovia.claire.data.skinstatus.models.GraphValue
import kotlin.comparisons.compareValues

class BottomGraphComparisonTimestampComparator : Comparator<GraphValue> {

    override fun compare(o1: GraphValue, o2: GraphValue): Int {
        return compareValues(o1.timestamp, o2.timestamp)
    }
}
