/*
 * Renders the exploration-mode preview screen: a circular device image with a light-mode label
 * that fades in and out, light-mode buttons, and optional high-energy and info overlays. The
 * caller owns the view state and callbacks, so light-mode changes and warning dismissal pass
 * outward while this code keeps only the info-dialog flag and the label's visibility locally. The
 * label shows fully at first, fades out after a delay, and each button press fades it in again;
 * the animation's finish listener then starts the next fade-out.
 */
package com.welvovia.claire.feature.exploration.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.CapsuleButton
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.theme.color_exploration_mode_green
import com.welvovia.claire.core.views.theme.color_warm_grey
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.device.models.LightMode
import com.welvovia.claire.feature.exploration.ExplorationModeViewState
import com.welvovia.claire.feature.exploration.R
import com.welvovia.claire.feature.exploration.getTextResId

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ExplorationPreview(
    viewState: ExplorationModeViewState,
    snackbarHostState: SnackbarHostState,
    previewSize: Dp,
    onCloseClicked: () -> Unit,
    onLightModeChanged: (LightMode) -> Unit,
    onDismissHighEnergyWarning: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Local only: the info dialog is opened from the app bar and closed by its own dismiss
    // callback, without involving the caller.
    var showInfo by remember { mutableStateOf(false) }
    var isLightModeLabelVisible by remember { mutableStateOf(true) }
    // The first composition starts at the target, 1f, with no animation. Each later flip of the
    // flag runs a 1500 ms tween. For example, a press sets the flag true, alpha climbs to 1f, the
    // listener sets it false, and alpha returns to 0f, about 3 s in total.
    val alpha by animateFloatAsState(
        targetValue = if (isLightModeLabelVisible) 1f else 0f,
        label = "AlphaText",
        animationSpec = tween(durationMillis = 1500, easing = FastOutSlowInEasing),
        finishedListener = {
            // Once the label is fully shown, start fading it out again
            if (it == 1f) {
                isLightModeLabelVisible = false
            }
        }
    )

    // Keyed on Unit, so it runs once when the screen first enters composition and triggers the
    // first fade-out 2500 ms later. If a button is pressed within that window, the flag is already
    // true, so no fade-in starts and this delayed reset still hides the label.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            delay(timeMillis = 2500)
            isLightModeLabelVisible = false
        }
    }

    Scaffold(
        topBar = {
            ExplorationModeAppBar(
                onInfoClicked = { showInfo = true },
                onCloseClicked = onCloseClicked,
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        containerColor = Color.Black,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(vertical = MaterialTheme.sizing.xxLarge),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // When deviceImage is null, no placeholder is drawn. The Box then holds only
                    // the label, which stays centered.
                    if (viewState.deviceImage != null) {
                        // Clipping before the border keeps both on the same circle, and Crop fills
                        // that circle without letterboxing.
                        Image(
                            bitmap = viewState.deviceImage.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(previewSize)
                                .clip(CircleShape)
                                .border(
                                    width = 2.dp,
                                    color = Color.Gray,
                                    shape = CircleShape
                                ),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // Drawn after the image in the same Box, so the label sits on top of the
                    // preview. Alpha is applied in the graphics layer, so the text keeps its
                    // layout space even when fully transparent.
                    DefaultSemiBoldText(
                        modifier = Modifier.graphicsLayer(alpha = alpha),
                        text = stringResource(id = viewState.lightMode.getTextResId()),
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        textSize = TextSize.XXL.sp
                    )
                }
                // The buttons only appear when the view state reports lighting buttons as
                // available. The light-mode value they highlight always comes from the caller's
                // state.
                Visibility(visible = viewState.isLightingButtonsAvailable) {
                    LightModeButtons(
                        selectedLightMode = viewState.lightMode,
                        onLightModeChanged = {
                            isLightModeLabelVisible = true
                            onLightModeChanged(it)
                        }
                    )
                }
            }
        }
    )
    // Emitted after the Scaffold, outside it. The warning stays up as long as the caller's state
    // says so, so onDismiss must lead the caller to clear showHighEnergyWarning.
    if (viewState.showHighEnergyWarning) {
        HighEnergyWarning(onDismiss = onDismissHighEnergyWarning)
    }
    if (showInfo) {
        ExplorationModeInfo(onDismiss = { showInfo = false })
    }
}

/**
 * Full-screen modal card with no state of its own: the only way out is the OK button, which just
 * calls onDismiss.
 */
@Composable
fun HighEnergyWarning(
    onDismiss: () -> Unit,
) {
    // The 80% black backdrop fills the whole area and centers the card vertically, dimming
    // whatever lies beneath.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.8f)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only horizontal outer padding, with square corners from RectangleShape.
        Card(
            modifier = Modifier.padding(
                horizontal = MaterialTheme.sizing.xLarge,
                vertical = 0.dp
            ),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.sizing.elevation)
        ) {
            // spacedBy gives an equal gap between title, message, image and button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = MaterialTheme.sizing.medium,
                        vertical = MaterialTheme.sizing.xLarge
                    ),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DefaultSemiBoldText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.explorationmode_energy_title).uppercase()
                )
                DefaultRegularText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.explorationmode_energy_message)
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_device_exploration_high_energy),
                    contentDescription = null
                )
                CapsuleButton(
                    backgroundColor = color_exploration_mode_green,
                    titleEnabledColor = color_warm_grey,
                    title = stringResource(id = R.string.general_ok_button),
                    onClick = onDismiss,
                )
            }

        }
    }
}
