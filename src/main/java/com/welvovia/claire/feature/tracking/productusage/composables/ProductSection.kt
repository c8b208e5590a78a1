/*
 * Draws one product category as a card with a header row and a wrapping grid of products. The
 * header shows the category's translated name and, unless the category's customize mode is
 * NO_EDIT, an Edit/Done text button. Below it, one pill is drawn per product and, optionally, an
 * add button. The composable keeps no state of its own: the caller passes the category (including
 * its customize mode) and the products paired with selection flags. Clicks go back to the caller
 * through callbacks, and the section-level ones carry the category id. Switching between Edit and
 * Done therefore depends on the caller updating category.customizeMode after a callback fires.
 */
package com.welvovia.claire.feature.tracking.productusage.composables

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_product_section_background
import com.welvovia.claire.feature.tracking.productusage.R
import com.welvovia.claire.feature.tracking.productusage.models.CustomizeMode
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductCategory
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

/**
 * Each entry of items pairs a product with its selection flag, and pills appear in the list's
 * order. onEditClicked, onDoneClicked and onAddProductClicked each receive category.id, not a list
 * index.
 */
@Composable
fun ProductSection(
    canAddCustomProducts: Boolean,
    category: TranslatedProductCategory,
    onEditClicked: (Int) -> Unit,
    onDoneClicked: (Int) -> Unit,
    onAddProductClicked: (Int) -> Unit,
    items: List<Pair<TranslatedProductItemInfo, Boolean>>,
    onItemClick: (TranslatedProductItemInfo, CustomizeMode) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
        elevation = 0.dp,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = color_product_section_background,
    ) {
        Column(
            modifier = Modifier
                .background(color_product_section_background)
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // The weighted Spacer takes all leftover width, so SpaceEvenly has nothing left to
            // distribute. The name stays at the start and the edit action is pushed to the end
            // edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DefaultSemiBoldText(text = category.translatedName, textSize = TextSize.LARGE.sp)
                Spacer(modifier = Modifier.weight(1f))
                // The action appears for every customize mode other than NO_EDIT.
                Visibility(visible = category.customizeMode != CustomizeMode.NO_EDIT) {
                    ProductSectionEditActions(
                        category = category,
                        onEditClicked = onEditClicked,
                        onDoneClicked = onDoneClicked
                    )
                }
            }

            // Pills wrap onto new lines when the width runs out, with 12 dp between neighbours on
            // a line. No cross-axis spacing is set, so wrapped lines sit directly beneath each
            // other.
            FlowRow(
                mainAxisSpacing = 12.dp,
                mainAxisAlignment = MainAxisAlignment.Start
            ) {

                ProductSectionItems(
                    canAddCustomProducts = canAddCustomProducts,
                    category = category,
                    items = items,
                    onAddProductClicked = onAddProductClicked,
                    onItemClick = onItemClick
                )
            }
        }
    }
}

/**
 * Edit while the section can be edited, Done while it is being edited; each reports the section id.
 */
@Composable
private fun ProductSectionEditActions(
    category: TranslatedProductCategory,
    onEditClicked: (Int) -> Unit,
    onDoneClicked: (Int) -> Unit
) {
    // The mode is read once per composition, and the button never changes it itself. For example,
    // in EDITING the label is "done" and a click calls onDoneClicked(id). In any other mode that
    // reaches here, the label is "edit" and a click calls onEditClicked(id).
    val isEditing = category.customizeMode == CustomizeMode.EDITING
    TextButton(onClick = { if (isEditing) onDoneClicked(category.id) else onEditClicked(category.id) }) {
        DefaultRegularText(
            text = stringResource(if (isEditing) R.string.product_usage_done_editing else R.string.product_usage_edit_products)
        )
    }
}

/**
 * One pill per product in list order, followed by the add button when custom products may be
 * added.
 */
@Composable
private fun ProductSectionItems(
    canAddCustomProducts: Boolean,
    category: TranslatedProductCategory,
    items: List<Pair<TranslatedProductItemInfo, Boolean>>,
    onAddProductClicked: (Int) -> Unit,
    onItemClick: (TranslatedProductItemInfo, CustomizeMode) -> Unit
) {
    // Every pill receives the section's customize mode, so all pills in one section share it.
    // onItemClick is forwarded unchanged to each pill.
    items.forEach { (product, isSelected) ->
        ProductPill(customizeMode = category.customizeMode, product = product, isSelected = isSelected, onItemClick = onItemClick)
    }
    // The add button comes after the pills and is independent of the customize mode. With an empty
    // items list, only the add button is drawn, or nothing when custom products are not allowed.
    if (canAddCustomProducts) {
        SectionAddButton(sectionId = category.id, onClick = onAddProductClicked)
    }
}

/**
 * The preview uses mode NO_EDIT, so the edit action is hidden. It shows one selected custom
 * product and the add button.
 */
@Preview
@Composable
fun Preview_ProductSection() {
    SkinlyTheme {
        ProductSection(
            category = TranslatedProductCategory(
                0,
                true,
                "name",
                "Translated category name",
                100,
                CustomizeMode.NO_EDIT
            ),
            items = listOf(
                Pair(
                    TranslatedProductItemInfo(
                        id = 0,
                        gtin = null,
                        groupName = "name",
                        groupId = 0,
                        name = "product.name",
                        translatedName = "Translated product name",
                        priority = 10,
                        isCustom = true,
                        studyId = null
                    ),
                    true
                )
            ),
            onEditClicked = {},
            onAddProductClicked = {},
            onDoneClicked = {},
            onItemClick = { _, _ -> },
            canAddCustomProducts = true
        )
    }
}
