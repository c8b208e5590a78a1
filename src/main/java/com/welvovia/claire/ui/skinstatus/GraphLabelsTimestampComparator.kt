/*
 * Orders GraphValue items by ascending timestamp, with the same comparison as the other GraphValue
 * timestamp comparators here.
 */
package com.welvovia.claire.ui.skinstatus

import com.welvovia.claire.data.skinstatus.models.GraphValue
import kotlin.comparisons.compareValues

class GraphLabelsTimestampComparator : Comparator<GraphValue> {

    override fun compare(o1: GraphValue, o2: GraphValue): Int {
        return compareValues(o1.timestamp, o2.timestamp)
    }
}
