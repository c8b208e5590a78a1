/*
 * Keeps three fixed composable lambdas for the compare-product selection screen: a transparent app
 * bar, a centered subtitle and a cancel label. As object-level vals, each is created once and
 * every caller shares the same instance.
 */
package com.welvovia.claire.feature.skinstatus.screens.compareproduct

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.feature.skinstatus.R

object ComposableSingletonsCompareProductSelectionScreenKt {
    internal val topBar: @Composable () -> Unit = {
        AppBar(
            title = stringResource(R.string.product_usage_title),
            backgroundColor = Color.Transparent,
        )
    }

    /**
     * The LazyItemScope receiver means this runs only as a lazy list item, and the full-width
     * modifier lets the center alignment apply across the whole row.
     */
    internal val subtitleItem: @Composable LazyItemScope.() -> Unit = {
        DefaultRegularText(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            text = stringResource(R.string.product_comparison_selection_subtitle),
            textAlign = TextAlign.Center,
        )
    }

    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        DefaultRegularText(text = stringResource(R.string.product_usage_cancel))
    }
}
