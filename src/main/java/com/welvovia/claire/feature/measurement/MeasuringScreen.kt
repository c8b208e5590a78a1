/*
 * Builds the measurement screen in Compose. The stateful entry point keeps the display awake and
 * starts a measurement on each ON_START lifecycle event. It also turns one-off view model events
 * into navigation callbacks and collects the view state. It then hands off to a stateless overload
 * that draws the step counter, the state title, the live view, a pulsing busy label and a tip, all
 * taken from the step definition found by area and study participation. While the measurement is
 * idle and instructions are requested, a full-screen instruction card covers that content, and its
 * continue button reports back to the view model.
 */
package com.welvovia.claire.feature.measurement

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.android.extensions.getActivity
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.KeepScreenOn
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_background_color
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.measurement.component.MeasuringLiveView
import com.welvovia.claire.feature.measurement.component.MeasuringTip
import com.welvovia.claire.feature.measurement.measurementsteps.StudyStepDefinitions
import com.welvovia.claire.feature.measurement.models.MeasurementFailureType
import com.welvovia.claire.feature.measurement.models.MeasuringState
import java.util.Locale

/**
 * Stateful overload that owns the view model wiring; the navigation callbacks are only invoked
 * from the event handler below, never directly by the UI.
 */
@Composable
fun MeasuringScreen(
    sharedViewModel: MeasuringViewModel,
    onCloseClicked: () -> Unit,
    onNavigateToMeasuringError: (MeasurementFailureType) -> Unit,
    onNavigateToTrackingScreens: (List<TrackingType>, Boolean) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Holds the latest lifecycle event, not a state, so it changes on each transition and can
    // serve as an effect key.
    val lifecycleState = lifecycle.observeAsState().value
    val context = LocalContext.current

    KeepScreenOn()

    // The effect restarts whenever the observed event changes, but only ON_START starts a
    // measurement, so coming back from the background after ON_STOP starts a fresh measurement.
    LaunchedEffect(key1 = lifecycleState) {
        if(lifecycleState == Lifecycle.Event.ON_START) {
            context.getActivity()?.let { sharedViewModel.startMeasurement(it) }
        }
    }

    // The app bar's close button calls the view model instead of onCloseClicked, so leaving the
    // screen by that path happens here, when a Dismiss event arrives.
    com.welvovia.claire.core.views.OnEvent(sharedViewModel.event) {
        when (it) {
            MeasuringEvent.Dismiss -> onCloseClicked.invoke()
            is MeasuringEvent.Error -> onNavigateToMeasuringError.invoke(it.failureType)
            is MeasuringEvent.Completed -> onNavigateToTrackingScreens.invoke(it.trackingTypes, it.requiresRoutineQuiz)
        }
    }

    // Collected with lifecycle awareness, so state updates are not consumed while the screen is
    // below the started state.
    val viewState by sharedViewModel.measuringViewState.collectAsStateWithLifecycle()

    // Receives the raw close callback, while the stateless screen below receives the view model's
    // close handler.
    MeasurementLifecycleComposable(
        sharedViewModel = sharedViewModel,
        onCancelMeasurement = onCloseClicked
    )

    // Only method references are passed down, so the stateless overload depends on no view model
    // and the preview can supply empty lambdas.
    MeasuringScreen(
        viewState = viewState,
        onCloseClicked = sharedViewModel::onCloseClicked,
        onDismissInstruction = sharedViewModel::onDismissInstruction,
        determineNextMeasurementStep = sharedViewModel::determineNextMeasurementStep
    )
}

/**
 * Stateless rendering: everything shown comes from viewState and the step definition, and every
 * user action leaves through the three callbacks.
 */
