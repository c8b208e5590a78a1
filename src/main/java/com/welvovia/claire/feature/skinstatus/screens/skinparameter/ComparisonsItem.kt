/*
 * Places the comparison choices in a lazy-list item, passing the available types, the current
 * choice and both callbacks straight to ReportComparisons with no state or logic of its own.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinparameter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.feature.skinstatus.composables.ReportComparisons

class ComparisonsItem(
    private val comparisonTypes: List<SkinReportData.Comparison.Type>,
    private val selectedComparison: SkinReportData.Comparison.Type?,
    private val onComparisonClick: (SkinReportData.Comparison.Type) -> Unit,
    private val onEditComparisons: () -> Unit,
) {

    @Composable
    fun LazyItemScope.Content() {
        // No selection is kept here: a click is only reported, so the caller must supply a new
        // selectedComparison to change it.
        ReportComparisons(
            comparisonTypes = comparisonTypes,
            selectedType = selectedComparison,
            onComparisonClick = onComparisonClick,
            onEditComparisons = onEditComparisons,
        )
    }
}
