/*
 * Draws a segmented control with one button for each HistoryGraphPeriod and reports taps through
 * onPeriodSelected, while the caller owns the current selection. The outer Box measures its own
 * width in pixels and stores it in remembered state as dp. Each button then gets an equal share of
 * that width. A change in size updates the state, which recomposes the row with the new button
 * widths.
 */
package com.welvovia.claire.feature.skinstatus.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.pxToDp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_segmented_control
import com.welvovia.claire.feature.skinstatus.extensions.stringResId

@Composable
fun ReportPeriodSelector(
    modifier: Modifier,
    selectedPeriod: HistoryGraphPeriod,
    onPeriodSelected: (HistoryGraphPeriod) -> Unit
) {
    // Measured width of the selector, split evenly between the period buttons.
    val width = remember {
        // This starts at zero, so on the first composition every button has zero width. Buttons
        // get their real width once onSizeChanged fires and triggers a recomposition.
        mutableStateOf(0.dp)
    }

    // The box is 30.dp tall and centres its content, so the 26.dp buttons leave 2.dp of the
    // segmented-control colour above and below them.
    Box(
        modifier
            .fillMaxWidth()
            .height(30.dp)
            .background(
                color = color_segmented_control,
                shape = RoundedCornerShape(4.dp)
            )
            .onSizeChanged { size ->
                width.value = size.width.pxToDp()
            },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // Buttons follow the enum's declaration order, and each is as wide as the measured
            // width, less the row padding, spacing and dividers, divided by the entry count. For
            // example, three entries in a 300.dp box share what remains of the 300.dp equally.
            HistoryGraphPeriod.entries.forEachIndexed { index, period ->
                OutlinedButton(
                    modifier = Modifier
                        .width(
                            (width.value - 8.dp -
                                1.dp * (2 * HistoryGraphPeriod.entries.size - 2) -
                                DividerDefaults.Thickness * (HistoryGraphPeriod.entries.size - 1))
                                .div(HistoryGraphPeriod.entries.size)
                                .coerceAtLeast(0.dp)
                        )
                        .height(26.dp),
                    onClick = { onPeriodSelected(period) },
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = if (period == selectedPeriod) Color.White else Color.Transparent,
                    ),
                    border = null,
                    shape = RoundedCornerShape(4.dp),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The label comes from the period's string resource and is uppercased for
                    // display.
                    DefaultSemiBoldText(text = stringResource(period.stringResId).uppercase())
                }

                // Dividers go only between neighbouring buttons, so none follows the last button
                // and a single entry gets none.
                if (index < HistoryGraphPeriod.entries.size - 1) {
                    VerticalDivider(modifier = Modifier.padding(vertical = 2.dp))
                }
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun Preview_ReportPeriodSelector() {
    // The theme body is empty, so this preview renders only the themed background.
    SkinlyTheme {

    }
}