@Composable
fun MeasuringScreen(
    viewState: MeasuringViewState,
    onCloseClicked: () -> Unit,
    onDismissInstruction: () -> Unit,
    determineNextMeasurementStep: () -> Unit
) {

    val context = LocalContext.current


    // animate text alpha (busy)
    val infiniteTransition = rememberInfiniteTransition(label = "AlphaText")
    // Alpha runs linearly from 0 to 1 over 1000 ms and then back, so one full pulse takes 2 s; at
    // 500 ms into a rising half the label is at 0.5.
    val alphaText by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "AlphaText"
    )

    // Looked up again on each recomposition, so a change of areaId or of study participation in
    // the view state switches title, tip and instructions together.
    val stepDefinition = StudyStepDefinitions.getDefinitionFor(
        context = context,
        areaId = viewState.areaId,
        isParticipatingInStudy = viewState.isParticipatingInStudy,
    )

    // e.g. "2/5"
    fun getScreenTitle(): String =
        String.format(Locale.getDefault(), "%d/%d", viewState.currentStep, viewState.numberOfSteps)

    // Must be composable because it reads string resources; a STOPPED state always shows the
    // completed text, and a step without a title resource gets an empty title.
    @Composable
    fun getMeasuringStateTitle(): String =
        if (viewState.measuringState == MeasuringState.STOPPED) {
            stringResource(id = R.string.measuring_step_completed)
        } else {
            stepDefinition.titleResourceId?.let { stringResource(id = it) } ?: ""
        }

    Scaffold(
        topBar = {
            AppBar(
                title = getScreenTitle(),
                onCloseClicked = onCloseClicked
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues = paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Kotlin's uppercase() is locale-independent, so the title is capitalised the same
                // way in every locale.
                DefaultSemiBoldText(
                    modifier = Modifier
                        .padding(bottom = MaterialTheme.sizing.large),
                    text = getMeasuringStateTitle().uppercase(),
                    textSize = TextSize.LARGE.sp,
                )

                // The live view gets the step-advance callback, so moving to the next step is
                // triggered from inside it, not from this screen.
                MeasuringLiveView(
                    measuringState = viewState.measuringState,
                    bitmap = viewState.deviceImage,
                    determineNextMeasurementStep = determineNextMeasurementStep
                )

                // Hidden by alpha 0 instead of being removed, so the label keeps its space and the
                // views above and below do not shift when measuring starts or stops.
                DefaultSemiBoldText(
                    modifier = Modifier
                        .alpha(if (viewState.measuringState == MeasuringState.MEASURING) alphaText else 0f)
                        .padding(top = MaterialTheme.sizing.medium),
                    text = stringResource(id = R.string.measurement_scanning_busy),
                    textSize = TextSize.LARGE.sp,
                )

                // The weighted spacer takes all leftover height, which pins the tip to the bottom
                // of the screen.
                Spacer(modifier = Modifier.weight(1f))

                MeasuringTip(stepDefinition)
            }

            // Drawn after the column inside the same Box, so it sits on top of it; it shows only
            // while IDLE, so the card cannot cover a running or finished measurement.
            if (viewState.showRoutineInstructions && viewState.measuringState == MeasuringState.IDLE) {
                MeasuringRoutineInstructions(
                    stepDefinition = stepDefinition,
                    onDismissInstruction = onDismissInstruction
                )
            }
        }
    }
}

/**
 * Full-screen overlay with an instruction card; title, image and text are each optional and come
 * from the step definition.
 */
@Composable
fun MeasuringRoutineInstructions(
    stepDefinition: StudyStepDefinitions.StepDefinition,
    onDismissInstruction: () -> Unit,
) {
    // The opaque background hides the measuring content beneath while the card is shown.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color_background_color),
        contentAlignment = Alignment.TopStart
    ) {
        // Square corners and white fill come from the settings below; the padding insets the card
        // from the sides and leaves a larger gap at the top.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MaterialTheme.sizing.xLarge,
                    end = MaterialTheme.sizing.xLarge,
                    top = MaterialTheme.sizing.xxLarge,
                ),
            shape = RoundedCornerShape(MaterialTheme.sizing.none),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = MaterialTheme.sizing.elevation
            ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.sizing.medium,
                        end = MaterialTheme.sizing.medium,
                        top = MaterialTheme.sizing.large,
                        bottom = MaterialTheme.sizing.xLarge,
                    ),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A missing resource id leaves the element out entirely, and spacedBy only adds
                // gaps between elements that are present, so no empty space remains.
                stepDefinition.infoTitleResourceId?.let {
                    DefaultSemiBoldText(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = stringResource(id = it).uppercase(),
                        color = color_darkish_blue
                    )
                }

                // No content description is given, so accessibility services skip the image.
                stepDefinition.infoImageResourceId?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null
                    )
                }

                stepDefinition.infoTextResourceId?.let {
                    DefaultRegularText(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = stringResource(id = it),
                        color = color_darkish_blue
                    )
                }

                // The only way to close the card; the view model decides whether the instructions
                // stay visible.
                PrimaryButton(
                    text = stringResource(id = R.string.general_continue_button),
                    onClick = onDismissInstruction
                )
            }
        }
    }
}

@Preview
@Composable
internal fun Preview_MeasuringScreen() {
    // Step 2 of 5 makes the app bar title "2/5"; the remaining fields keep their defaults.
    val viewState = MeasuringViewState(
        isParticipatingInStudy = false,
        showRoutineInstructions = false,
        currentStep = 2,
        numberOfSteps = 5,
        areaId = 1
    )

    SkinlyTheme {
        MeasuringScreen(
            viewState = viewState,
            onCloseClicked = {},
            onDismissInstruction = {},
            determineNextMeasurementStep = {}
        )
    }
}
