/*
 * Places the product usage list in a LazyColumn by handing every section, the date, the view state
 * and every callback unchanged to ProductUsageLazyColumnContent. That helper is constructed on
 * each composition of invoke and then called with the LazyColumn's receiver scope, so it can add
 * items to the lazy list.
 */
package com.welvovia.claire.feature.tracking.productusage

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.welvovia.claire.feature.tracking.productusage.models.CustomizeMode
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductCategory
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo
import java.time.LocalDate

/**
 * Product usage list shown once loading has finished.
 */
internal class ProductUsageVisibleContent(
    private val sections: Map<TranslatedProductCategory, List<Pair<TranslatedProductItemInfo, Boolean>>>,
    private val trackingDate: LocalDate,
    private val viewState: ProductUsageViewState,
    private val onEditClicked: (Int) -> Unit,
    private val onDoneClicked: (Int) -> Unit,
    private val onAddProductClicked: (Int) -> Unit,
    private val onItemClick: (TranslatedProductItemInfo, CustomizeMode) -> Unit,
    private val onSaveClicked: () -> Unit,
    private val isPresentingDialog: MutableState<Boolean>,
    private val onCancelClicked: () -> Unit
) {

    @Composable
    operator fun invoke() {
        LazyColumn {
            // The LazyColumn content lambda has LazyListScope as its receiver, and this passes
            // that scope explicitly to the helper's invoke, whose item declarations are what the
            // lazy list lays out and scrolls.
            ProductUsageLazyColumnContent(
                sections = sections,
                trackingDate = trackingDate,
                viewState = viewState,
                onEditClicked = onEditClicked,
                onDoneClicked = onDoneClicked,
                onAddProductClicked = onAddProductClicked,
                onItemClick = onItemClick,
                onSaveClicked = onSaveClicked,
                isPresentingDialog = isPresentingDialog,
                onCancelClicked = onCancelClicked
            )(this)
        }
    }
}
