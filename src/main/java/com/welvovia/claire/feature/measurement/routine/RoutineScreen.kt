/*
 * Shows the routine card for a measurement flow: the stateful entry point reads a routine view
 * state and navigation events from the view models and hands plain values and callbacks to a
 * stateless overload. That overload picks one of two card layouts from the study-participation
 * flag: an older text-and-steps card or a newer card with a header, a background image and
 * numbered steps. Both layouts take their title, explanation and steps from the routine moment in
 * the state, and both send the done button to the same action callback. The two previews render
 * only the newer layout, for a morning and an evening routine.
 */
package com.welvovia.claire.feature.measurement.routine

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.WhiteCapsuleButton
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.measurement.MeasurementLifecycleComposable
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.measurement.R
import java.util.Locale

/**
 * Stateful entry point that ties the screen to its view models; destinations are supplied by the
 * caller, so the screen itself never navigates directly.
 */
@Composable
fun RoutineScreen(
    sharedViewModel: MeasuringViewModel,
    viewModel: RoutineViewModel,
    onCloseClicked: () -> Unit,
    onNavigateToMeasurementSteps: () -> Unit,
    onNavigateToSelfieCreate: () -> Unit,
    onNavigateToMeasuring: () -> Unit,
) {
    // Delegated state read, so this function recomposes whenever the routine view state changes.
    val viewState by viewModel.routineViewState.collectAsStateWithLifecycle()
    // event handler
    val event = viewModel.event
    // Each routine event is mapped to the caller's matching navigation callback; the view model
    // decides which event to emit after the action button is pressed.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) {
        when (it) {
            RoutineEvent.NavigateToMeasurementSteps -> onNavigateToMeasurementSteps()
            RoutineEvent.NavigateToSelfieCreate -> onNavigateToSelfieCreate()
            RoutineEvent.NavigateToMeasuring -> onNavigateToMeasuring()
        }
    }

    // Receives the caller's close callback, while the app bar below sends close clicks to the
    // shared view model's own handler.
    MeasurementLifecycleComposable(sharedViewModel, onCloseClicked)

    // Calls the stateless overload, which the previews call directly with a hand-built state.
    RoutineScreen(
        onCloseClicked = sharedViewModel::onCloseClicked,
        viewState = viewState,
        onActionButtonClick = { viewModel.onActionButtonClick() }
    )
}


/**
 * Stateless layout that depends only on its parameters.
 */
@Composable
fun RoutineScreen(
    onCloseClicked: () -> Unit,
    viewState: RoutineViewState,
    onActionButtonClick: () -> Unit,
) {

    Scaffold(
        topBar = {
            AppBar(title = "", onCloseClicked = onCloseClicked)
        }
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues)) {
            // Study participants get the old layout; everyone else gets the new one.
            if(viewState.isParticipatingInStudy)
                RoutineOldStyle(viewState, onActionButtonClick)
            else
                RoutineNewStyle(viewState, onActionButtonClick)

            //This is filling the page till the bottom and makes the Card always show from the start of the page
            Spacer(modifier = Modifier.weight(1f))
        }
    }

}

@Composable
fun RoutineOldStyle(viewState: RoutineViewState, onActionButtonClick: () -> Unit) {
    // Square white elevated card; the offset moves it down by the large size on screen without
    // changing the space it takes in the column, and the padding sits inside the offset.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .offset(0.dp, y = MaterialTheme.sizing.large)
            .padding(MaterialTheme.sizing.large),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = MaterialTheme.sizing.elevation,
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.sizing.medium,
                    vertical = MaterialTheme.sizing.xLarge
                ),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Kotlin's uppercase() uses invariant-locale rules, so language-specific casing is not
            // applied to the title.
            DefaultSemiBoldText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(viewState.routineMoment.titleResId).uppercase(),
                color = color_darkish_blue,
                textSize = TextSize.LARGE.sp
            )

            DefaultRegularText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(viewState.routineMoment.explanationResId),
                color = color_darkish_blue,
            )

            // Steps depend on the study flag; when reached through RoutineScreen this flag is
            // always true here.
            viewState.routineMoment.stepsData(viewState.isParticipatingInStudy).forEach {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each step gets its own full-width row, so steps stack vertically with the
                    // column's small spacing between them.
                    RoutineRowOldStyle(it)
                }
            }
            PrimaryButton(
                text = stringResource(R.string.routine_done_button),
                onClick = onActionButtonClick
            )
        }
    }
}

@Composable
fun RoutineRowOldStyle(routineStep: RoutineStep) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.sizing.smallMedium),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.smallMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Step images are forced to a fixed 74dp square, so differently sized drawables line up in
        // the old layout.
        Image(
            painter = painterResource(id = routineStep.imageResId),
            contentDescription = null,
            modifier = Modifier.size(74.dp)
        )
        DefaultRegularText(
            text = stringResource(id = routineStep.textResId),
            color = color_darkish_blue
        )
    }
}

