/*
 * Holds default body measures with metric units preselected; the imperial values are rounded
 * equivalents, 160 cm ≈ 63 in and 70 kg ≈ 154 lb.
 */
package com.welvovia.claire.data.user.models

import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.WeightUnit

object UserConstants {
    val defaultHeightUnit = HeightUnit.CM
    val defaultWeightUnit = WeightUnit.KG

    const val defaultHeightCm = 160
    const val defaultWeightKg = 70
    const val defaultHeightInches = 63
    const val defaultWeightLbs = 154
}
