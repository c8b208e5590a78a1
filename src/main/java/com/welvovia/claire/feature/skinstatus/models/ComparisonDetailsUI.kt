/*
 * Holds the UI state for a skin-report comparison, with every field optional and defaulting to
 * null.
 */
package com.welvovia.claire.feature.skinstatus.models

import androidx.annotation.StringRes
import com.welvovia.claire.data.skinstatus.models.SkinReportData

/**
 * Title and subtitle are string resource ids, while subtitleValue carries separate text.
 */
data class ComparisonDetailsUI(
    val selectedComparisonType: SkinReportData.Comparison.Type? = null,
    val comparisonValue: Double? = null,
    @StringRes val titleResId: Int? = null,
    @StringRes val subtitleResId: Int? = null,
    val subtitleValue: String? = null,
    val selectedProductName: String? = null,
)