@Composable
fun RoutineNewStyle(viewState: RoutineViewState, onActionButtonClick: () -> Unit) {
    // Same card frame as the old layout, so switching the study flag changes only the content.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .offset(0.dp, y = MaterialTheme.sizing.large)
            .padding(MaterialTheme.sizing.large),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = MaterialTheme.sizing.elevation,
        )
    ) {
        // Outer column stacks the header section above the image-backed step section with no
        // spacing between them.
        Column {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = MaterialTheme.sizing.medium,
                        vertical = MaterialTheme.sizing.xLarge
                    ),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.small),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Header row: moment image on the left, title and time period stacked on the
                // right, aligned to the top.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.smallMedium),
                    verticalAlignment = Alignment.Top
                ) {
                    // No size modifier, so the image keeps its intrinsic size and pushes the text
                    // column to the right by that width.
                    Image(
                        painter = painterResource(id = viewState.routineMoment.imageResId),
                        contentDescription = null
                    )

                    Column {
                        DefaultSemiBoldText(
                            text = stringResource(viewState.routineMoment.titleResId).uppercase(),
                            textSize = TextSize.LARGE.sp
                        )

                        DefaultSemiBoldText(text = stringResource(viewState.routineMoment.timePeriodResId))
                    }
                }

                DefaultRegularText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(viewState.routineMoment.explanationResId),
                )

            }
            // Box layers its children: the background image is drawn first and the steps and
            // button are drawn over it, both anchored at the bottom centre.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // FillWidth scales the image to the card width and keeps its aspect ratio, so its
                // height follows the card width.
                Image(
                    painter = painterResource(id = viewState.routineMoment.backgroundImageResId),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = MaterialTheme.sizing.medium,
                            vertical = MaterialTheme.sizing.xLarge
                        ),
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.large),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Counter restarts at zero on every composition and is incremented before use,
                    // so the steps are numbered from 1; three steps show 1, 2 and 3.
                    var index = 0;
                    viewState.routineMoment.stepsData(viewState.isParticipatingInStudy).forEach {
                        index++
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RoutineRowNewStyle(index, viewState.routineMoment, it)
                        }
                    }

                    // Morning gets the primary button, other moments the white capsule button;
                    // keep this choice in step with the text color in RoutineRowNewStyle, which
                    // tests the same condition.
                    if (viewState.routineMoment == RoutineMoment.MORNING)
                        PrimaryButton(
                            text = stringResource(R.string.routine_done_button),
                            onClick = onActionButtonClick
                        )
                    else
                        WhiteCapsuleButton(
                            text = stringResource(R.string.routine_done_button),
                            width = ButtonWidth.DEFAULT,
                            onClick = onActionButtonClick
                        )
                }

            }
        }
    }
}

@Composable
fun RoutineRowNewStyle(index: Int, routineMoment: RoutineMoment, routineStep: RoutineStep) {

    // Step text is dark blue for the morning routine and white for every other moment.
    val textColor = if (routineMoment == RoutineMoment.MORNING)
        color_darkish_blue
    else
        Color.White

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.smallMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = routineStep.imageResId),
            contentDescription = null
        )

        // Inner Box centres the step number over the coloured circle.
        Box(contentAlignment = Alignment.Center) {
            // Circle diameter is the large size; the step's colorResId is passed straight to
            // background with no resource lookup.
            Box(
                modifier = Modifier
                    .size(MaterialTheme.sizing.large)
                    .clip(CircleShape)
                    .background(
                        routineStep.colorResId
                    )
            )

            // Formatted with the default locale, so the digits follow it; a locale whose formatter
            // uses its own digit characters shows those instead of ASCII digits.
            DefaultSemiBoldText(
                text = String.format(Locale.getDefault(), "%d", index),
                color = color_darkish_blue
            )
        }

        // Step label in large semi-bold, using the moment-dependent color chosen above.
        DefaultSemiBoldText(
            text = stringResource(routineStep.textResId),
            color = textColor,
            textSize = TextSize.LARGE.sp
        )
    }

}


/**
 * Morning preview; with isParticipatingInStudy false it renders the new layout.
 */
@Preview(showBackground = true)
@Composable
fun Preview_RoutineScreen_Morning() {
    val viewState = RoutineViewState(
        routineMoment = RoutineMoment.MORNING,
        isParticipatingInStudy = false
    )

    SkinlyTheme {
        RoutineScreen(
            viewState = viewState,
            onActionButtonClick = {},
            onCloseClicked = {}
        )
    }
}


/**
 * Evening preview; exercises the white text and white capsule button branch of the new layout.
 */
@Preview(showBackground = true)
@Composable
fun Preview_RoutineScreen_Evening() {
    val viewState = RoutineViewState(
        routineMoment = RoutineMoment.EVENING,
        isParticipatingInStudy = false
    )

    SkinlyTheme {
        RoutineScreen(
            viewState = viewState,
            onActionButtonClick = {},
            onCloseClicked = {}
        )
    }
}
