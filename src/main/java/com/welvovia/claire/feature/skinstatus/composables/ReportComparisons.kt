/*
 * Renders a "compare with" section: a header with an edit button, then either an empty-state
 * message or a horizontally scrolling row of comparison buttons with dots beneath. Which
 * comparison is selected is owned by the caller, which passes in selectedType and receives clicks
 * through onComparisonClick and edit requests through onEditComparisons. Separately, the
 * horizontal scroll offset is turned into a dot index by a LaunchedEffect and kept in remembered
 * state, so the dots follow scrolling rather than selection.
 */
package com.welvovia.claire.feature.skinstatus.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.DotsIndicators
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.feature.skinstatus.R

/**
 * The first item gets a large start inset and the last a large end inset, so the row's outer edges
 * line up with the header text while the gaps between items stay uniform.
 */
@Composable
fun ReportComparisons(
    modifier: Modifier = Modifier,
    comparisonTypes: List<SkinReportData.Comparison.Type>,
    selectedType: SkinReportData.Comparison.Type?,
    onComparisonClick: (SkinReportData.Comparison.Type) -> Unit,
    onEditComparisons: () -> Unit
) {
    val scrollState = rememberScrollState()
    // Starts at 0 and is changed only by the scroll effect below. It never reads selectedType, so
    // the highlighted dot can differ from the selected button.
    var selectedItemIndex by remember {
        mutableIntStateOf(
            value = 0
        )
    }

    // Keyed on the scroll offset, so each offset change cancels the previous run and recomputes
    // the index.
    LaunchedEffect(scrollState.value) {
        // When the buttons fit without scrolling, maxValue is 0. The guard skips the division, and
        // the index keeps its last value, which is 0 if it was never set.
        if (scrollState.maxValue > 0) {
            // Map the scroll position to the index of the dot to highlight
            val newIndex = scrollState.value * comparisonTypes.size / scrollState.maxValue
            // Integer division spreads the scroll range evenly over the items. With 3 types and a
            // maxValue of 300, an offset of 150 gives 150 * 3 / 300 = 1. At the far end, 300 gives
            // 3, which is clamped here to the last index, 2.
            selectedItemIndex = when {
                newIndex >= comparisonTypes.size -> comparisonTypes.size - 1
                else -> newIndex
            }
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.small)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultRegularText(
                text = stringResource(id = R.string.skinreport_compare_with),
                textSize = TextSize.XXL.sp,
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.sizing.large,
                        end = MaterialTheme.sizing.medium
                    )
                    .weight(
                        weight = 1f
                    )
            )

            // The container is transparent and the border has zero width, so only the edit icon
            // shows as a tappable target.
            OutlinedButton(
                onClick = onEditComparisons,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent
                ),
                border = BorderStroke(
                    width = 0.dp,
                    color = Color.Transparent
                )
            ) {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = null
                )
            }
        }

        // With no types, neither the scrolling row nor the dots are drawn, so the scroll state is
        // never attached and the effect never passes its guard.
        if (comparisonTypes.isEmpty()) {
            DefaultSemiBoldText(
                text = stringResource(id = R.string.skinreport_compare_no_comparisons),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = MaterialTheme.sizing.medium)
            )
        } else {
            Row(
                modifier = Modifier
                    .horizontalScroll(
                        state = scrollState
                    ),
                horizontalArrangement = Arrangement.spacedBy(
                    space = MaterialTheme.sizing.medium
                ),
                verticalAlignment = Alignment.Top
            ) {
                comparisonTypes.forEachIndexed { index, type ->
                    val start = if (index == 0) MaterialTheme.sizing.large else MaterialTheme.sizing.none
                    val end = if (index == comparisonTypes.size - 1) MaterialTheme.sizing.large else MaterialTheme.sizing.none

                    // A null selectedType equals no type, so every button is then drawn as
                    // unselected.
                    ComparisonButton(
                        modifier = Modifier.padding(
                            start = start,
                            end = end
                        ),
                        comparisonType = type,
                        isSelected = type == selectedType,
                        onClick = { onComparisonClick(it) }
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // One dot is shown per comparison type, and its highlight comes from the
                // scroll-derived index rather than from selectedType.
                DotsIndicators(
                    modifier = Modifier.padding(
                        top = MaterialTheme.sizing.medium
                    ),
                    totalDots = comparisonTypes.size,
                    selectedIndex = selectedItemIndex
                )
            }
        }
    }
}

/**
 * Shows three types with TOP10 selected. Because the callbacks are empty, clicks have no effect
 * here.
 */
@Preview
@Composable
fun Preview_ReportComparisons() {
    val comparisonTypes: List<SkinReportData.Comparison.Type> = listOf(
        SkinReportData.Comparison.Type.AVERAGE,
        SkinReportData.Comparison.Type.TOP10,
        SkinReportData.Comparison.Type.TANNING
    )
    SkinlyTheme {
        ReportComparisons(
            comparisonTypes = comparisonTypes,
            selectedType = SkinReportData.Comparison.Type.TOP10,
            onComparisonClick = {},
            onEditComparisons = {}
        )
    }
}
