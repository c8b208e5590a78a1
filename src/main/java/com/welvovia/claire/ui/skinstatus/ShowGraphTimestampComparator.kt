/*
 * Orders GraphValue items by ascending timestamp, earliest first, comparing the timestamps through
 * compareValues.
 */
package com.welvovia.claire.ui.skinstatus

import com.welvovia.claire.data.skinstatus.models.GraphValue
import kotlin.comparisons.compareValues

class ShowGraphTimestampComparator :  Comparator<GraphValue> {

    override fun compare(o1: GraphValue, o2: GraphValue): Int {
        return compareValues(o1.timestamp, o2.timestamp)
    }
}
