/*
 * Entry point for the scrollable nutrition list. It forwards every argument unchanged into a
 * LazyColumnContent and uses that object as the LazyColumn's content lambda. LazyColumn then calls
 * it to register the header, section and button rows, so this function adds no layout or state of
 * its own.
 */
package com.welvovia.claire.feature.tracking.nutrition

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItem
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItemGroup
import java.time.LocalDate

/**
 * Callers own isPresentingDialog; it is passed down to the secondary button, which sets it to true
 * in the measurement flow.
 */
@Composable
internal fun NutritionLazyColumn(
    sections: Map<
        TranslatedNutritionItemGroup,
        List<Pair<TranslatedNutritionItem, Boolean>>
    >,
    trackingDate: LocalDate,
    onClearAllClicked: (Int) -> Unit,
    onItemClick: (TranslatedNutritionItem) -> Unit,
    viewState: NutritionViewState,
    onSaveClicked: () -> Unit,
    isPresentingDialog: MutableState<Boolean>,
    onCancelClicked: () -> Unit
) = LazyColumn(
    content = LazyColumnContent(
        sections = sections,
        trackingDate = trackingDate,
        onClearAllClicked = onClearAllClicked,
        onItemClick = onItemClick,
        viewState = viewState,
        onSaveClicked = onSaveClicked,
        isPresentingDialog = isPresentingDialog,
        onCancelClicked = onCancelClicked
    )
)
