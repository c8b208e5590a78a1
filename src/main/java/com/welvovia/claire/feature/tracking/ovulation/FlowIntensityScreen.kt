/*
 * Draws the screen for tracking the day's flow intensity. A stateful entry point collects the view
 * model's tracking date, view state and error message. It hands those values and the view-model
 * callbacks to a stateless overload that draws the whole screen. That overload paints a
 * screen-wide gradient with decorative images, then a transparent scaffold that shows error
 * messages and wraps the body in a progress overlay. The other composables draw the intensity
 * grid, the complaint toggles and the menopause checkbox; none keeps state of its own, so what
 * they show changes only when the caller passes new values back in.
 */
package com.welvovia.claire.feature.tracking.ovulation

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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.CustomCheckBox
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.SmileyRatingView
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_ovulation_gradient_end
import com.welvovia.claire.core.views.theme.color_ovulation_gradient_start
import com.welvovia.claire.data.ovulation.FemaleHealthComplaint
import com.welvovia.claire.data.ovulation.FlowIntensity
import com.welvovia.claire.feature.tracking.ovulation.R
import java.time.LocalDate

/**
 * Wires the view model to the stateless overload. Each user action is forwarded to a view-model
 * method, except cancel, which goes straight to the caller's callback so the caller decides what
 * leaving the screen means.
 */
@Composable
internal fun FlowIntensityScreen(
    viewModel: FlowIntensityViewModel,
    onCancelButtonClicked: () -> Unit
) {
    // Reading `.value` of all three states in this function makes it recompose whenever any of the
    // flows emits, which pushes fresh values down into the stateless overload.
    val trackingDate = viewModel.trackingDate.collectAsStateWithLifecycle()
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()
    val errorMessage = viewModel.errorMessage.collectAsStateWithLifecycle()

    FlowIntensityScreen(
        trackingDate = trackingDate.value,
        viewState = viewState.value,
        onFlowIntensitySelected = { viewModel.onFlowIntensitySelected(it) },
        onToggleComplaint = { viewModel.onToggleComplaint(it) },
        onCheckboxChecked = { viewModel.setIsMenopause(it) },
        onSkipTracking = viewModel::onSkipTracking,
        message = errorMessage.value,
        resetErrorMessage = { viewModel.resetErrorMessage() },
        onSaveButtonClicked = { viewModel.onSaveTracking() },
        onCancelButtonClicked = onCancelButtonClicked
    )
}

/**
 * Stateless overload that takes only plain values and callbacks. The preview at the end of the
 * file calls this overload directly with no view model.
 */
