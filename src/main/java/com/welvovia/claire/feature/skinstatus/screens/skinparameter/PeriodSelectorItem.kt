/*
 * Renders a list item that lets the user pick the history graph period and, when the year period
 * is chosen, step to earlier or later years. The shown selection is read from
 * periodSelectorUI.metadata on each composition, while changes only go out through the callbacks,
 * so the owner must rebuild the item with new data for a new selection to appear.
 */
package com.welvovia.claire.feature.skinstatus.screens.skinparameter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.skinstatus.composables.ReportPeriodSelector
import com.welvovia.claire.feature.skinstatus.composables.YearSelector
import com.welvovia.claire.feature.skinstatus.models.PeriodSelectorUI

class PeriodSelectorItem(
    private val periodSelectorUI: PeriodSelectorUI,
    private val onHistoryGraphPeriodChanged: (HistoryGraphPeriod) -> Unit,
    private val onPreviousPeriodClicked: () -> Unit,
    private val onNextPeriodClicked: () -> Unit,
) {

    @Composable
    fun LazyItemScope.Content() {
        // Fills the row width with large padding and keeps extra-small spacing between the period
        // selector and the year selector below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.sizing.large),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.xSmall),
        ) {
            ReportPeriodSelector(
                modifier = Modifier,
                selectedPeriod = periodSelectorUI.metadata.historyGraphPeriod,
                onPeriodSelected = {
                    onHistoryGraphPeriodChanged(it)
                },
            )

            // The year selector appears only while the metadata period equals YEAR; for any other
            // period only the period selector is drawn and the previous and next callbacks go
            // unused.
            if (periodSelectorUI.metadata.historyGraphPeriod == HistoryGraphPeriod.YEAR) {
                YearSelector(
                    periodSelectorUI = periodSelectorUI,
                    onPreviousPeriodClicked = onPreviousPeriodClicked,
                    onNextPeriodClicked = onNextPeriodClicked,
                )
            }
        }
    }
}
