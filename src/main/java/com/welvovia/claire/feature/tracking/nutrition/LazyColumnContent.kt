/*
 * Builds the rows of the nutrition list: one date header, then one row per section in the map's
 * iteration order, then the save and skip/cancel buttons as the last row. Every callback and the
 * shared dialog state are only stored and handed down, so the list content itself holds no state
 * of its own.
 */
package com.welvovia.claire.feature.tracking.nutrition

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItem
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItemGroup
import java.time.LocalDate

internal class LazyColumnContent(
    private val sections: Map<
        TranslatedNutritionItemGroup,
        List<Pair<TranslatedNutritionItem, Boolean>>
    >,
    private val trackingDate: LocalDate,
    private val onClearAllClicked: (Int) -> Unit,
    private val onItemClick: (TranslatedNutritionItem) -> Unit,
    private val viewState: NutritionViewState,
    private val onSaveClicked: () -> Unit,
    private val isPresentingDialog: MutableState<Boolean>,
    private val onCancelClicked: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(column: LazyListScope) = column.run {
        // Date header
        item { TrackingDateHeader(trackingDate) }

        // Sections
        sections.forEach { section ->
            item {
                // Each map entry is passed whole; an empty map leaves only the header and the
                // button row.
                NutritionSectionItem(section, onClearAllClicked, onItemClick)
            }
        }

        // Measurement buttons
        item {
            MeasurementButtons(
                viewState,
                onSaveClicked,
                isPresentingDialog,
                onCancelClicked
            )
        }
    }
}