@Composable
internal fun FlowIntensityScreen(
    trackingDate: LocalDate,
    viewState: FlowIntensityViewState,
    onFlowIntensitySelected: (Int) -> Unit,
    onToggleComplaint: (FemaleHealthComplaint) -> Unit,
    onCheckboxChecked: (Boolean) -> Unit,
    onSkipTracking: () -> Unit,
    message: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    onSaveButtonClicked: () -> Unit,
    onCancelButtonClicked: () -> Unit
) {
    // Both are remembered so the same instances survive recomposition; in this function they are
    // used only as arguments to `ErrorMessageEffect`.
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()

    val context = LocalContext.current
    val config = LocalConfiguration.current
    val density = LocalDensity.current
    // The screen size is turned from dp into pixels because the gradient `Offset` works in pixels.
    // For example, a 360×800 dp screen at density 2 gives an end point of (720f, 1600f), so the
    // gradient runs diagonally from the top-left to the bottom-right corner.
    val screenWidth = with(density) { config.screenWidthDp.dp.roundToPx() }
    val screenHeight = with(density) { config.screenHeightDp.dp.roundToPx() }

    Box(
        Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        color_ovulation_gradient_start,
                        color_ovulation_gradient_end
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(screenWidth.toFloat(), screenHeight.toFloat())
                )
            )

    ) {
        // The decorative images sit in the `Box` behind the `Scaffold`, 215 dp below the top, and
        // are not affected by the scaffold's system-bar padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 205.dp + 10.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.cycle_bg_left),
                contentDescription = "background left"
            )
            // The weighted spacer takes all the remaining width, pushing the first image to the
            // left edge and the second to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.cycle_bg_right),
                contentDescription = "background left"
            )
        }

        // A transparent background lets the gradient and images drawn by the `Box` show through.
        // `systemBarsPadding` keeps only the scaffold's top bar and content clear of the system
        // bars.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = flowIntensityTopBar,
            backgroundColor = Color.Transparent
        ) { padding ->
            LaunchedEffect(message) {
                // The effect is keyed on `message`, so each new message cancels the running effect
                // and starts a new one. `ErrorMessageEffect` returns a function, which is invoked
                // at once inside the effect's coroutine, including when the message is null.
                ErrorMessageEffect(
                    errorMessage = message,
                    resetErrorMessage = resetErrorMessage,
                    coroutineScope = coroutineScope,
                    scaffoldState = scaffoldState,
                    context = context
                )()
            }

            // The overlay is active while either loading or saving is true, so one spinner covers
            // both the initial fetch and the save.
            ProgressOverlay(
                isLoading = viewState.isLoading || viewState.isSaving,
                color = Color.White
            ) {
                // The scaffold's padding is passed on so the content can stay clear of the top
                // bar. `FlowIntensityContent` returns a function that is invoked immediately to
                // emit the content.
                FlowIntensityContent(
                    paddingValues = padding,
                    trackingDate = trackingDate,
                    viewState = viewState,
                    onFlowIntensitySelected = onFlowIntensitySelected,
                    onToggleComplaint = onToggleComplaint,
                    onCheckboxChecked = onCheckboxChecked,
                    onSaveButtonClicked = onSaveButtonClicked,
                    onSkipTracking = onSkipTracking,
                    onCancelButtonClicked = onCancelButtonClicked
                )()
            }
        }
    }
}

/**
 * Lays out the six intensity options in two columns: none, medium and spotting on the left, and
 * light, heavy and pregnant on the right. An option is marked active only when it equals
 * `intensity`, so a null intensity leaves every option inactive. A tap reports that option's
 * `numValue` through `onFlowIntensitySelected`.
 */
@Composable
internal fun FlowIntensities(
    intensity: FlowIntensity?,
    onFlowIntensitySelected: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each view gets its enum's `numValue` as its `id`, and the same
            // `onFlowIntensitySelected` callback is its `onClick`.
            SmileyRatingView(
                imageActiveResId = R.drawable.female_health_none_active,
                imageInactiveResId = R.drawable.female_health_none_inactive,
                textResId = R.string.flow_intensity_none,
                isActive = intensity == FlowIntensity.NO_BLEEDING,
                id = FlowIntensity.NO_BLEEDING.numValue,
                onClick = onFlowIntensitySelected
            )
            SmileyRatingView(
                imageActiveResId = R.drawable.female_health_medium_active,
                imageInactiveResId = R.drawable.female_health_medium_inactive,
                textResId = R.string.flow_intensity_medium,
                isActive = intensity == FlowIntensity.MEDIUM,
                id = FlowIntensity.MEDIUM.numValue,
                onClick = onFlowIntensitySelected
            )
            SmileyRatingView(
                imageActiveResId = R.drawable.female_health_spotting_active,
                imageInactiveResId = R.drawable.female_health_spotting_inactive,
                textResId = R.string.flow_intensity_spotting,
                isActive = intensity == FlowIntensity.SPOTTING,
                id = FlowIntensity.SPOTTING.numValue,
                onClick = onFlowIntensitySelected
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SmileyRatingView(
                imageActiveResId = R.drawable.female_health_light_active,
                imageInactiveResId = R.drawable.female_health_light_inactive,
                textResId = R.string.flow_intensity_light,
                isActive = intensity == FlowIntensity.LIGHT,
                id = FlowIntensity.LIGHT.numValue,
                onClick = onFlowIntensitySelected
            )
            SmileyRatingView(
                imageActiveResId = R.drawable.female_health_heavy_active,
                imageInactiveResId = R.drawable.female_health_heavy_inactive,
                textResId = R.string.flow_intensity_heavy,
                isActive = intensity == FlowIntensity.HEAVY,
                id = FlowIntensity.HEAVY.numValue,
                onClick = onFlowIntensitySelected
            )
            SmileyRatingView(
                imageActiveResId = R.drawable.female_health_pregnant_active,
                imageInactiveResId = R.drawable.female_health_pregnant_inactive,
                textResId = R.string.flow_intensity_pregnant,
                isActive = intensity == FlowIntensity.PREGNANT,
                id = FlowIntensity.PREGNANT.numValue,
                onClick = onFlowIntensitySelected
            )
        }
    }
}

