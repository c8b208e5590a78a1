/*
 * Mutable allergy settings: the tracking switch, the skin-measure flag and the chosen allergy
 * groups.
 */
package com.welvovia.claire.data.allergy

data class AllergySettings(
    var isEnabled: Boolean,
    var withSkinMeasures: Boolean,
    var allergies: List<AllergyItemGroup>,
)
