/*
 * Shows the certificate update flow for the device. A stateful entry point links the view model's
 * state, its one-shot events and the host lifecycle to a stateless layout that renders one
 * CertificateUpdateStep. The stateful overload collects viewState, passes UpdateFailed errors to
 * the caller, and cancels or starts the update as the screen pauses or resumes. The stateless
 * overload draws a title, three step images, a description, a spinner and a continue button that
 * only works once the step is FINISHED. When cardViewState is set, it also draws a modal card on
 * top.
 */
package com.welvovia.claire.feature.firmwareupdate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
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
import com.welvovia.claire.data.device.models.CertificateUpdateError
import com.welvovia.claire.data.device.models.CertificateUpdateStep
import com.welvovia.claire.feature.firmwareupdate.composables.UpdateImage
import com.welvovia.claire.feature.firmwareupdate.models.CardViewState

/**
 * Stateful overload. Errors leave through onUpdateError, while both completion and abort leave
 * through onDismiss, so the caller decides navigation in each case.
 */
@Composable
fun CertificateUpdateScreen(
    viewModel: CertificateUpdateViewModel,
    onUpdateError: (error: CertificateUpdateError) -> Unit,
    onDismiss: () -> Unit
) {
    // Each new viewState value recomposes the stateless layout below, and collection is tied to
    // the lifecycle through the core views helper.
    val step = viewModel.certUpdateStep.asFlow().collectAsStateWithLifecycle(initialValue = CertificateUpdateStep.CONNECT_TO_DEVICE)
    val card = viewModel.viewState.asFlow().collectAsStateWithLifecycle(initialValue = CertificateUpdateViewState())
    val activity = LocalContext.current.getActivity()
    // Holds only the latest lifecycle event as a value, so the LaunchedEffect keyed on it restarts
    // each time the event changes.
    val lifecycleEvent = LocalLifecycleOwner.current.lifecycle.observeAsState().value

    // Handles the view model's one-shot events. Only UpdateFailed is matched, and its error goes
    // straight to onUpdateError.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) {
        when (it) {
            is CertificateUpdateEvent.UpdateFailed -> onUpdateError(it.error)
        }
    }

    // Pausing cancels the update; on resume a cancelled update dismisses the screen, otherwise it (re)starts.
    LaunchedEffect(key1 = lifecycleEvent) {
        // Other events, such as ON_START or ON_STOP, fall through both checks and do nothing.
        if (lifecycleEvent == Lifecycle.Event.ON_PAUSE) {
            viewModel.cancelUpdate()
        }
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            // The cancel check comes before the start call, so a resume that follows a pause leads
            // to onDismiss rather than a second start, as long as isUpdateCancelled reports the
            // earlier cancel.
            if (viewModel.isUpdateCancelled()) {
                onDismiss()
            } else {
                // This branch also runs on the first resume after the screen enters composition,
                // and that is what launches the update in the first place.
                activity?.let { viewModel.startCertificateUpdate(it) }
            }
        }
    }

    // The Restart button on the card maps to proceedUpdate, so the update only moves past the
    // restart prompt when the user confirms.
    CertificateUpdateScreen(
        viewState = CertificateUpdateViewState(
            updateStep = step.value,
            cardViewState = if (card.value.showCardView) CardViewState.RestartDevice else null
        ),
        onVerifyUpdate = { activity?.let { viewModel.proceedUpdate(it) } },
        onDismiss = onDismiss
    )
}

/**
 * Stateless overload that draws everything from viewState and its callbacks, which lets it be
 * shown with fixed data as in the preview.
 */
