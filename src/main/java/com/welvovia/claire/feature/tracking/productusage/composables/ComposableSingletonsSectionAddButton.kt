package com.welvovia.claire.feature.tracking.productusage.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.feature.tracking.productusage.R

/**
 * The default content of the [SectionAddButton]: the "add product" label.
 */
internal val sectionAddButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.product_usage_add_product),
        color = color_greyish_brown,
        letterSpacing = 1.sp,
    )
}
