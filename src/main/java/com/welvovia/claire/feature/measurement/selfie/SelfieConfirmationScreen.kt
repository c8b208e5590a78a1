/*
 * Shows the captured selfie under a mask overlay and lets the user accept it or take it again, as
 * the first of the measurement steps. The view-model overload collects both models' state, maps
 * one-shot events to navigation and passes callbacks into the stateless overload. The stateless
 * overload decodes the image named in the state from the selfie temp directory and lays out the
 * screen. When the state asks for it, a hint card with a small triangle floats above the accept
 * button, placed from the button's measured window position and the card's own measured height.
 */
package com.welvovia.claire.feature.measurement.selfie

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.asFlow
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.welvovia.claire.core.android.extensions.selfieTempDir
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.SecondaryButton
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.pxToDp
import com.welvovia.claire.core.views.theme.color_background_color
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.measurement.MeasurementLifecycleComposable
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.measurement.R
import java.io.File
import java.util.Locale

/**
 * Wires the screen to its two view models; the stateless overload below does all drawing and can
 * be previewed without them.
 */
@Composable
fun SelfieConfirmationScreen(
    sharedViewModel: MeasuringViewModel,
    viewModel: SelfieConfirmationViewModel,
    onCloseClicked: () -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToMeasuring: () -> Unit,
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val measurementSteps by sharedViewModel.measurementSteps.asFlow().collectAsStateWithLifecycle(initialValue = null)

    // Events are one-shot: acceptance goes forward to measuring, decline goes back.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
        when (event) {
            SelfieConfirmationEvent.SelfieAccepted -> onNavigateToMeasuring()
            SelfieConfirmationEvent.SelfieDeclined -> onNavigateBack()
        }
    }

    MeasurementLifecycleComposable(
        sharedViewModel = sharedViewModel,
        onCancelMeasurement = onCloseClicked,
    )

    // A null step list becomes -1, so the bar reads "1/-1" until the shared model supplies steps;
    // with three steps it reads "1/3".
    val steps = measurementSteps?.size ?: -1

    // Acceptance first tells the shared model the selfie step is finished, then lets the screen
    // model handle the image with the current Context; decline goes straight to the screen model.
    SelfieConfirmationScreen(
        viewState = viewState,
        numberOfSteps = steps,
        onCloseClicked = onCloseClicked,
        onSelfieDeclined = viewModel::onDeclineImage,
        onSelfieAccepted = { context ->
            sharedViewModel.finishSelfie(CreateSelfieViewModel.TEMP_SELFIE_FILE_NAME)
            viewModel.onAcceptImage(context)
        },
    )
}

/**
 * Everything shown here comes from viewState and numberOfSteps, and every user action leaves
 * through the callbacks together with the LocalContext.
 */
@Composable
fun SelfieConfirmationScreen(
    viewState: SelfieConfirmationViewState,
    numberOfSteps: Int,
    onCloseClicked: () -> Unit,
    onSelfieDeclined: (Context) -> Unit,
    onSelfieAccepted: (Context) -> Unit,
) {
    val context = LocalContext.current
    // Holds the decoded selfie across recompositions; it stays null until a decode succeeds, and
    // the image slot is empty meanwhile.
    var selfieRect: ImageBitmap? by remember { mutableStateOf(null) }

    // Re-runs whenever viewState changes as a key, so the file is decoded again for each new
    // state; a null imageName leaves the previous bitmap in place.
    LaunchedEffect(key1 = viewState) {
        viewState.imageName?.let { fileName ->
            selfieRect = try {
                val cachedFile = File(context.selfieTempDir(), fileName)
                // decodeFile gives null for a missing or unreadable file; assigning that to the
                // non-null Bitmap throws, and the catch turns it into a null selfie instead of a
                // crash.
                val bitmap: Bitmap = BitmapFactory.decodeFile(cachedFile.absolutePath)
                bitmap.asImageBitmap()
            } catch (e: Exception) {
                null
            }
        }
    }

    // Position used to anchor the hint box; it stays at zero until the accept button is placed,
    // and keeps its last value while the spinner replaces the buttons.
    var offsetButton by remember {
        mutableStateOf(Offset.Zero)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppBar(
                title = String.format(Locale.getDefault(), "%d/%d", 1, numberOfSteps),
                onCloseClicked = onCloseClicked,
            )
        },
        containerColor = color_background_color,
    ) { paddingValues ->

        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DefaultSemiBoldText(
                    text = stringResource(id = R.string.measurement_selfie_label).uppercase(),
                    textAlign = TextAlign.Center,
                )

                // selfie + maske
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.sizing.small)
                        .aspectRatio(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // The selfie is drawn first so the mask image lies over it inside the same
                    // square.
                    selfieRect?.let {
                        Image(
                            bitmap = it,
                            contentDescription = "Selfie",
                            modifier = Modifier.fillMaxSize()
                        )
                    }

                    Image(
                        painter = painterResource(R.drawable.confirm_mask),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = MaterialTheme.sizing.xLarge),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // While processing, a spinner replaces both buttons, so neither action can be
                    // triggered again until the state changes.
                    if (viewState.isProcessing) {
                        CircularProgressIndicator()
                    } else {
                        SecondaryButton(
                            text = stringResource(id = R.string.repeat_button_text),
                            width = ButtonWidth.INTRINSIC,
                            onClick = { onSelfieDeclined(context) },
                        )

                        // Each layout pass stores the button's window y minus twice its height;
                        // for a button at y 1800 px that is 100 px tall, this stores 1600 px.
                        PrimaryButton(
                            modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                                offsetButton = Offset(
                                    x = layoutCoordinates.positionInWindow().x,
                                    y = layoutCoordinates.positionInWindow().y - (layoutCoordinates.size.height * 2)
                                )
                            },
                            text = stringResource(id = R.string.accept_button_text),
                            width = ButtonWidth.INTRINSIC,
                            onClick = { onSelfieAccepted(context) }
                        )
                    }
                }
            }
            // The hint is pushed down by the stored pixel value converted to dp, then lifts itself
            // by its own card height, so the card's bottom edge sits near the stored point.
            if (viewState.shouldPresentHintBox) {
                SelfieConfirmationHintBox(Modifier.offset(x = 0.dp, y = offsetButton.y.toInt().pxToDp()))
            }
        }
    }
}

