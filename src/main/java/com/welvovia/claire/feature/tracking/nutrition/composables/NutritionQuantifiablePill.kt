/*
 * Renders one nutrition item as a tappable 32dp rounded pill showing the translated name. The name
 * is followed by either a small white dot, when the item has no quantity, or the quantity in a
 * white badge. The pill keeps no selection or quantity state of its own: the caller supplies
 * isSelected and the item, and a tap only hands that same item back through onItemClick. The
 * caller must therefore update its state so the pill recomposes. Selection controls only the
 * outline, while the presence of a quantity controls the fill colour.
 */
package com.welvovia.claire.feature.tracking.nutrition.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_nutrition_item_background_active
import com.welvovia.claire.core.views.theme.color_nutrition_item_border_inactive
import com.welvovia.claire.feature.tracking.nutrition.models.TranslatedNutritionItem

@Composable
fun NutritionQuantifiablePill(
    modifier: Modifier = Modifier,
    nutritionItem: TranslatedNutritionItem,
    isSelected: Boolean,
    onItemClick: (TranslatedNutritionItem) -> Unit
) {
    var size by remember { mutableStateOf(IntSize.Zero) }
    Box(modifier = modifier) {
        // The fill is chosen independently of isSelected. A selected pill with no quantity is
        // therefore transparent and borderless, while an unselected pill with a quantity is both
        // filled and outlined.
        Button(
            onClick = { onItemClick(nutritionItem) },
            modifier = modifier
                .onSizeChanged { size = it }
                .height(32.dp),
            enabled = true,
            shape = RoundedCornerShape(16.dp),
            // A selected pill drops its outline (a 0dp stroke would still be drawn as a hairline).
            // An unselected one gets a 2dp border in the inactive colour.
            border = if (isSelected) null else BorderStroke(
                2.dp,
                color = color_nutrition_item_border_inactive
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if(nutritionItem.quantity != null) {
                    color_nutrition_item_background_active
                } else {
                    Color.Transparent
                },
                disabledBackgroundColor = Color.Transparent),
            contentPadding = PaddingValues(horizontal = 10.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A long name is cut to one line with an ellipsis rather than growing past the
                // fixed 32dp height.
                Text(
                    text = nutritionItem.translatedName,
                    color = color_greyish_brown,
                    letterSpacing = 1.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // A null quantity shows the 8dp white dot as a placeholder, and any non-null
                // value, including 0, shows the number instead. This keeps an explicit zero
                // visually distinct from no quantity.
                if (nutritionItem.quantity == null) {
                    Canvas(modifier = Modifier.size(8.dp), onDraw = {
                        drawCircle(color = Color.White)
                    })
                } else {
                    // String.format with %d uses the device's default locale, so the digits follow
                    // that locale's formatting, and no grouping separators are added.
                    Text(
                        text = String.format("%d", nutritionItem.quantity),
                        modifier = Modifier
                            .background(Color.White, RoundedCornerShape(8.dp))
                            .padding(horizontal = 4.dp),
                        color = color_greyish_brown,
                        letterSpacing = 1.sp,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * The preview wraps the pill in the app theme so the theme colours resolve as they do at runtime.
 */
@Preview
@Composable
fun Preview_NutritionQuantifiablePill() {
    SkinlyTheme {
        val translatedNutritionItem = TranslatedNutritionItem(
            groupName = "hydration",
            groupId = 0,
            name = "eau",
            translatedName = "Eau",
            priority = null,
            isQuantifiable = true,
            quantity = null
        )
        // With quantity null and isSelected false, this renders the 2dp inactive-colour outline, a
        // transparent fill and the white dot.
        NutritionQuantifiablePill(
            modifier = Modifier.padding(4.dp),
            nutritionItem = translatedNutritionItem,
            isSelected = false,
            onItemClick = {}
        )
    }
}
