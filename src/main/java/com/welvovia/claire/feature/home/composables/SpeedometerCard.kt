/*
 * Draws a home-screen card with a speedometer gauge for a skin report summary, and its look
 * depends on a SpeedometerCardState. SpeedometerCard converts the gauge radius from dp to pixels
 * and picks the gauge title and segment colours from the summary's kind. Below the gauge it shows
 * either a remaining-measurements message or Low/High labels. Private helpers map the state to
 * alpha and background colour. A missing summary falls back to white segments and the aging title.
 */
package com.welvovia.claire.feature.home.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_card_disabled_background
import com.welvovia.claire.core.views.theme.color_card_enabled_background
import com.welvovia.claire.core.views.theme.color_speedometer_care_deviation_value
import com.welvovia.claire.core.views.theme.color_speedometer_care_selected_value
import com.welvovia.claire.core.views.theme.color_speedometer_resilience_deviation_value
import com.welvovia.claire.core.views.theme.color_speedometer_resilience_selected_value
import com.welvovia.claire.core.views.theme.color_speedometer_vitality_deviation_value
import com.welvovia.claire.core.views.theme.color_speedometer_vitality_selected_value
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.skinstatus.models.SkinReportSummary
import com.welvovia.claire.feature.home.R

/**
 * Reads the density of the current composition, so it can only be called from a composable; at
 * density 2.0, 110.dp gives 220f.
 */
@Composable
fun dpToPx(dp: Dp): Float {
    return with(LocalDensity.current) { dp.toPx() }
}

/**
 * Inverse of dpToPx: divides integer pixels by the current density, so 220 px at density 2.0 gives
 * 110.dp.
 */
@Composable
fun pxToDp(px: Int): Dp {
    return with(LocalDensity.current) { px.toDp() }
}

/**
 * measurementsRemaining is read only in the UNAVAILABLE state, where null is shown as 0; a null
 * speedometerData gives the gauge no value and the fallback title and colours.
 */
@Composable
fun SpeedometerCard(
    cardState: SpeedometerCardState,
    measurementsRemaining: Int? = null,
    speedometerData: SkinReportSummary.Speedometer? = null
) {
    // The alpha covers the whole card, so the gauge, the texts and the loading spinner are all
    // dimmed together.
    val cardModifier = Modifier
        .fillMaxWidth()
        .height(230.dp)
        .padding(20.dp)
        .alpha(getAlpha(cardState))

    val cardCornerRadius = 8.dp
    val speedometerRadius = 110.dp

    // Elevation reuses the 8.dp corner radius value.
    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(cardCornerRadius),
        backgroundColor = getCardBackgroundColor(cardState),
        elevation = cardCornerRadius,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // Speedometer View
                val radius = dpToPx(speedometerRadius).toInt()
                SpeedometerComposable(
                    modifier = Modifier.fillMaxWidth(),
                    radius = radius,
                    value = speedometerData?.userValue,
                    comparisonValue = null,
                    title = getSpeedometerTitle(speedometerData),
                    segmentColorSelected = getSelectedColor(speedometerData),
                    segmentColorDeviated = getDeviatedColor(speedometerData)
                )

                // The subtitle resource is a format string into which the remaining count is
                // substituted with String.format.
                if (cardState == SpeedometerCardState.UNAVAILABLE) {
                    DefaultSemiBoldText(
                        modifier = Modifier.fillMaxWidth(),
                        text = String.format(
                            stringResource(id = R.string.home_feature_button_unlock_subtitle),
                            measurementsRemaining ?: 0
                        ),
                        textAlign = TextAlign.Center
                    )
                } else {
                    // Speedometer Labels
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Width is twice speedometerRadius (220.dp), and SpaceBetween pushes Low
                        // to the left end and High to the right end of that width.
                        Row(
                            modifier = Modifier.width((speedometerRadius * 2)),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            DefaultSemiBoldText(
                                text = "Low",
                                textSize = TextSize.SMALL.sp
                            )
                            DefaultSemiBoldText(
                                text = "High",
                                textSize = TextSize.SMALL.sp
                            )
                        }
                    }
                }
            }

            // Buttons column
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                DefaultSemiBoldText(
                    text = stringResource(R.string.home_skin_status_button).uppercase()
                )

                // As the only weighted child in this column, the spacer takes the height left
                // after the text, whatever the 0.9 weight.
                Spacer(modifier = Modifier.weight(.9f))
            }

            // Declared last in the Box, so it draws above the gauge and the texts, centred by the
            // Box's contentAlignment.
            if (cardState == SpeedometerCardState.LOADING) {
                CircularProgressIndicator()
            }
        }
    }
}

private fun getAlpha(state: SpeedometerCardState): Float {
    // Only DATA is fully opaque; every other state renders the card at half opacity.
    return if (state == SpeedometerCardState.DATA) 1f else 0.5f
}

private fun getCardBackgroundColor(state: SpeedometerCardState): Color {
    // UNAVAILABLE and NO_REPORT get the disabled background; any other state gets the enabled one.
    return when (state) {
        SpeedometerCardState.UNAVAILABLE, SpeedometerCardState.NO_REPORT -> color_card_disabled_background
        else -> color_card_enabled_background
    }
}

/**
 * SENSITIVITY maps to the resilience colour and AGING to the vitality colour; a null speedometer
 * skips the when and returns white.
 */
private fun getDeviatedColor(speedometer: SkinReportSummary.Speedometer?): Color {
    speedometer?.let {
        return when (speedometer.kind) {
            Kind.CARE -> color_speedometer_care_deviation_value
            Kind.SENSITIVITY -> color_speedometer_resilience_deviation_value
            Kind.AGING -> color_speedometer_vitality_deviation_value
        }
    } ?: return Color.White
}

/**
 * Same kind-to-theme mapping as getDeviatedColor, but using the selected-segment colours, with
 * white for null.
 */
private fun getSelectedColor(speedometer: SkinReportSummary.Speedometer?): Color {
    speedometer?.let {
        return when (speedometer.kind) {
            Kind.CARE -> color_speedometer_care_selected_value
            Kind.SENSITIVITY -> color_speedometer_resilience_selected_value
            Kind.AGING -> color_speedometer_vitality_selected_value
        }
    } ?: return Color.White
}

/**
 * Composable only because stringResource needs the composition's resources; a null speedometer
 * falls back to the aging title.
 */
@Composable
private fun getSpeedometerTitle(speedometer: SkinReportSummary.Speedometer?): String {
    speedometer?.let {
        return when (speedometer.kind) {
            Kind.CARE -> stringResource(id = R.string.skin_status_care)
            Kind.SENSITIVITY -> stringResource(id = R.string.skin_status_sensitivity)
            Kind.AGING -> stringResource(id = R.string.skin_status_aging)
        }
    } ?: return stringResource(id = R.string.skin_status_aging)
}

/**
 * Passes only the DATA state, so the preview shows a full-opacity card whose gauge has no value,
 * white segments and the aging title.
 */
@Preview(showBackground = true)
@Composable
fun Preview_SpeedometerCard() {
    SkinlyTheme {
        SpeedometerCard(SpeedometerCardState.DATA)
    }
}
