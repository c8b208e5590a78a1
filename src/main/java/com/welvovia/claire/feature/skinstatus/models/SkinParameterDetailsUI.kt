/*
 * Holds the display fields for one skin parameter, with empty or zero defaults.
 */
package com.welvovia.claire.feature.skinstatus.models

data class SkinParameterDetailsUI(
    val name: String = "",
    val classification: String = "",
    val sectionAverageEnabled: Boolean? = null,
    val numberValue: Int = 0,
    val description: String = "",
)
