/*
 * Shows the screen that confirms a finished measurement and, when the device's battery level is
 * known, a second card with that level. The internal overload reads state from the shared
 * measuring view model and hands it to a stateless overload that does all the drawing. The
 * stateless overload paints a diagonal gradient sized to the screen, then centers a white
 * completion card and an optional battery card between two flexible spacers. The continue action
 * is never handled here; it only invokes the caller's callback.
 */
package com.welvovia.claire.feature.measurement

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.color_faded_blue
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.device.models.BatteryLevel
import com.welvovia.claire.feature.measurement.models.imageResId
import com.welvovia.claire.feature.measurement.models.messageResId
import com.welvovia.claire.feature.measurement.models.titleColor
import com.welvovia.claire.feature.measurement.models.titleResId

import java.util.Locale

/**
 * Entry point used by the measuring flow: it binds this screen to the shared view model's state so
 * the stateless overload below stays free of view model dependencies.
 */
@Composable
internal fun MeasurementCompletedScreen(
    sharedViewModel: MeasuringViewModel,
    onContinueClicked: () -> Unit
) {
    // Collection follows the lifecycle, so each new state the view model emits while the screen is
    // active triggers a recomposition with fresh viewState.
    val viewState by sharedViewModel.measurementCompletedViewState.collectAsStateWithLifecycle()
    MeasurementCompletedScreen(viewState, onContinueClicked)
}

/**
 * Stateless overload that depends only on its arguments, which lets the preview below render it
 * without a view model.
 */
@Composable
fun MeasurementCompletedScreen(
    viewState: MeasurementCompletedViewState,
    onContinueClicked: () -> Unit
) {
    // Screen size is read in dp and converted to pixels because the gradient's Offset coordinates
    // are in pixels; for example, a 360dp width at density 2.0 becomes 720px.
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp
    val screenWidthPx = with(density) { screenWidth.dp.roundToPx() }
    val screenHeightPx = with(density) { screenHeight.dp.roundToPx() }

    // Diagonal gradient from the top-left corner to the bottom-right corner of the screen
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    colors = listOf(color_faded_blue, color_peacock_blue),
                    start = Offset.Zero,
                    end = Offset(
                        screenWidthPx.toFloat(),
                        screenHeightPx.toFloat()
                    )
                ),
            )
    ) {
        // The transparent container lets the gradient behind the Scaffold show through, and
        // innerPadding keeps the content clear of system insets.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = Color.Transparent
        ) { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large)
            ) {
                // This spacer and the one at the end split the leftover height equally, so the
                // cards stay vertically centered whether or not the battery card is present.
                Spacer(modifier = Modifier.weight(1f))

                // Completion card with square corners and a white background; the battery card
                // below uses the same shape, color and elevation so the two match.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.sizing.xLarge),
                    shape = RoundedCornerShape(MaterialTheme.sizing.none),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = MaterialTheme.sizing.elevation
                    )
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(MaterialTheme.sizing.medium),
                        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Kotlin's uppercase() without arguments uses locale-independent rules, so
                        // the title is capitalized the same way on every device language.
                        DefaultSemiBoldText(
                            text = stringResource(R.string.measuring_completed_title).uppercase(),
                            textSize = TextSize.LARGE.sp,
                            color = color_darkish_blue
                        )

                        DefaultRegularText(
                            text = stringResource(R.string.measuring_completed_text),
                            color = color_darkish_blue
                        )

                        // The nested column centers the checkmark and button, while the title and
                        // body text above stay start-aligned.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // A null content description marks the checkmark as decorative, so
                            // accessibility services skip it.
                            Image(
                                painter = painterResource(R.drawable.ic_checkmark),
                                contentDescription = null
                            )

                            PrimaryButton(
                                text = stringResource(R.string.general_continue_button),
                                onClick = { onContinueClicked() }
                            )
                        }
                    }

                }

                // The battery card is added only when batteryLevel is non-null; otherwise the
                // column holds just the completion card between the two spacers.
                viewState.batteryLevel?.let {
                    BatteryLevelCard(batteryLevel = it)
                }

                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Builds its image, title, title color and optional message entirely from BatteryLevel extension
 * properties, so supporting a new level only requires those mappings.
 */
@Composable
fun BatteryLevelCard(batteryLevel: BatteryLevel) {
    Card(
        modifier = Modifier.padding(horizontal = MaterialTheme.sizing.xLarge),
        shape = RoundedCornerShape(MaterialTheme.sizing.none),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = MaterialTheme.sizing.elevation
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.sizing.medium),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unlike the checkmark, the battery icon carries a content description, so
            // accessibility services announce it.
            Image(
                painter = painterResource(batteryLevel.imageResId),
                contentDescription = "batteryLevel"
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.smallMedium),
                horizontalAlignment = Alignment.Start
            ) {
                // battery_state_title serves as a format pattern, and the level's own title string
                // fills its placeholder; the combined text is then uppercased and drawn in the
                // level's color.
                DefaultSemiBoldText(
                    text = String.format(
                        Locale.getDefault(), stringResource(R.string.battery_state_title),
                        stringResource(batteryLevel.titleResId)
                    ).uppercase(),
                    textSize = TextSize.LARGE.sp,
                    color = batteryLevel.titleColor
                )
                // Levels whose messageResId is null show only the title line, leaving the column
                // with a single child.
                batteryLevel.messageResId?.let {
                    DefaultRegularText(
                        text = stringResource(it),
                        color = color_darkish_blue
                    )
                }
            }
        }
    }
}

/**
 * Preview setup that uses BatteryLevel.LOW so the optional battery card is rendered, with a no-op
 * continue callback.
 */
@Composable
fun Preview_MeasurementCompletedScreen() {
    SkinlyTheme {
        MeasurementCompletedScreen(
            viewState = MeasurementCompletedViewState(
                batteryLevel = BatteryLevel.LOW
            ),
            onContinueClicked = { }
        )
    }
}
