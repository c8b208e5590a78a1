/*
 * Shows the measurement steps as a vertical timeline of centred icons with labels, followed by an
 * info card whose OK button moves on to the next stage. The stateful entry point collects the step
 * list from the shared view model and hands it to a stateless overload, which the previews also
 * call directly. Nothing appears until the list is non-null. Several composables read their own
 * rendered size through onSizeChanged and store it in remembered state, so the layout settles only
 * after a second composition pass.
 */
package com.welvovia.claire.feature.measurement.measurementsteps

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.pxToDp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.measurement.MeasurementLifecycleComposable
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.measurement.R
import com.welvovia.claire.feature.measurement.StepDefinitionUI

/**
 * Ties the screen to the view model's lifecycle through MeasurementLifecycleComposable, which also
 * gets the close callback, and passes the unwrapped state value to the stateless overload.
 */
@Composable
fun MeasurementStepsScreen(
    sharedViewModel: MeasuringViewModel,
    onCloseClicked: () -> Unit,
    onNavigateToSelfieInfo: () -> Unit,
    onNavigateToMeasuring: () -> Unit,
) {
    // Collected as state, so each new step list from the view model recomposes the screen.
    val measurementSteps = sharedViewModel.measurementSteps.asFlow().collectAsStateWithLifecycle(initialValue = null)

    MeasurementLifecycleComposable(sharedViewModel, onCloseClicked)

    MeasurementStepsScreen(
        measurementSteps.value,
        onCloseClicked,
        onNavigateToSelfieInfo,
        onNavigateToMeasuring,
    )
}

/**
 * A null list leaves the Scaffold body empty, while an empty list still shows the info box with no
 * steps, and its OK button then leads to measuring.
 */
@Composable
fun MeasurementStepsScreen(
    measurementSteps: List<StepDefinitionUI>?,
    onCloseClicked: () -> Unit,
    onNavigateToSelfieInfo: () -> Unit,
    onNavigateToMeasuring: () -> Unit,
) {
    Scaffold(
        topBar = {
            AppBar(
                stringResource(R.string.measurement_title),
                onCloseClicked = onCloseClicked
            )
        }
    ) { paddingValues ->
        measurementSteps?.let {
            // The Scaffold padding keeps the list below the app bar.
            LazyColumn(Modifier.padding(paddingValues)) {
                item {
                    MeasurementSteps(it)
                }

                item {
                    // Remembered with the list and both callbacks as keys, so StepsInfoBox keeps
                    // the same lambda across recompositions and gets a new one only when routing
                    // could change.
                    val onClick = remember(measurementSteps, onNavigateToSelfieInfo, onNavigateToMeasuring) {
                        {
                            // For example, the preview list starts with Selfie, so OK goes to
                            // selfie info, while a list holding only Area(11) and Area(12) goes
                            // straight to measuring.
                            if (measurementSteps.contains(StepDefinitionUI.Selfie)) {
                                onNavigateToSelfieInfo()
                            } else {
                                onNavigateToMeasuring()
                            }
                        }
                    }
                    StepsInfoBox(onClick)
                }
            }
        }
    }
}

/**
 * Stacks the step icons down the centre and draws a 1dp line behind them that runs the full height
 * of the stack.
 */
@Composable
fun MeasurementSteps(measurementSteps: List<StepDefinitionUI>) {
    // Pixel height of the whole box, set by onSizeChanged. It starts at 0, so the line has no
    // height on the first frame and is sized on the next pass.
    var height by remember { mutableIntStateOf(0) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { height = it.height },
        contentAlignment = Alignment.Center
    ) {
        // Vertical line behind the step icons, spanning the whole list
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(height = pxToDp(height))
                .padding(vertical = MaterialTheme.sizing.medium)
                .background(color_greyish_brown)
        )

        // Declared after the line, so the icons are drawn over it.
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.small),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            measurementSteps.forEach {
                MeasurementStep(it)
            }
        }
    }
}

/**
 * Centres the step icon in a full-width row with two equal-weight spacers and overlays an optional
 * label to the icon's right.
 */
