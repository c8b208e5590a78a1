/*
 * Renders the firmware update flow for the device and links it to its view model. The stateful
 * overload collects the view state, turns failure events into the onUpdateError callback, and
 * starts or cancels the update as the host lifecycle resumes or pauses. It then hands the state to
 * the stateless overload. That overload draws a title, three step images, a description, a
 * progress spinner and a button. When a card state is set, it also draws a modal card on top.
 * Every piece of text and every image is chosen from updateStep or cardViewState through lookup
 * helpers.
 */
package com.welvovia.claire.feature.firmwareupdate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.welvovia.claire.core.android.extensions.getActivity
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.SecondaryButton
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_background_color
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.color_medium_bright_blue
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.device.models.FirmwareUpdateStep
import com.welvovia.claire.feature.firmwareupdate.composables.UpdateImage
import com.welvovia.claire.feature.firmwareupdate.models.CardViewState

/**
 * Stateful entry point. It reads the view model's state and events, drives the update from
 * lifecycle transitions, and gives all drawing to the stateless overload, passing
 * startUpdateVerification as the verify action.
 */
@Composable
fun FirmwareUpdateScreen(
    viewModel: FirmwareUpdateViewModel,
    onUpdateError: (FirmwareUpdateStep) -> Unit,
    onDismiss: () -> Unit,
) {
    // Collected with the lifecycle, so state updates stop flowing while the host is stopped and
    // resume after.
    val viewState = viewModel.viewState.asFlow().collectAsStateWithLifecycle(initialValue = FirmwareUpdateViewState(FirmwareUpdateStep.PREPARING))
    val activity = LocalContext.current.getActivity()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the latest Lifecycle.Event, not a Lifecycle.State, which is why the checks below
    // compare against ON_PAUSE and ON_RESUME.
    val lifecycleState = lifecycleOwner.lifecycle.observeAsState().value

    // UpdateFailed is the only event handled; it forwards the step that failed so the caller can
    // navigate to an error screen for that step.
    OnEvent(event = viewModel.event) { event ->
        when (event) {
            is FirmwareUpdateEvent.UpdateFailed -> onUpdateError(event.firmwareUpdateStep)
        }
    }

    // Keyed on the lifecycle event, so the effect runs again on every transition; events other
    // than pause and resume fall through without action.
    LaunchedEffect(lifecycleState) {
        // Pausing cancels the update; on resume a cancelled update dismisses the screen,
        // otherwise the update is started.
        if (lifecycleState == Lifecycle.Event.ON_PAUSE) {
            // Runs on every pause, even when no update is in progress; the view model is expected
            // to remember the cancellation so the next resume can see it.
            viewModel.cancelFirmwareUpdate()
        }
        if (lifecycleState == Lifecycle.Event.ON_RESUME) {
            // Must be checked before starting. Otherwise, returning from the background after a
            // pause would restart an update that was already cancelled instead of leaving the
            // screen.
            if (viewModel.isUpdateCancelled()) {
                onDismiss.invoke()
            } else {
                // Also runs on the first resume after the screen is shown, which is how the update
                // first begins.
                activity?.let { viewModel.startFirmwareUpdate(it) }
            }
        }
    }

    FirmwareUpdateScreen(
        viewState = viewState.value,
        onVerifyUpdate = viewModel::startUpdateVerification,
        onDismiss = onDismiss,

        )
}

/**
 * Stateless overload that draws only from viewState and the two callbacks, so previews can call it
 * without a view model.
 */