@Composable
fun CertificateUpdateScreen(
    viewState: CertificateUpdateViewState,
    onVerifyUpdate: () -> Unit,
    onDismiss: () -> Unit
) {
    // A null titleResId gives an empty title instead of failing. The helpers are nested
    // composables because stringResource needs a composition.
    @Composable
    fun getTitleText(): String =
        viewState.updateStep.titleResId?.let { stringResource(it) }.orEmpty()

    @Composable
    fun getDescriptionText(): String = viewState.updateStep.descriptionResId?.let {
        stringResource(it)
    }.orEmpty()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color_background_color),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 48.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The negative offset moves the drawn image up by 72dp without changing its measured
            // size, so the image overlaps the top edge while the spacing below stays as measured.
            Image(
                painter = painterResource(R.drawable.claire_big),
                contentDescription = "Skinly device",
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-72).dp)
            )
            DefaultSemiBoldText(
                text = getTitleText(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            // One UpdateImage per stage of the update. The current updateStep picks the background
            // and symbol for each one, and SpaceBetween pins the first and third images to the row
            // edges.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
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
                text = getDescriptionText(),
                textAlign = TextAlign.Center
            )
            // The spinner shows for every step except FINISHED.
            Visibility(
                visible = viewState.updateStep != CertificateUpdateStep.FINISHED,
                content = {
                    CircularProgressIndicator(
                        modifier = Modifier.defaultMinSize(
                            minWidth = 12.dp,
                            minHeight = 12.dp
                        )
                    )
                }
            )
            // The two buttons are mutually exclusive and share one Box. While the update runs, a
            // disabled copy holds the button's place. At FINISHED, the enabled copy replaces it
            // and calls onDismiss, so the layout does not shift.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Visibility(
                    visible = viewState.updateStep == CertificateUpdateStep.FINISHED,
                    content = {
                        PrimaryButton(
                            text = stringResource(R.string.general_continue_button),
                            onClick = onDismiss
                        )
                    }
                )
                Visibility(
                    visible = viewState.updateStep != CertificateUpdateStep.FINISHED,
                    content = {
                        PrimaryButton(
                            text = stringResource(R.string.general_continue_button),
                            enabled = false,
                            onClick = {}
                        )
                    }
                )
            }
            Spacer(modifier = Modifier.weight(1f))
        }

        // A non-null cardViewState draws a full-size layer after the column, so the card covers
        // the screen behind it. The layer is tinted with 10% black.
        viewState.cardViewState?.let {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center
            ) {
                Card(
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 8.dp
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp),
                    shape = RoundedCornerShape(0.dp)
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title is uppercased when shown, so its string resource can keep
                        // normal casing.
                        DefaultSemiBoldText(
                            text = stringResource(
                                id = it.titleResId
                            ).uppercase(),
                            color = color_darkish_blue
                        )
                        DefaultRegularText(
                            text = stringResource(
                                id = it.messageResId
                            ),
                            color = color_darkish_blue
                        )
                        Column(
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The image is drawn only when the card state has an imageResId.
                            it.imageResId?.let { resId ->
                                Image(
                                    painter = painterResource(id = resId),
                                    contentDescription = null
                                )
                            }
                            // BatteryLow offers only a cancel button, which dismisses the screen.
                            // RestartDevice's button calls onVerifyUpdate, which the stateful
                            // overload maps to proceedUpdate.
                            when (it) {
                                CardViewState.BatteryLow -> SecondaryButton(
                                    text = stringResource(id = R.string.firmware_update_battery_low_cancel_button),
                                    onClick = onDismiss
                                )

                                CardViewState.RestartDevice -> PrimaryButton(
                                    text = stringResource(id = R.string.firmware_update_restart_device_button),
                                    onClick = onVerifyUpdate
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the upload step with the restart-device card on top, using no-op callbacks, inside the
 * app theme.
 */
@Composable
fun Preview_CertificateUpdateScreen() {
    val viewState = CertificateUpdateViewState(
        updateStep = CertificateUpdateStep.UPLOAD_CERTIFICATE,
        cardViewState = CardViewState.RestartDevice
    )
    SkinlyTheme {
        CertificateUpdateScreen(
            viewState = viewState,
            onVerifyUpdate = {},
            onDismiss = {}
        )
    }
}
