/*
 * Pairs a graph period with a mutable offset and derives a key from them.
 */
package com.welvovia.claire.data.skinstatus.models

import com.welvovia.claire.core.utils.HistoryGraphPeriod

class SkinReportPeriodMetadata(
    val historyGraphPeriod: HistoryGraphPeriod,
    var periodOffset: Long = 0,
) {

    /**
     * Joins the period's string form and the offset with no separator, and is recomputed on each
     * read.
     */
    val timePeriodKey: String
        get() = "$historyGraphPeriod$periodOffset"


    companion object {
        fun default() = SkinReportPeriodMetadata(
            historyGraphPeriod = HistoryGraphPeriod.WEEK,
            periodOffset = 0
        )

    }
}
