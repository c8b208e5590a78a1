/*
 * Immutable request body for updateShavingInfo, bundling hair colour, beard style, beard age and
 * shave frequency chosen from the shared model enums.
 */
package com.welvovia.claire.data.shaving.models

import com.welvovia.claire.core.utils.models.BeardAge
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.HairColor
import com.welvovia.claire.core.utils.models.ShaveFrequency

data class ShavingData(

    val hairColor: HairColor,

    val beardStyle: BeardStyle,

    val beardAge: BeardAge,

    val shaveFrequency: ShaveFrequency
)
