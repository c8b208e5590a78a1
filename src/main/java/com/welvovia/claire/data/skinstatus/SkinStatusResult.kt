/*
 * Carries the outcome of a section fetch: Success always holds a section, while Failed pairs an
 * exception with a section that may be null.
 */
package com.welvovia.claire.data.skinstatus

import com.welvovia.claire.data.skinstatus.models.SkinReportData

/**
 * The private constructor keeps Success and Failed as the only subclasses, so a when over a result
 * needs just those two branches.
 */
sealed class SkinStatusResult private constructor(
    val data: SkinReportData.Section?,
) {
    class Success(
        data: SkinReportData.Section,
    ) : SkinStatusResult(data)

    class Failed(
        val exception: Exception,
        data: SkinReportData.Section?,
    ) : SkinStatusResult(data)
}
