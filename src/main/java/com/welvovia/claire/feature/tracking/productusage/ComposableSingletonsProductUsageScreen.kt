package com.welvovia.claire.feature.tracking.productusage

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.welvovia.claire.core.views.AppBar

/**
 * The default [AppBar] of the product usage screen: the screen title on a transparent background.
 */
internal val productUsageAppBar: @Composable () -> Unit = {
    AppBar(
        title = stringResource(R.string.product_usage_title),
        backgroundColor = Color.Transparent,
    )
}