@Composable
fun MeasurementStep(step: StepDefinitionUI) {
    // The label offset uses the screen width, not the measured row width. It lines up with the
    // centred icon only while the row is as wide as the screen.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val context = LocalContext.current

    // Image width and height in dp, both 0.dp until the image's first measurement comes back.
    var imageWidth by remember { mutableStateOf(0.dp) }
    var imageHeight by remember { mutableStateOf(0.dp) }

    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.weight(1f))

            Image(
                modifier = Modifier.onSizeChanged { size ->
                    imageWidth = pxToDp(size.width)
                    // The height sizes the label row, so the text is centred vertically against
                    // the icon. On the first pass that row has zero height.
                    imageHeight = pxToDp(size.height)
                },
                painter = painterResource(id = measurementStepImageResId(step)),
                contentDescription = "measurement step",
            )

            Spacer(modifier = Modifier.weight(1f))
        }

        // Shows a label only if the lookup returns a non-null id. For example, on a 360dp screen
        // with a 48dp icon, the offset is 180 + 24 = 204dp, and the 12dp start padding puts the
        // text at 216dp.
        measurementStepTextResId(step, context)?.let { textResId ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(imageHeight),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Places the label just right of the centred image
                DefaultRegularText(
                    Modifier
                        .offset(x = (screenWidth / 2) + (imageWidth / 2), y = 0.dp)
                        .padding(start = 12.dp),
                    stringResource(textResId),
                    maxLines = 3,
                    color = color_peacock_blue
                )
            }
        }
    }
}

/**
 * The Selfie step gets the phone-lens icon, and every other step gets the app icon.
 */
@DrawableRes
private fun measurementStepImageResId(step: StepDefinitionUI): Int {
    return if (step is StepDefinitionUI.Selfie) {
        R.drawable.smartphone_lens_icon
    } else {
        R.drawable.claire_icon
    }
}

/**
 * Area steps take their title from StudyStepDefinitions. Any step that is not an Area, not just
 * Selfie, gets the selfie label.
 */
@StringRes
private fun measurementStepTextResId(step: StepDefinitionUI, context: Context): Int? {
    return if (step is StepDefinitionUI.Area) {
        StudyStepDefinitions.getDefinitionFor(context, step.areaId, false).titleResourceId
    } else {
        R.string.measurement_selfie
    }
}

/**
 * Draws a white card with a small arrow above it that points up at the step list. The OK button
 * runs the callback it receives, which is the routing lambda from the caller, so it can lead to
 * measuring despite the parameter name.
 */
@Composable
fun StepsInfoBox(onNavigateToSelfieInfo: () -> Unit) {
    // The card's measured width, fed back in so the arrow box can use it.
    var boxWidth by remember { mutableStateOf(0.dp) }

    // Small upward-pointing arrow, centred horizontally, 80px wide at its base
    val shape = GenericShape { size, _ ->
        moveTo(size.width / 2 + 40, size.height)
        lineTo(size.width / 2, 0f)
        lineTo((size.width / 2) - 40, size.height)
    }

    // spacedBy with sizing.none keeps the arrow flush against the card, so the two read as one
    // speech bubble.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = MaterialTheme.sizing.large),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.none),
        horizontalAlignment = Alignment.Start
    ) {
        // Filled with white to match the card colour, clipped to the arrow path and 12dp tall.
        Box(
            Modifier
                .fillMaxWidth()
                .size(boxWidth, 12.dp)
                .clip(shape)
                .background(Color.White)
        )

        // onSizeChanged comes after the horizontal xLarge padding, so boxWidth gets the card's
        // width without that padding.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.sizing.xLarge)
                .onSizeChanged {
                    boxWidth = pxToDp(it.width)
                },
            shape = RoundedCornerShape(MaterialTheme.sizing.none),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(
                defaultElevation = MaterialTheme.sizing.elevation,
            ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.sizing.medium),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DefaultSemiBoldText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.measurement_guided_intro_hint_title).uppercase(),
                    color = color_darkish_blue
                )

                DefaultRegularText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.measurement_guided_intro_hint_text),
                    color = color_darkish_blue
                )

                // Runs whatever callback the screen passed in, either selfie info or measuring,
                // depending on the step list.
                PrimaryButton(
                    text = stringResource(R.string.general_ok_button),
                    width = ButtonWidth.SMALL,
                    onClick = onNavigateToSelfieInfo
                )
            }
        }
    }
}

@Preview(
    "MeasurementStep"
)
@Composable
fun Preview_MeasurementStep() {
    // Renders a single Selfie step without SkinlyTheme, so theme values fall back to defaults.
    MeasurementStep(StepDefinitionUI.Selfie)
}

@Preview(
    "MeasurementStepsScreen"
)
@Composable
fun Preview_MeasurementStepsScreen() {
    // A Selfie step followed by three area steps shows both label sources, and because Selfie is
    // present, OK routes to selfie info.
    val measurementSteps: List<StepDefinitionUI> = listOf(
        StepDefinitionUI.Selfie,
        StepDefinitionUI.Area(11),
        StepDefinitionUI.Area(12),
        StepDefinitionUI.Area(13),
    )

    SkinlyTheme {
        // Empty callbacks mean the close and OK buttons do nothing in the preview.
        MeasurementStepsScreen(measurementSteps, onCloseClicked = {}, onNavigateToSelfieInfo = {}, onNavigateToMeasuring = {})
    }
}
