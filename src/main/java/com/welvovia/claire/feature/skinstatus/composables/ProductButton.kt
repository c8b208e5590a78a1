/*
 * Renders a rounded, primary-coloured pill that shows a chosen product name, or a prompt to pick
 * one, beside a white edit icon, and hands taps to the caller. A preview shows it inside the app
 * theme.
 */
package com.welvovia.claire.feature.skinstatus.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.extensions.noRippleClickable
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.feature.skinstatus.R

@Composable
fun ProductButton(
    productName: String?,
    onClick: () -> Unit
) {
    // Padding comes after background and noRippleClickable in the chain, so the colour and the tap
    // area both cover the full 40dp pill, horizontal padding included.
    Row(
        modifier = Modifier
            .background(
                color = color_colorPrimary,
                shape = RoundedCornerShape(20.dp)
            )
            .height(40.dp)
            .noRippleClickable { onClick() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null productName falls back to the localized select-product string.
        DefaultRegularText(
            text = productName ?: stringResource(R.string.skinreport_select_product),
            color = Color.White
        )
        // The tint makes the edit drawable white, whatever colours it was drawn with.
        Image(
            painter = painterResource(R.drawable.edit),
            contentDescription = "Select product",
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}

@Preview
@Composable
fun Preview_ProductButton() {
    // The fixed name and no-op click give a static render with no state behind it.
    SkinlyTheme {
        ProductButton("Product Name", {})
    }
}