@Composable
fun FirmwareUpdateScreen(
    viewState: FirmwareUpdateViewState,
    onVerifyUpdate: () -> Unit,
    onDismiss: () -> Unit,
) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color_background_color),
        contentAlignment = Alignment.TopStart,
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 48.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The negative y offset pulls the device image 72dp up past the top of the column, so
            // it is partly clipped at the top of the screen.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-72).dp),
                painter = painterResource(id = R.drawable.claire_big),
                contentScale = ContentScale.FillWidth,
                contentDescription = "Skinly device"
            )

            DefaultSemiBoldText(
                modifier = Modifier
                    .fillMaxWidth(),
                text = getTitleText(viewState = viewState),
                textAlign = TextAlign.Center,
            )

            // One image pair per update stage; each helper picks a background and a foreground
            // drawable from the current updateStep, so the row shows how far the update has gone.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                UpdateImage(
                    background = viewState.updateStep.step1BackgroundImageResId,
                    symbol = viewState.updateStep.step1ImageResId
                )

                UpdateImage(
                    background = viewState.updateStep.step2BackgroundImageResId,
                    symbol = viewState.updateStep.step2ImageResId
                )

                UpdateImage(
                    background = viewState.updateStep.step3BackgroundImageResId,
                    symbol = viewState.updateStep.step3ImageResId
                )

            }

            DefaultRegularText(
                text = getDescriptionText(viewState = viewState),
                textAlign = TextAlign.Center,
            )

            // The spinner shows for every step except FINISHED, so it stays visible during
            // RESTART_DEVICE and while a card is open.
            Visibility(
                visible = viewState.updateStep != FirmwareUpdateStep.FINISHED
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = color_medium_bright_blue,
                    strokeWidth = 1.dp,
                )
            }

            // The two buttons have opposite visibility conditions, so exactly one is shown at a
            // time and both can share the same centred slot.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {

                Visibility(
                    visible = viewState.updateStep == FirmwareUpdateStep.FINISHED
                ) {
                    // Continue appears only once the update is FINISHED and closes the screen
                    // through onDismiss.
                    PrimaryButton(
                        text = stringResource(R.string.general_continue_button),
                        onClick = onDismiss,
                    )
                }

                Visibility(
                    visible = viewState.updateStep != FirmwareUpdateStep.FINISHED
                ) {
                    SecondaryButton(
                        text = stringResource(R.string.firmware_update_download_issues_button),
                        onClick = {},
                    )
                }

            }

            // Pushes the content above it to the top of the column by taking up the remaining
            // height.
            Spacer(modifier = Modifier.weight(1f))

        }

        // The card is declared after the column inside the same Box, so it is drawn on top of the
        // screen content whenever cardViewState is not null.
        if (viewState.cardViewState != null) {

            // A full-size box with a 10 percent black fill dims the screen behind the card.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Black.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center,
            ) {

                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp),
                    shape = RoundedCornerShape(0.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White,
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = MaterialTheme.sizing.elevation,
                    ),
                ) {

                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = 8.dp,
                                vertical = 16.dp,
                            ),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {

                        // The title and message resource ids come from the card state. The title
                        // is uppercased after the string is resolved, so the string resources
                        // themselves can stay in normal case.
                        DefaultSemiBoldText(
                            text = stringResource(viewState.cardViewState.titleResId)
                                .uppercase(),
                            color = color_darkish_blue,
                        )

                        DefaultRegularText(
                            text = stringResource(viewState.cardViewState.messageResId),
                            color = color_darkish_blue,
                        )

                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Only some card states supply an image; when the lookup returns null,
                            // no image is drawn and the button moves up.
                            viewState.cardViewState.imageResId?.let {
                                Image(
                                    painter = painterResource(it),
                                    contentDescription = null,
                                )
                            }

                            // Every card state gets exactly one button. BatteryLow offers cancel,
                            // which dismisses the whole screen. RestartDevice calls onVerifyUpdate
                            // once the user confirms the device has restarted.
                            when (viewState.cardViewState) {
                                CardViewState.BatteryLow -> SecondaryButton(
                                    text = stringResource(R.string.firmware_update_battery_low_cancel_button),
                                    onClick = onDismiss,
                                )

                                CardViewState.RestartDevice -> PrimaryButton(
                                    text = stringResource(R.string.firmware_update_restart_device_button),
                                    onClick = onVerifyUpdate,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun getTitleText(viewState: FirmwareUpdateViewState): String {
    // When the step has no title resource, the lookup returns null and orEmpty turns that into an
    // empty string, so the text composable always gets a value.
    return viewState.updateStep.titleResId?.let { stringResource(it) }.orEmpty()
}

@Composable
private fun getDescriptionText(viewState: FirmwareUpdateViewState): String {
    // Same null-to-empty rule as the title, so steps without a description show a blank line
    // instead of failing.
    return viewState.updateStep.descriptionResId?.let { stringResource(it) }.orEmpty()
}

/**
 * Renders the restart stage with the restart card open and no-op callbacks, which shows the scrim,
 * the card and the primary restart button over the spinner.
 */
@Composable
fun Preview_FirmwareUpdateScreen() {
    SkinlyTheme {
        FirmwareUpdateScreen(
            viewState = FirmwareUpdateViewState(
                updateStep = FirmwareUpdateStep.RESTART_DEVICE,
                cardViewState = CardViewState.RestartDevice,
            ),
            onVerifyUpdate = {},
            onDismiss = {},

            )
    }
}
