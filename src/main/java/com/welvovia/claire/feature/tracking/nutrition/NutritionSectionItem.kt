/*
 * Renders one map entry of the list as a NutritionSection, using the entry's key as the category
 * and its item/flag pairs as the items.
 */
package com.welvovia.claire.feature.tracking.nutrition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.welvovia.claire.feature.tracking.nutrition.composables.NutritionSection
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItem
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItemGroup

@Composable
internal fun NutritionSectionItem(
    section: Map.Entry<
        TranslatedNutritionItemGroup,
        List<Pair<TranslatedNutritionItem, Boolean>>
    >,
    onClearAllClicked: (Int) -> Unit,
    onItemClick: (TranslatedNutritionItem) -> Unit
) {
    // The clear-all wrapper is remembered per onClearAllClicked, so the same instance is passed
    // until the callback changes; the Int it receives is forwarded untouched.
    NutritionSection(
        category = section.key,
        onClearAllClicked = remember(onClearAllClicked) { { onClearAllClicked(it) } },
        items = section.value,
        onItemClick = onItemClick
    )
}