/**
 * Shows the cramps question with two toggleable answers, cramps and skin changes. Their active
 * state comes from the two flags, and each tap reports its complaint through `onToggleComplaint`
 * without changing anything locally.
 */
@Composable
internal fun FemaleHealthOtherQuestions(
    hasCramps: Boolean,
    hasSkinChanges: Boolean,
    onToggleComplaint: (FemaleHealthComplaint) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 48.dp, top = 36.dp, end = 48.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DefaultSemiBoldText(
            text = stringResource(id = R.string.cycle_cramps_question),
            textAlign = TextAlign.Center
        )
        DefaultRegularText(
            text = stringResource(id = R.string.select_options),
            textAlign = TextAlign.Center
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Complaint options carry no rating value; selecting one toggles it
            SmileyRatingView(
                imageActiveResId = R.drawable.female_health_cramps_active,
                imageInactiveResId = R.drawable.female_health_cramps_inactive,
                textResId = R.string.cycle_cramps_option_cramps,
                isActive = hasCramps,
                id = -1,
                onClick = { onToggleComplaint(FemaleHealthComplaint.CRAMPS) }
            )
            SmileyRatingView(
                imageActiveResId = R.drawable.female_health_skin_changes_active,
                imageInactiveResId = R.drawable.female_health_skin_changes_inactive,
                textResId = R.string.cycle_cramps_option_skin_issues,
                isActive = hasSkinChanges,
                id = -1,
                onClick = { onToggleComplaint(FemaleHealthComplaint.SKIN_CHANGES) }
            )
        }
    }
}

/**
 * Menopause checkbox with its label. A change is passed straight to `onCheckboxChecked`, so the
 * box and the label weight follow only the `isMenopause` value the caller passes back.
 */
@Composable
internal fun FemaleHealthMenopause(
    isMenopause: Boolean,
    onCheckboxChecked: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = 64.dp, vertical = 36.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        CustomCheckBox(checked = isMenopause, onCheckedChange = onCheckboxChecked)

        // The label is shown semi-bold while checked and regular while unchecked, as a second sign
        // of the checkbox state.
        if (isMenopause) {
            DefaultSemiBoldText(text = stringResource(id = R.string.cycle_tracking_menopause))
        } else {
            DefaultRegularText(text = stringResource(id = R.string.cycle_tracking_menopause))
        }
    }
}

/**
 * Preview of the stateless screen using a default `FlowIntensityViewState`, today's date, no error
 * message and callbacks that do nothing, so tapping in the preview changes nothing.
 */
@Preview
@Composable
fun Preview_FlowIntensityTrackingScreen() {
    val viewState = FlowIntensityViewState()

    SkinlyTheme {
        FlowIntensityScreen(
            trackingDate = LocalDate.now(),
            viewState = viewState,
            onFlowIntensitySelected = {},
            onToggleComplaint = {},
            onCheckboxChecked = {},
            onSkipTracking = {},
            message = null,
            resetErrorMessage = {},
            onSaveButtonClicked = {},
            onCancelButtonClicked = {}
        )
    }
}
