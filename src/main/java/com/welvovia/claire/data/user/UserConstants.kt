/*
 * Fallback body values, 160 in CM and 70 in KG.
 */
package com.welvovia.claire.data.user

import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.WeightUnit

object UserConstants {
    const val defaultHeight = 160
    const val defaultWeight = 70
    val defaultHeightUnit = HeightUnit.CM
    val defaultWeightUnit = WeightUnit.KG
}
