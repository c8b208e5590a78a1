/*
 * Orders speedometer summaries by the position of their kind in the supplied section order, the
 * same rule as the initial-load comparator.
 */
package com.welvovia.claire.feature.home

import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportSummary
import java.util.Comparator

class UpdateSkinReportInfoComparator(
    private val skinSectionOrder: Array<Kind>,
) : Comparator<SkinReportSummary.Speedometer> {
    /**
     * Unlisted kinds map to -1 and sort first.
     */
    override fun compare(o1: SkinReportSummary.Speedometer, o2: SkinReportSummary.Speedometer) =
        compareValues(
            skinSectionOrder.indexOf(o1.kind),
            skinSectionOrder.indexOf(o2.kind),
        )
}
