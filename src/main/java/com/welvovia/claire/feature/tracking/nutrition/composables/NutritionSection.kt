/*
 * Renders one nutrition category as a card: a header row with the group's translated name and an
 * optional clear-all action, then the group's items as pills that wrap across lines. The caller
 * supplies each item already paired with its selection flag and owns all state, so the composable
 * only reports clicks back. Clear-all reports the group id, while an item click reports the item
 * itself. A preview builds one group and one selected, countable item inside the app theme.
 */
package com.welvovia.claire.feature.tracking.nutrition.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_nutrition_section_background
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.tracking.nutrition.R
import com.welvovia.claire.feature.tracking.nutrition.models.CustomizeMode
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItem
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItemGroup
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

/**
 * Stateless: selection comes only from the Boolean in each pair, and nothing changes until the
 * caller recomposes with new pairs.
 */
@Composable
fun NutritionSection(
    category: TranslatedNutritionItemGroup,
    onClearAllClicked: ((Int) -> Unit),
    items: List<Pair<TranslatedNutritionItem, Boolean>>,
    onItemClick: ((TranslatedNutritionItem) -> Unit)
) {
    // Outer padding is uneven, 16dp at the start and 12dp at the end, and elevation 0 leaves the
    // card flat.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = color_nutrition_section_background,
        elevation = 0.dp
    ) {
        // Painting the column with the card's color keeps the inner 16dp padding visually part of
        // the card.
        Column(
            modifier = Modifier
                .background(color_nutrition_section_background)
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DefaultSemiBoldText(
                    text = category.translatedName,
                    textSize = TextSize.LARGE.sp
                )

                // The weighted spacer takes all leftover width, which pushes the button to the end
                // of the row.
                Spacer(modifier = Modifier.weight(1f))

                // Only NO_EDIT hides the button. Any other mode except CAN_CLEAR_ALL still shows
                // it, but with empty text and a click that does nothing.
                Visibility(visible = category.customizeMode != CustomizeMode.NO_EDIT) {
                    TextButton(
                        onClick = {
                            // Only groups that allow clearing react to the button
                            when (category.customizeMode) {
                                // Hands back the group id rather than its items, so the caller
                                // decides which selections to clear.
                                CustomizeMode.CAN_CLEAR_ALL -> onClearAllClicked.invoke(category.id)
                                else -> Unit
                            }
                        }
                    ) {
                        DefaultRegularText(
                            text = if (category.customizeMode == CustomizeMode.CAN_CLEAR_ALL) {
                                stringResource(R.string.nutrition_clear_all_selection)
                            } else {
                                ""
                            },
                            textAlign = TextAlign.End,
                            color = color_greyish_brown
                        )
                    }
                }
            }
            // Pills are laid out left to right with 12dp between them and wrap onto a new line
            // when the width runs out.
            FlowRow(
                mainAxisAlignment = MainAxisAlignment.Start,
                mainAxisSpacing = 12.dp
            ) {
                items.nutritionSectionItems(onItemClick)
            }
        }
    }
}

/**
 * Quantifiable items get the counting pill, all others the plain one; each keeps its own selection
 * flag.
 */
@Composable
private fun List<Pair<TranslatedNutritionItem, Boolean>>.nutritionSectionItems(
    onItemClick: (TranslatedNutritionItem) -> Unit
) = forEach { (item, isSelected) ->
    if (item.isQuantifiable == true) {
        // isQuantifiable is compared with true, so a null value falls through to the plain pill.
        NutritionQuantifiablePill(nutritionItem = item, isSelected = isSelected, onItemClick = onItemClick)
    } else {
        NutritionPill(nutritionItem = item, isSelected = isSelected, onItemClick = onItemClick)
    }
}

/**
 * Shows the header without a button, since the group uses NO_EDIT.
 */
@Composable
@Preview
fun Preview_NutritionSection() {

    val category = TranslatedNutritionItemGroup(
        id = 0,
        name = "name",
        translatedName = "Translated category name",
        priority = 100,
        customizeMode = CustomizeMode.NO_EDIT
    )

    // A single selected item with isQuantifiable true and quantity 5 takes the counting-pill
    // branch.
    val items = listOf(
        Pair(
            first = TranslatedNutritionItem(
                groupName = "name",
                groupId = 0,
                name = "item name",
                translatedName = "Translated item name",
                priority = 10,
                isQuantifiable = true,
                quantity = 5
            ),
            second = true
        )
    )

    // Wraps the section in the app theme so the preview picks up the theme's styling.
    SkinlyTheme(
        content = {
            NutritionSection(
                category = category,
                onClearAllClicked = {},
                items = items,
                onItemClick = {}
            )
        }
    )
}