/**
 * Hint card with a downward triangle beneath it; the OK button appears only when a callback is
 * given.
 */
@Composable
fun SelfieConfirmationHintBox(
    modifier: Modifier = Modifier,
    onActionButtonClick: (() -> Unit)? = null,
) {
    // Card size measured after layout; it is zero on the first frame, so the upward shift takes
    // effect only on the recomposition that follows the measurement.
    var hintBoxSize by remember { mutableStateOf(IntSize.Zero) }
    // size des dreiecks
    val triangleWidth = 250.dp
    // triangleWidth is also used as the card width, so the card and the triangle strip line up
    // edge to edge.
    val triangleHeight = 12.dp
    // Path coordinates are pixels, unlike the dp sizes: a 250 by 12 dp strip at density 2 is 500
    // by 24 px, so the path runs 500,0 to 460,24 to 420,0, an 80 px point hanging under the card's
    // right edge.
    val shape = GenericShape { size, _ ->
        moveTo(size.width, 0f) // obere rechte ecke
        lineTo(size.width - 40f, size.height) // untere spitze
        lineTo(size.width - 80f, 0f) // obere linke ecke
    }

    // The negative offset equals the measured card height only; the triangle strip below is not
    // part of hintBoxSize. An offset moves the drawn content without changing measurement, so it
    // cannot feed back into the size.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .offset(x = 0.dp, y = (hintBoxSize.height * -1).pxToDp()),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.none),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // onSizeChanged writes hintBoxSize, which the enclosing Column reads to lift itself; a
        // change in text length therefore moves the whole hint.
        Card(
            modifier = Modifier
                .width(triangleWidth)
                .onSizeChanged { size -> hintBoxSize = size },
            shape = RoundedCornerShape(MaterialTheme.sizing.none),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.sizing.elevation),
        ) {
            Column(
                modifier = Modifier.padding(MaterialTheme.sizing.medium),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DefaultSemiBoldText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.selfie_confimation_hint_title).uppercase(),
                    color = color_darkish_blue
                )

                DefaultRegularText(
                    text = stringResource(id = R.string.selfie_confimation_hint_text),
                    color = color_darkish_blue
                )

                // Without a callback the card holds just the title and text.
                onActionButtonClick?.let {
                    PrimaryButton(
                        text = stringResource(id = R.string.general_ok_button),
                        width = ButtonWidth.SMALL,
                        onClick = it,
                    )
                }
            }
        }

        // Painted white like the card and clipped to the triangle shape; zero spacing keeps it
        // flush against the card's bottom.
        Box(
            modifier = Modifier
                .size(triangleWidth, triangleHeight)
                .clip(shape)
                .background(Color.White)
        )
    }
}

@Preview
@Composable
fun Preview_SelfieConfirmationScreen() {
    // With numberOfSteps -1 the bar reads "1/-1", the same as when no steps are loaded.
    val viewState = SelfieConfirmationViewState()
    SkinlyTheme {
        SelfieConfirmationScreen(
            viewState = viewState,
            numberOfSteps = -1,
            onCloseClicked = {},
            onSelfieDeclined = {},
            onSelfieAccepted = {},
        )
    }
}
