package com.welvovia.claire.feature.skinstatus.models

import com.welvovia.claire.core.skinstatus.SkinParameterCardState
import com.welvovia.claire.core.views.TrendIndicator
import com.welvovia.claire.data.skinstatus.models.Kind

/**
 * SkinStatusDetailsUI
 *
 * Data class representing the UI model for skin status details.
 */
data class SkinStatusDetailsUI(
    val kind: Kind = Kind.AGING,
    val userValue: Double? = null,
    val trendIndicator: TrendIndicator? = null,
    val interpretation: String = "",
    val sectionAverageEnabled: Boolean? = null,
    val skinParameters: List<SkinParameterCardState> = emptyList(),
)
