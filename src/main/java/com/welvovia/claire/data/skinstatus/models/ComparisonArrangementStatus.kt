/*
 * Serializable status per comparison type, stored as JSON; both flags default to true.
 */
package com.welvovia.claire.data.skinstatus.models

import kotlinx.serialization.Serializable

@Serializable
data class ComparisonArrangementStatus(
    val type: SkinReportData.Comparison.Type,
    val isVisible: Boolean = true,
    val isEnabledInSettings: Boolean = true,
)
