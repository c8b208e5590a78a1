/*
 * Draws one lazy-list item of the skin status screen as a white column: the graph with its loading
 * overlay, the x-axis labels, the period controls, the comparison chips and the footer, in that
 * order from top to bottom. The class holds every value and callback as a constructor property.
 * Invoking it only reads them, so any change must come from the caller building a new instance.
 * Callbacks pass straight through to child composables without changing the values they receive.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.feature.skinstatus.composables.NewGraphXLabels
import com.welvovia.claire.feature.skinstatus.composables.ReportComparisons
import com.welvovia.claire.feature.skinstatus.composables.ReportPeriodSelector
import com.welvovia.claire.feature.skinstatus.composables.YearSelector
import com.welvovia.claire.feature.skinstatus.models.ComparisonDetailsUI
import com.welvovia.claire.feature.skinstatus.models.GraphComponentData
import com.welvovia.claire.feature.skinstatus.models.PeriodSelectorUI
import com.welvovia.claire.feature.skinstatus.models.SkinStatusDetailsUI

/**
 * graphComponentData and comparisonTypes are nullable so their sections can be left out.
 * comparisonDetailsUI is only forwarded to the progress content.
 */
internal class SkinStatusScreenItemContent(
    val isLoading: Boolean,
    val graphComponentData: GraphComponentData?,
    val periodSelectorUI: PeriodSelectorUI,
    val onHistoryGraphPeriodChanged: (HistoryGraphPeriod) -> Unit,
    val onPreviousPeriodClicked: () -> Unit,
    val onNextPeriodClicked: () -> Unit,
    val comparisonTypes: List<SkinReportData.Comparison.Type>?,
    val selectedComparison: SkinReportData.Comparison.Type?,
    val onComparisonClick: (SkinReportData.Comparison.Type) -> Unit,
    val onEditComparisons: () -> Unit,
    val skinStatusDetailsUI: SkinStatusDetailsUI,
    val onSkinParameterClick: (Kind, Int) -> Unit,
    val section: Kind,
    val comparisonDetailsUI: ComparisonDetailsUI?
) {
    /**
     * Because invoke is a member extension, it can only be called where both this instance and a
     * LazyItemScope are receivers, for example inside an item block wrapped in with(content).
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Children are spaced xSmall apart, and xxLarge bottom padding separates this item from
        // the next list entry.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(bottom = MaterialTheme.sizing.xxLarge),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.xSmall)
        ) {
            // A zero corner radius keeps the overlay square against the full-width white
            // background. isLoading decides whether the progress state is shown over content built
            // from section, graph data and comparison details.
            ProgressOverlay(isLoading = isLoading) {
                SkinStatusProgressContent(
                    section = section,
                    graphComponentData = graphComponentData,
                    comparisonDetailsUI = comparisonDetailsUI
                )
            }

            // The safe call yields null when graphComponentData is null, so this block is shown
            // only when graph data exists and carries comparison bottom values.
            Visibility(
                visible = graphComponentData?.comparisonBottomGraphValues != null
            ) {
                SkinStatusVisibilityContent(graphComponentData = graphComponentData)
            }

            // graphComponentData is a val, so Kotlin smart-casts it to non-null inside this
            // branch. Without graph data, no axis labels are drawn.
            if (graphComponentData != null) {
                NewGraphXLabels(
                    modifier = Modifier.fillMaxWidth(),
                    data = graphComponentData
                )
            }

            // The selector shows the current period from the metadata, and the lambda hands the
            // newly chosen period to the caller.
            ReportPeriodSelector(
                modifier = Modifier.padding(MaterialTheme.sizing.large),
                selectedPeriod = periodSelectorUI.metadata.historyGraphPeriod,
                onPeriodSelected = { historyGraphPeriod ->
                    onHistoryGraphPeriodChanged(historyGraphPeriod)
                }
            )

            // Previous and next controls appear only for the YEAR period. Every other period
            // renders without them.
            if (periodSelectorUI.metadata.historyGraphPeriod == HistoryGraphPeriod.YEAR) {
                YearSelector(
                    modifier = Modifier.padding(
                        horizontal = MaterialTheme.sizing.large
                    ),
                    periodSelectorUI = periodSelectorUI,
                    onPreviousPeriodClicked = onPreviousPeriodClicked,
                    onNextPeriodClicked = onNextPeriodClicked
                )
            }

            // A null list hides the whole comparisons row, while an empty list still renders
            // ReportComparisons.
            if (comparisonTypes != null) {
                ReportComparisons(
                    comparisonTypes = comparisonTypes,
                    selectedType = selectedComparison,
                    onComparisonClick = onComparisonClick,
                    onEditComparisons = onEditComparisons,
                )
            }

            // The footer always renders last, at full width with medium vertical padding.
            // Parameter clicks are reported to the caller with a Kind and an Int.
            SkinStatusFooter(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = MaterialTheme.sizing.medium
                    ),
                skinStatusDetailsUI = skinStatusDetailsUI,
                onSkinParameterClick = onSkinParameterClick
            )
        }
    }
}
