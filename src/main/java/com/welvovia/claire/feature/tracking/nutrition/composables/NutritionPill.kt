/*
 * Draws one nutrition item as a selectable pill in a top-start aligned box. Selection state comes
 * from the caller, and a click hands the whole item back to it.
 */
package com.welvovia.claire.feature.tracking.nutrition.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

import com.welvovia.claire.core.views.SelectablePill
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_nutrition_item_background_active
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItem

/**
 * Nothing toggles here: the click only reports the item, so the parent must change isSelected for
 * the pill to redraw.
 */
@Composable
public fun NutritionPill(modifier: Modifier = Modifier, nutritionItem: TranslatedNutritionItem, isSelected: Boolean, onItemClick: (TranslatedNutritionItem) -> Unit) {

    var size by remember { mutableStateOf(IntSize.Zero) }

    // The caller's modifier goes on the wrapping box, not on the pill.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The untranslated name is the identifier and the translated name is the shown title. Text
        // and border share one colour.
        SelectablePill(
            modifier = Modifier.onSizeChanged { size = it },
            identifier = nutritionItem.name,
            title = nutritionItem.translatedName,
            textColor = color_nutrition_item_background_active,
            selectedColor = color_greyish_brown,
            borderColor = color_nutrition_item_background_active,
            isSelected = isSelected,
            onClick = { onItemClick(nutritionItem) }
        )
    }

}
