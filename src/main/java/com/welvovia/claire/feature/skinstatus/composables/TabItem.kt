/*
 * Draws one fixed-size tab cell: a centered title over a 2dp underline, both styled by whether the
 * tab is active. The caller gives the width, and TabItemData gives the title and the active flag.
 * A preview shows an active tab inside the app theme.
 */
package com.welvovia.claire.feature.skinstatus.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_warm_grey

@Composable
fun TabItem(width: Dp, tabItemData: TabItemData) {
    // Fixes the tab at the given width and 50dp tall; the full-size children inside take these
    // bounds.
    Box(modifier = Modifier
        .width(width)
        .height(50.dp)
    ) {
        // The title and the underline column both fill this box and overlap, so the title is
        // centered over the whole 50dp, not above the bar.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Active tabs get semibold text in the primary color; both branches wrap long titles
            // to at most two lines.
            if (tabItemData.isActive) {
                DefaultSemiBoldText(
                    text = tabItemData.title,
                    textAlign = TextAlign.Center,
                    color = color_colorPrimary,
                    maxLines = 2
                )
            } else {
                // No color is passed here, so inactive titles keep the default color of
                // DefaultRegularText.
                DefaultRegularText(
                    text = tabItemData.title,
                    textAlign = TextAlign.Center,
                    maxLines = 2
                )
            }

            // Underline indicator pinned to the bottom of the tab
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The weighted spacer takes all height left after the bar, 48dp of the 50dp.
                Spacer(modifier = Modifier.weight(1f))
                // The bar is primary-colored when active and warm grey otherwise.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(
                            color = if (tabItemData.isActive) color_colorPrimary else color_warm_grey
                        )
                )
            }
        }
    }
}

@Preview
@Composable
fun Preview_TabItem() {
    SkinlyTheme {
        TabItem(
            width = 120.dp,
            tabItemData = TabItemData(
                title = "Tab Item",
                isActive = true
            )
        )
    }
}
