/*
 * Plays a routine video and gates a continue button on it. The first overload collects view state
 * from RoutineVideoViewModel and passes it to a stateless overload, which keeps the video's
 * progress and any playback error in local remembered state. VideoPlayer feeds progress into
 * ProgressButton, whose fill tracks the video. The view model's onEnableSkipVideo is called when
 * the video ends, or after a playback error is acknowledged. Once the state reports
 * isAbleToSkipVideo, a plain PrimaryButton replaces the progress button, and either button ends in
 * onCloseClicked.
 */
package com.welvovia.claire.feature.measurement.routinequiz

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welvovia.claire.core.views.DialogBox
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.core.views.video.VideoPlayer
import com.welvovia.claire.feature.measurement.R

@Composable
internal fun RoutineVideoScreen(
    viewModel: RoutineVideoViewModel,
    onCloseClicked: () -> Unit,
) {
    // Each new view state recomposes the stateless overload below with the fresh videoUrl and skip
    // flag.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // An enabled handler with an empty body consumes system back presses, so back does nothing on
    // this screen and leaving goes only through the continue buttons.
    BackHandler(true) { }
    // Delegates to the stateless overload, which the preview also calls directly with a hand-built
    // state.
    RoutineVideoScreen(
        viewState = viewState,
        onCloseClicked = onCloseClicked,
        onEnableSkipVideo = viewModel::onEnableSkipVideo,
    )
}

@Composable
fun RoutineVideoScreen(
    viewState: RoutineVideoViewState,
    onCloseClicked: () -> Unit,
    onEnableSkipVideo: () -> Unit,
) {
    // Fraction reported by the player, starting at 0 so the progress button begins empty and
    // disabled; remembered, so it survives recomposition but restarts when the screen leaves
    // composition.
    var videoProgress by remember { mutableFloatStateOf(0F) }
    // A non-null message shows the error dialog below, and setting it back to null hides it.
    var errorMessage by remember { mutableStateOf<String?>(null) }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Box stacks the error dialog after the scaffold content, so it is composed over the
        // video and buttons.
        Scaffold { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(MaterialTheme.sizing.large),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) gives the player all the column height left after the button and
                // spacing; an ended video enables skipping directly through the view model
                // callback.
                VideoPlayer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    uri = viewState.videoUrl,
                    onProgressChanged = { videoProgress = it },
                    onVideoEnded = onEnableSkipVideo,
                    onErrorMessage = { errorMessage = it },
                )


                // Chooses the button from view state only, not from local progress, so a full
                // progress bar alone does not swap in the plain button.
                if (viewState.isAbleToSkipVideo) {
                    PrimaryButton(
                        text = stringResource(id = R.string.general_continue_button),
                        onClick = onCloseClicked,
                    )
                } else {
                    // Fixed 190dp width; the fill follows videoProgress, so 0.5 paints about half
                    // of the button.
                    ProgressButton(
                        modifier = Modifier
                            .width(190.dp),
                        title = stringResource(id = R.string.general_continue_button),
                        progress = videoProgress,
                        onClick = onCloseClicked,
                    )
                }
            }
        }

        // Confirming clears the message and also enables skipping, so the user can still continue
        // when the video cannot play.
        errorMessage?.let { message ->
            DialogBox(
                titleResId = R.string.general_error,
                messageText = message,
                actionButtonResId = R.string.general_ok_button,
                cancelButtonResId = null,
                onActionButtonClicked = {
                    errorMessage = null
                    onEnableSkipVideo()
                },
                onDismiss = {},
            )
        }
    }
}

/**
 * Draws an outlined pill whose primary-coloured bar grows left to right with progress, accepting
 * clicks only when progress equals exactly 1f.
 */
@Composable
fun ProgressButton(
    modifier: Modifier = Modifier,
    title: String,
    progress: Float,
    onClick: () -> Unit,
) {
    // Clipping with 50 percent corners makes the row a pill, so the square fill bar is cut to the
    // same rounded outline as the border.
    Row(
        modifier = modifier
            .padding(MaterialTheme.sizing.small)
            .fillMaxWidth()
            .height(40.dp)
            .border(
                1.dp,
                MaterialTheme.colorScheme.tertiary,
                RoundedCornerShape(40.dp)
            )
            .clip(RoundedCornerShape(50, 50, 50, 50))
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button is disabled below 1f and its onClick repeats the check, so onClick runs only
        // when progress is exactly 1f; label colour switches from warm grey to white once enabled.
        Button(
            onClick = {
                if (progress == 1f) onClick()
            },
            enabled = progress == 1f,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.White,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = color_warm_grey,
            ),
            elevation = null,
            contentPadding = PaddingValues(0.dp),
        ) {
            // Zero content padding above lets this box reach the button edges, so the bar can fill
            // the whole pill.
            Box(modifier = Modifier.fillMaxSize()) {
                // fillMaxWidth(progress) scales the bar to the fraction, for example 0.25 covers a
                // quarter of the inner width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(progress)
                        .fillMaxHeight()
                        .background(color_colorPrimary),
                )
                // Composed after the bar, so the centred label is drawn on top of the fill.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title.uppercase(),
                        fontSize = TextSize.REGULAR.sp,
                        letterSpacing = 2.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Shows the button fully filled and enabled.
 */
@Composable
fun Preview_ProgressButton() {
    ProgressButton(
        title = stringResource(id = R.string.general_continue_button),
        progress = 1f,
        onClick = {},
    )
}

@Composable
fun Preview_RoutineVideoScreen() {
    // Skipping is off, so the preview shows the progress button at zero fill.
    val viewState = RoutineVideoViewState(
        videoUrl = "",
        isAbleToSkipVideo = false,
    )
    SkinlyTheme {
        RoutineVideoScreen(
            viewState = viewState,
            onCloseClicked = {},
            onEnableSkipVideo = {},
        )
    }
}
