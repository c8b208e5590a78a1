/*
 * Renders a column of y-axis labels for a chart, highest value first, spread evenly over the full
 * height. YAxisLabels gets its strings from getLabelTexts. That function uses topLabel and
 * bottomLabel for the two ends, which show either the truncated numbers or fixed resource text.
 * Integer steps in between are added only when showSteps is set.
 */
package com.welvovia.claire.feature.skinstatus.composables

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.feature.skinstatus.R

@Composable
fun YAxisLabels(
    modifier: Modifier = Modifier,
    lowerValue: Float? = null,
    upperValue: Float? = null,
    color: Color = color_warm_grey,
    showSteps: Boolean = false,
    useLabelText: Boolean = false
) {
    // SpaceBetween pins the first label to the top and the last to the bottom, so the list must
    // run from upper to lower value.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(start = 4.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        getLabelTexts(lowerValue, upperValue, showSteps, useLabelText = useLabelText).forEach {
            DefaultSemiBoldText(text = it, color = color, textSize = TextSize.SMALL.sp, maxLines = 1)
        }
    }
}

/**
 * toInt truncates toward zero, so 3.9f is shown as 3.
 */
@Composable
private fun topLabel(useLabelText: Boolean, upperValue: Float?) = if (useLabelText) stringResource(R.string.skin_card_history_yaxis_max) else upperValue?.toInt().toString()

@Composable
private fun bottomLabel(useLabelText: Boolean, lowerValue: Float?) =
    if (useLabelText) stringResource(R.string.skin_card_history_yaxis_min) else lowerValue?.toInt().toString()

@Composable
private fun getLabelTexts(lowerValue: Float?, upperValue: Float?, showSteps: Boolean, steps: Int = 6, useLabelText: Boolean): List<String> {
    // If either bound is missing there are no labels, and the column renders empty.
    if (lowerValue == null || upperValue == null) return emptyList()
    val labels = mutableListOf<String>()
    if (!showSteps) {
        labels.add(topLabel(useLabelText, upperValue))
        labels.add(bottomLabel(useLabelText, lowerValue))
        return labels
    } else {
        // Example: lower 0 and upper 6 give a range of 1. The loop then adds 5, 4, 3, 2 and 1, and
        // finally the bottom label at 0, for seven labels in all.
        val range = (upperValue - lowerValue) / steps
        labels.add(topLabel(useLabelText, upperValue))
        // Equal bounds give a range of 0, so the first pass hits lowerValue exactly and only the
        // top and bottom labels are added.
        var value = upperValue
        // Step down from the top value until the lower bound is reached
        do {
            value -= range
            if (value >= lowerValue) {
                // Exact float equality holds only when the subtraction lands precisely on the
                // bound. Otherwise the check below adds the bottom label one step early, so it is
                // added once either way.
                if (value == lowerValue) {
                    labels.add(bottomLabel(useLabelText, lowerValue))
                } else {
                    // This caps the list at steps entries before the bottom label is added.
                    if (labels.size < steps) {
                        labels.add(value.toInt().toString())
                    }
                    if (value - range < lowerValue) {
                        labels.add(bottomLabel(useLabelText, lowerValue))
                    }
                }
            }
        } while (value > lowerValue)
    }
    return labels
}

@Preview(showBackground = true)
@Preview(name = "DARK_MODE", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
fun Preview_RightAxisLabels() {
    SkinlyTheme {
        YAxisLabels(
            lowerValue = 1.0f,
            upperValue = 4.0f
        )
    }
}

@Preview(showBackground = true)
@Preview(name = "DARK_MODE", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
fun Preview_RightAxisLabels2() {
    SkinlyTheme {
        // With equal bounds and no steps, the same number is shown at both top and bottom.
        YAxisLabels(
            lowerValue = 1.0f,
            upperValue = 1.0f,
            useLabelText = false,
            showSteps = false
        )
    }
}
