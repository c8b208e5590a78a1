/*
 * Renders one product as a selectable pill and, for custom products in editing mode, overlays a
 * delete badge near its top-right corner. The pill reports its measured size into remembered
 * state, and that size sets the badge's horizontal offset. Taps pass the product and the current
 * customize mode to the caller, which decides what the tap means. A preview lays out two sample
 * products in a horizontal lazy row.
 */
package com.welvovia.claire.feature.tracking.productusage.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.SelectablePill
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.pxToDp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.color_product_item_border_inactive
import com.welvovia.claire.data.productusage.ProductCategory
import com.welvovia.claire.data.productusage.ProductItemInfo
import com.welvovia.claire.feature.tracking.productusage.R
import com.welvovia.claire.feature.tracking.productusage.models.CustomizeMode
import com.welvovia.claire.feature.tracking.productusage.models.TranslatedProductItemInfo

/**
 * The pill holds no selection state itself: isSelected comes from the caller, and a click only
 * forwards the product with the mode it was drawn in.
 */
@Composable
fun ProductPill(
    modifier: Modifier = Modifier,
    customizeMode: CustomizeMode,
    product: TranslatedProductItemInfo,
    isSelected: Boolean,
    onItemClick: (product: TranslatedProductItemInfo, mode: CustomizeMode) -> Unit
) {
    // Starts at zero, so before the pill is measured the badge sits at x = -8.dp; the first size
    // change moves it.
    var size by remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        SelectablePill(
            modifier = Modifier.onSizeChanged {
                // Writing the new size recomposes the Box, which repositions the badge whenever
                // the title changes the pill's width.
                size = it
            },
            identifier = product.id.toString(),
            title = product.translatedName,
            borderColor = color_product_item_border_inactive,
            selectedTextColor = Color.White,
            selectedColor = color_peacock_blue,
            isSelected = isSelected,
            onClick = {
                onItemClick(product, customizeMode)
            },
        )
        // Delete badge on the top-right corner of the pill, only for custom products while editing
        Visibility(product.isCustom && customizeMode == CustomizeMode.EDITING) {
            // The Box aligns content TopStart, so the offset is measured from the pill's left
            // edge. If the width converts to 100.dp, the badge starts at 92.dp and is raised 4.dp.
            Image(
                modifier = Modifier.offset(
                    x = size.width.pxToDp() - 8.dp,
                    y = -(4).dp
                ),
                painter = painterResource(id = R.drawable.ic_delete_product),
                contentDescription = null
            )
        }
    }
}

@Preview
@Composable
fun Preview_ProductPill() {
    // Both sample products share this one category.
    val category = ProductCategory(0, false, "Group 0", 0, null)
    val products = listOf(
        TranslatedProductItemInfo(
            ProductItemInfo(0, null, "groupA", 0, "key_peanuts", 0, true, null),
            "Peanuts",
            category
        ),
        TranslatedProductItemInfo(
            ProductItemInfo(1, null, "groupA", 0, "key_milk", 0, true, null),
            "Milk",
            category
        ),
    )
    SkinlyTheme {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // This empty leading entry still counts for spacedBy, so a 16.dp gap comes before the
            // first pill.
            item {
            }
            // EDITING mode is fixed here, so the badge's visibility depends only on each product's
            // isCustom.
            products.forEach {
                item {
                    ProductPill(
                        customizeMode = CustomizeMode.EDITING,
                        product = it,
                        isSelected = false,
                        onItemClick = { _, _ -> }
                    )
                }
            }
        }
    }
}
