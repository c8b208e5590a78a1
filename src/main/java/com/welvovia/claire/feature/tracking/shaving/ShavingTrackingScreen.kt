/*
 * Builds the shaving tracking screen in two layers. A state-holding entry point collects each flow
 * of ShavingTrackingViewModel and passes the values, plus method references for every user action,
 * to a stateless overload. The stateless overload draws a full-width background image, a
 * transparent Scaffold, error handling and the question content inside a progress overlay. User
 * choices go back to the view model through the callbacks, and the new state comes down again
 * through the collected flows. A preview drives the stateless overload with fixed sample data.
 */
package com.welvovia.claire.feature.tracking.shaving

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.ImageToggleViewUi
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.models.spinner.SpinnerList
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.data.shaving.models.ShavingMoment
import com.welvovia.claire.data.shaving.models.ShavingSkinReaction
import com.welvovia.claire.data.shaving.models.ShavingSkinTension
import com.welvovia.claire.data.shaving.models.ShavingWay

@Composable
fun ShavingTrackingScreen(viewModel: ShavingTrackingViewModel) {
    val isBusy by viewModel.isBusy.collectAsStateWithLifecycle()

    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    val showAllQuestions by viewModel.showAllQuestions.collectAsStateWithLifecycle()

    val stateShavingMoment by viewModel.stateShavingMoment.collectAsStateWithLifecycle()

    val stateShavingWay by viewModel.stateShavingWay.collectAsStateWithLifecycle()

    val stateShavingSkinReaction by viewModel.stateShavingSkinReaction.collectAsStateWithLifecycle()

    val stateShavingSkinTension by viewModel.stateShavingSkinTension.collectAsStateWithLifecycle()

    val stateBeardStyle by viewModel.beardStyleSpinner.collectAsStateWithLifecycle()

    val isContinueButtonEnabled by viewModel.isContinueButtonEnabled.collectAsStateWithLifecycle()

    // Arguments are positional and must follow the stateless overload's parameter order.
    // resetErrorMessage and onContinueButtonClicked are both () -> Unit, so swapping them would
    // still compile but would wire the wrong action.
    return ShavingTrackingScreen(
        isBusy,
        errorMessage,
        viewModel::resetErrorMessage,
        showAllQuestions,
        stateShavingMoment,
        viewModel::onShavingMomentChanged,
        stateShavingWay,
        viewModel::onShavingWayChanged,
        stateShavingSkinReaction,
        viewModel::onSkinReactionChanged,
        stateShavingSkinTension,
        viewModel::onSkinTensionChanged,
        stateBeardStyle,
        viewModel::onSpinnerValueChanged,
        isContinueButtonEnabled,
        viewModel::onContinueButtonClicked
    )
}

/**
 * Holds no state of its own. Everything shown comes from parameters, which lets the preview call
 * it without a view model.
 */
@Composable
fun ShavingTrackingScreen(
    isBusy: Boolean,
    message: ErrorMessage?,
    resetErrorMessage: () -> Unit,
    showAllQuestions: Boolean,
    stateShavingMoment: List<ImageToggleViewUi>,
    onShavingMomentChanged: (ShavingMoment) -> Unit,
    stateShavingWay: List<ImageToggleViewUi>,
    onShavingWayChanged: (ShavingWay) -> Unit,
    stateShavingSkinReaction: List<ImageToggleViewUi>,
    onShavingSkinReactionChanged: (ShavingSkinReaction) -> Unit,
    stateShavingSkinTension: List<ImageToggleViewUi>,
    onShavingSkinTensionChanged: (ShavingSkinTension) -> Unit,
    beardStyleSpinner: SpinnerList,
    onSpinnerValueChanged: (String, Int) -> Unit,
    isContinueButtonEnabled: Boolean,
    onContinueButtonClicked: () -> Unit
) {
    // This scope is remembered across recompositions. It is handed to the error handler so that
    // work it launches follows this composition's lifetime.
    val coroutineScope = rememberCoroutineScope()

    val scaffoldState = rememberScaffoldState()

    // The current Context is captured here because it can only be read in composable code. It is
    // then passed into the non-composable error handler.
    val activityContext = LocalContext.current

    // The image is emitted before the Scaffold and has no content description. It scales to the
    // full width, with its height following the image's aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.background_shaving),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )

    // systemBarsPadding keeps the Scaffold clear of the status and navigation bars. The
    // transparent background stops the Scaffold from painting over what lies beneath it.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = ComposableSingletonsShavingTrackingScreenKt.topBar,
        backgroundColor = Color.Transparent
    ) { innerPadding ->
        LaunchedEffect(message) {
            // LaunchedEffect restarts whenever message changes. The handler also runs when the
            // message becomes null, for example after resetErrorMessage clears it.
            handleShavingError(
                errorMessage = message,
                resetErrorMessage = resetErrorMessage,
                coroutineScope = coroutineScope,
                scaffoldState = scaffoldState,
                context = activityContext,
            )
        }

        ProgressOverlay(
            isLoading = isBusy
        ) {
            // ShavingTrackingScreenContent returns a function, and the trailing () calls it here
            // inside the overlay.
            ShavingTrackingScreenContent(
                showAllQuestions,
                stateShavingMoment,
                onShavingMomentChanged,
                stateShavingWay,
                onShavingWayChanged,
                stateShavingSkinReaction,
                onShavingSkinReactionChanged,
                stateShavingSkinTension,
                onShavingSkinTensionChanged,
                beardStyleSpinner,
                onSpinnerValueChanged,
                isContinueButtonEnabled,
                onContinueButtonClicked
            )()
        }
    }
}

@Composable
fun ShavingQuestion(
    question: String
) {
    // The Row starts its child at the left edge with 24dp of horizontal inset. TextAlign.Center
    // only centres wrapped lines within the text's own width.
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        DefaultSemiBoldText(
            text = question,
            textAlign = TextAlign.Center,
            color = Color.White
        )
    }
}

@Composable
@Preview
private fun Preview_ShavingTrackingScreen() {
    val onSpinnerValueChanged: (String, Int) -> Unit = { _, _ -> }
    // Each enum constant becomes one toggle, built from its value, active and inactive images and
    // string resource.
    val shavingMoments = ShavingMoment.values().map {
        ImageToggleViewUi(
            it.value, it.imageActiveResId, it.imageInactiveResId, true, it.stringResId
        )
    }
    val shavingWays = ShavingWay.values().map {
        ImageToggleViewUi(
            it.value, it.imageActiveResId, it.imageInactiveResId, true, it.stringResId
        )
    }
    SkinlyTheme {
        // The trailing lambda is onContinueButtonClicked. Skin reaction and tension get empty
        // lists, so those questions render with no options, and the continue button is shown
        // disabled.
        ShavingTrackingScreen(
            isBusy = false,
            message = null,
            {},
            true,
            shavingMoments,
            {},
            shavingWays,
            {},
            listOf(),
            {},
            listOf(),
            {},
            SpinnerList("id", 0),
            onSpinnerValueChanged,
            false
        ) {}
    }
}
