/*
 * Builds the rows of a lazy list for recording product usage on one date. The class is itself a
 * function over LazyListScope, so an instance can be passed wherever a list-building block is
 * expected. Invoking it adds a header with the date, one row per product category and a footer
 * with save and cancel or skip buttons. Callbacks are handed on unchanged, and the only state
 * written here is isPresentingDialog, which is shared with whoever shows the dialog.
 */
package com.welvovia.claire.feature.tracking.productusage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.utils.getFullLocaleDate
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.WhiteCapsuleButton
import com.welvovia.claire.feature.tracking.productusage.composables.ProductSection
import com.welvovia.claire.feature.tracking.productusage.models.CustomizeMode
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductCategory
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo

import java.time.LocalDate

internal class ProductUsageLazyColumnContent(
    private val sections: Map<TranslatedProductCategory, List<Pair<TranslatedProductItemInfo, Boolean>>>,
    private val trackingDate: LocalDate,
    private val viewState: ProductUsageViewState,
    private val onEditClicked: (sectionIndex: Int) -> Unit,
    private val onDoneClicked: (sectionIndex: Int) -> Unit,
    private val onAddProductClicked: (sectionIndex: Int) -> Unit,
    private val onItemClick: (item: TranslatedProductItemInfo, state: CustomizeMode) -> Unit,
    private val onSaveClicked: () -> Unit,
    private val isPresentingDialog: MutableState<Boolean>,
    private val onCancelClicked: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Rows are added in a fixed order: header first, then sections, then footer. With an empty map
     * the list holds only the header and footer.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // The header factory returns a composable lambda, so it can be passed straight as the item
        // content.
        lazyColumn.item(content = ProductUsageHeaderContent(trackingDate))
        // Sections appear in the map's own iteration order. Each category becomes a single list
        // item, so a whole section with all its products is composed as one unit rather than row
        // by row.
        sections.entries.forEach { (category, items) ->
            lazyColumn.item {
                ProductSection(
                    viewState.canAddCustomProducts,
                    category,
                    onEditClicked,
                    onDoneClicked,
                    onAddProductClicked,
                    items,
                    onItemClick,
                )
            }
        }

        lazyColumn.item {
            Column(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The label depends on viewState.isInMeasurementFlow, but a tap always calls
                // onSaveClicked in either flow.
                WhiteCapsuleButton(
                    text = stringResource(
                        id = if (viewState.isInMeasurementFlow) R.string.product_usage_save_and_continue
                        else R.string.product_usage_save_button
                    ),
                    onClick = onSaveClicked
                )
                TextButton(onClick = {
                    // In the measurement flow, skipping shows a confirmation dialog instead of cancelling directly
                    if (viewState.isInMeasurementFlow)
                        isPresentingDialog.value = true
                    else {
                        // Outside the measurement flow, cancelling goes straight to the caller and
                        // isPresentingDialog is left unchanged.
                        onCancelClicked()
                    }
                }) {
                    // The label switches on the same flag as the click handler, so "skip" always
                    // pairs with the dialog and "cancel" with the direct callback.
                    DefaultRegularText(
                        text = stringResource(
                            if (viewState.isInMeasurementFlow) R.string.product_usage_skip
                            else R.string.product_usage_cancel
                        )
                    )
                }
            }
        }
    }
}

/**
 * Header item of the list: the tracking date written out in full.
 */
internal fun ProductUsageHeaderContent(trackingDate: LocalDate): @Composable LazyItemScope.() -> Unit = {
    DefaultRegularText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        text = trackingDate.getFullLocaleDate(),
        textAlign = TextAlign.Center,
        textSize = TextSize.LARGE.sp
    )
}
