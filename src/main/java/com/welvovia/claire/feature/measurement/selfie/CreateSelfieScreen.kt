/*
 * Builds the selfie step of a measurement flow. It shows a front-camera preview under a mask
 * image, capture controls, an optional hint card, and a white flash after each shot. The first
 * overload collects view-model state and errors and passes them to the second overload. The second
 * overload owns the camera controller, the camera-permission prompts and the isCapturing and
 * showFlashEffect flags. The volume keys start a capture through takePhoto, which sets both flags
 * and then calls capturePhoto. capturePhoto asks the controller for an in-memory image, hands it
 * to onPhotoCaptured and then closes it, or clears isCapturing on error so a new capture can
 * start.
 */
package com.welvovia.claire.feature.measurement.selfie

import android.Manifest
import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.asFlow
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.welvovia.claire.core.android.extensions.openAppSettings
import com.welvovia.claire.core.android.extensions.getActivityOrNull
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.pxToDp
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_background_color
import com.welvovia.claire.core.views.theme.color_darkish_blue
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.measurement.MeasurementLifecycleComposable
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.measurement.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Connects the two view models to the stateless overload below. viewState and measurementSteps are
 * collected with lifecycle awareness, errorMessage emissions become snackbars, and the
 * SelfieRecorded event calls onSelfieRecorded. Skipping notifies the shared view model first and
 * only then calls the caller's onSkipClicked.
 */
@Composable
public fun CreateSelfieScreen(
    sharedViewModel: MeasuringViewModel,
    viewModel: CreateSelfieViewModel,

    onCloseClicked: () -> Unit,
    onSelfieRecorded: () -> Unit,
    onSkipClicked: () -> Unit
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val measurementSteps by sharedViewModel.measurementSteps.asFlow().collectAsStateWithLifecycle(initialValue = null)

    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on Unit, so the collector starts once when the screen enters composition and is not
    // restarted on recomposition. showSnackbar suspends until the snackbar is dismissed or times
    // out, so the next error message is not collected before then.
    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect {
            snackbarHostState.showSnackbar(it.asString(context))
        }
    }
    com.welvovia.claire.core.views.OnEvent(viewModel.event) {
        when (it) {
            CreateSelfieEvent.SelfieRecorded -> onSelfieRecorded()
        }
    }
    MeasurementLifecycleComposable(sharedViewModel, onCloseClicked)

    // While measurementSteps is still null, numberOfSteps is -1 and the app bar reads "1/-1". Once
    // five steps are loaded it reads "1/5".
    CreateSelfieScreen(
        viewState = viewState,
        snackbarHostState = snackbarHostState,
        // The selfie is the first measurement step. If we don't have the measurement-steps loaded so far, we can't
        // display them yet
        numberOfSteps = measurementSteps?.size ?: -1,

        onCloseClicked = onCloseClicked,
        onHintDismissed = viewModel::onHintDismissed,
        onPhotoCaptured = viewModel::recordImage,
        onPhotoCaptureError = viewModel::onPhotoCaptureError,
        onSkipClicked = {
            sharedViewModel.onSelfieSkipped()
            onSkipClicked()
        }
    )
}

/**
 * Stateless variant driven only by its parameters. The camera controller, permission state,
 * capture and flash flags and the hint offset are remembered here. They survive recomposition but
 * are recreated when the screen leaves and re-enters composition.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
public fun CreateSelfieScreen(
    viewState: CreateSelfieViewState,
    snackbarHostState: SnackbarHostState,
    numberOfSteps: Int,

    onCloseClicked: () -> Unit,
    onHintDismissed: () -> Unit,
    onPhotoCaptured: (image: ImageProxy, context: Context) -> Unit,
    onPhotoCaptureError: (exception: ImageCaptureException) -> Unit,
    onSkipClicked: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Remembered so one controller instance is kept across recompositions. Only the image-capture
    // use case is enabled, with the latency-minimizing mode. The resolution selector prefers 16:9
    // and falls back automatically when the camera offers no 16:9 size.
    val cameraController = remember {
        LifecycleCameraController(context).apply {
            setEnabledUseCases(CameraController.IMAGE_CAPTURE)
            imageCaptureMode = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
            val resolutionSelector = ResolutionSelector.Builder()
                .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
                .build()
            imageCaptureResolutionSelector = resolutionSelector
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current

    val cameraPermissionState = rememberPermissionState(
        Manifest.permission.CAMERA
    )
    // Result of the system permission dialog. A denial shows an indefinite snackbar, which stays
    // until the user acts on it or it is dismissed. Its retry action opens the app settings
    // instead of asking again.
    val cameraPermissionResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            Log.debug("isGranted: $granted", tag = "TEST")
            if (!granted) {
                coroutineScope.launch {
                    val result = snackbarHostState.showSnackbar(
                        context.getString(R.string.allow_camera_access),
                        context.getString(R.string.general_retry),
                        duration = SnackbarDuration.Indefinite
                    )
                    if (result == SnackbarResult.ActionPerformed) {
                        // When no activity can be found from the context, the safe call skips
                        // opening the settings.
                        context.getActivityOrNull()?.openAppSettings()
                    }
                }
            }
        }

    // Chooses between three cases when the permission state object changes. If the permission is
    // granted, nothing happens. If no rationale is needed, the dialog is launched; this covers the
    // first request. If a rationale is needed, the user has denied before, and the settings
    // snackbar is shown directly.
    LaunchedEffect(cameraPermissionState) {
        when {
            cameraPermissionState.status.isGranted -> {}
            cameraPermissionState.status.shouldShowRationale.not() -> {
                cameraPermissionResultLauncher.launch(Manifest.permission.CAMERA)
            }

            else -> {
                val result = snackbarHostState.showSnackbar(
                    context.getString(R.string.allow_camera_access),
                    context.getString(R.string.general_retry),
                    duration = SnackbarDuration.Indefinite
                )
                Log.debug("Snackbar result: $result", tag = "TEST")
                // Only tapping the snackbar action opens the settings. Dismissing the snackbar
                // leaves the permission as it is.
                if (result == SnackbarResult.ActionPerformed) {
                    context.getActivityOrNull()?.openAppSettings()
                }
            }
        }
    }

    // isCapturing is set by takePhoto and hides CaptureControls below. In the shown code only a
    // capture error sets it back to false.
    val isCapturing = remember { mutableStateOf(false) } // Track if a photo has been taken
    val showFlashEffect = remember { mutableStateOf(false) }

    // The volume buttons act as shutter buttons
    val view = LocalView.current

    // Registers an unhandled-key listener on the hosting view for as long as this screen is
    // composed. Keyed on context, so a new context removes the old listener before adding a new
    // one. The listener sees only key events that no view consumed. Returning true marks a volume
    // event as handled; every other key returns false and continues normally.
    DisposableEffect(context) {
        val listener =
            ViewCompat.OnUnhandledKeyEventListenerCompat { _: View, event: KeyEvent ->
                when (event.keyCode) {
                    KeyEvent.KEYCODE_VOLUME_UP -> {
                        if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0 && !isCapturing.value) takePhoto(
                            context = context,
                            controller = cameraController,
                            onPhotoCaptured = onPhotoCaptured,
                            isCapturing = isCapturing,
                            onPhotoCaptureError = onPhotoCaptureError,
                            showFlashEffect = showFlashEffect
                        )
                        true
                    }

                    // Volume down does exactly what volume up does: both start a capture with the
                    // same state and callbacks.
                    KeyEvent.KEYCODE_VOLUME_DOWN -> {
                        if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0 && !isCapturing.value) takePhoto(
                            context = context,
                            controller = cameraController,
                            onPhotoCaptured = onPhotoCaptured,
                            isCapturing = isCapturing,
                            onPhotoCaptureError = onPhotoCaptureError,
                            showFlashEffect = showFlashEffect
                        )
                        true
                    }

                    else -> false
                }
            }

        ViewCompat.addOnUnhandledKeyEventListener(view, listener)

        onDispose {
            // Without this removal the listener would keep the controller and callbacks alive and
            // fire after the screen is gone.
            ViewCompat.removeOnUnhandledKeyEventListener(view, listener)
        }
    }

    // Handed to CaptureControls. SelfieHint reads its y in pixels, so whatever vertical position
    // is written here decides where the hint appears.
    var offsetHint = remember { mutableStateOf(Offset.Zero) }
    // The outer Box stacks the Scaffold, the hint and the flash overlay. The later children draw
    // over the whole Scaffold, including the app bar.
    Box(modifier = Modifier.fillMaxSize()) {
        // The title always shows step 1, because the selfie is the first measurement step.
        // Formatting with the default locale means the digits follow the user's locale.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AppBar(
                    title = String.format(
                        Locale.getDefault(),
                        "%d/%d",
                        1,
                        numberOfSteps
                    ),
                    onCloseClicked = onCloseClicked
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = color_background_color
        ) { paddings ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddings)
                    .background(color_background_color)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DefaultSemiBoldText(
                    text = stringResource(R.string.measurement_selfie_label).uppercase(),
                    textAlign = TextAlign.Center
                )
                // A square area as wide as the screen minus the small horizontal padding. The
                // preview is clipped to it, so a 16:9 camera frame cannot draw outside the square.
                // The mask image covers exactly the same bounds on top of the preview.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.sizing.small)
                        .aspectRatio(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Always uses the front camera, bound to this composition's lifecycle owner.
                    CameraPreview(
                        modifier = Modifier
                            .matchParentSize()
                            .clipToBounds(),
                        cameraController = cameraController,
                        selector = CameraSelector.DEFAULT_FRONT_CAMERA,
                        lifecycleOwner = lifecycleOwner
                    )

                    Image(
                        painter = painterResource(R.drawable.mask),
                        contentDescription = "selfieMask",
                        modifier = Modifier.matchParentSize()
                    )
                }

                DefaultRegularText(
                    text = stringResource(R.string.selfie_liveview_info),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 50.dp),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The controls show only while no capture is in progress. After a successful
                    // capture they stay hidden in this code, because only the error path clears
                    // the flag.
                    Visibility(visible = isCapturing.value == false) {
                        CreateSelfieColumnContent(
                            viewState = viewState,
                            cameraPermissionState = cameraPermissionState,
                            context = context,
                            cameraController = cameraController,
                            onPhotoCaptured = onPhotoCaptured,
                            onPhotoCaptureError = onPhotoCaptureError,
                            offsetHint = offsetHint,
                            isCapturing = isCapturing,
                            showFlashEffect = showFlashEffect,
                            onSkipClicked = onSkipClicked
                        )()
                    }
                    Visibility(visible = isCapturing.value) {
                    }
                }
            }
        }
        // Drawn after the Scaffold inside the Box, so the hint lies above all screen content.
        if (viewState.isHintRequired) {
            SelfieHint(
                modifier = Modifier.offset {
                    // Only the vertical position comes from offsetHint, truncated to whole pixels;
                    // x stays 0, so the hint keeps full width.
                    IntOffset(0, offsetHint.value.y.toInt())
                },
                onHintDismissed = onHintDismissed
            )
        }
        // onFinished clears the flag, which removes the overlay from composition. The next capture
        // therefore creates a fresh overlay whose effect runs again from the start.
        if (showFlashEffect.value) {
            FlashOverlay(onFinished = { showFlashEffect.value = false })
        }
    }
}

/**
 * Shows a full-screen white layer at 85% opacity. The layer fades in over 200 ms, stays visible
 * until 250 ms, and fades out over 200 ms. onFinished is called after another 250 ms, about 500 ms
 * after the start. Each 250 ms wait is longer than the 200 ms fade, so every fade finishes before
 * the next step begins.
 */
@Composable
public fun FlashOverlay(onFinished: () -> Unit) {
    val isVisible = remember { mutableStateOf(false) }

    // isVisible starts false and turns true inside the effect, so AnimatedVisibility plays the
    // enter fade. Had it started true, the layer would appear at once without fading in.
    LaunchedEffect(Unit) {
        isVisible.value = true
        delay(250L)
        isVisible.value = false
        delay(250L)
        onFinished()
    }

    AnimatedVisibility(
        visible = isVisible.value,
        enter = fadeIn(animationSpec = tween(200)),
        exit = fadeOut(animationSpec = tween(200))
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White.copy(alpha = 0.85f))
        )
    }
}

/**
 * Shows a white card with a title, text and an OK button, with a downward triangle under it. The
 * whole column is shifted up by the card's measured height. As a result, the card's bottom edge
 * and the triangle's base sit at the y given by the caller's offset.
 */
@Composable
public fun SelfieHint(
    modifier: Modifier = Modifier,
    onHintDismissed: () -> Unit,
) {
    // The card size in pixels as last measured. It starts at zero, so the first frame is drawn
    // without the upward shift until onSizeChanged reports the real size.
    val hintSize = remember { mutableStateOf(IntSize.Zero) }
    val shape = remember {
        // Path math for a width of 1000: right is (1000 + 80) / 2 = 540. The path runs from (540,
        // 0) down to the apex at (500, height) and back up to (460, 0). This gives an 80-wide base
        // centred on 500.
        GenericShape { size, _ ->
            // Triangle pointing downwards, centered horizontally
            val right = (size.width + 2 * 40.dp.value) / 2
            moveTo(right, 0f)
            lineTo(right - 40.dp.value, size.height)
            lineTo(right - 40.dp.value * 2, 0f)
        }
    }
    // The offset lambda reads hintSize during layout. A new card height therefore moves the column
    // without recomposing its content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .offset { IntOffset(0, hintSize.value.height * -1) },
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.none),
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.sizing.xLarge)
                .onSizeChanged {
                    // Stores every new card size, including the height change when the text wraps
                    // differently, so the upward shift always matches the current card.
                    hintSize.value = it
                },
            shape = RoundedCornerShape(size = MaterialTheme.sizing.none),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.sizing.elevation)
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
                    text = stringResource(R.string.selfie_create_hint_title).uppercase(),
                    color = color_darkish_blue
                )
                DefaultRegularText(
                    text = stringResource(R.string.selfie_create_hint_text),
                    color = color_darkish_blue
                )
                PrimaryButton(
                    text = stringResource(R.string.general_ok_button),
                    width = ButtonWidth.SMALL,
                    onClick = onHintDismissed
                )
            }
        }
        // A 12 dp strip clipped to the triangle shape, so only the triangle area is painted white.
        // It looks like a pointer attached to the card above.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .size(width = hintSize.value.width.pxToDp(), height = 12.dp)
                .clip(shape)
                .background(Color.White)
        )
    }
}

/**
 * Requests an in-memory image rather than a saved file. Both callbacks run on the main executor,
 * so they may update Compose state directly. The ImageProxy is closed right after onPhotoCaptured
 * returns. The callback must therefore finish reading the image, or copy what it needs, before it
 * returns.
 */
private fun capturePhoto(
    context: Context,
    cameraController: LifecycleCameraController,
    onPhotoCaptured: (image: ImageProxy, context: Context) -> Unit,
    onCaptureError: (exception: ImageCaptureException) -> Unit
) {
    val mainExecutor = ContextCompat.getMainExecutor(context)
    cameraController.takePicture(mainExecutor, object : ImageCapture.OnImageCapturedCallback() {
        override fun onCaptureSuccess(image: ImageProxy) {
            onPhotoCaptured(image, context)
            image.close()
        }

        // No image is delivered on error, so there is nothing to close. Only the error is passed
        // on.
        override fun onError(exception: ImageCaptureException) {
            onCaptureError(exception)
        }
    })
}

/**
 * Sets both flags before the request, so the controls hide and the flash starts at once rather
 * than when the camera answers. On success isCapturing stays true here. Only the error callback
 * resets it before forwarding the exception.
 */
internal fun takePhoto(
    context: Context,
    controller: LifecycleCameraController,
    onPhotoCaptured: (image: ImageProxy, context: Context) -> Unit,
    isCapturing: MutableState<Boolean>,
    showFlashEffect: MutableState<Boolean>,
    onPhotoCaptureError: (exception: ImageCaptureException) -> Unit,
) {
    isCapturing.value = true // Disable further captures
    showFlashEffect.value = true
    capturePhoto(
        context = context,
        cameraController = controller,
        onPhotoCaptured = onPhotoCaptured,
        onCaptureError = {
            // Allow capturing again after an error
            isCapturing.value = false
            onPhotoCaptureError(it)
        }
    )
}



/**
 * Renders the stateless overload with the hint dismissed and an image present. numberOfSteps is
 * -1, so the title shows "1/-1", as before the steps load.
 */
@Preview(showBackground = false)
@Composable
public fun Preview_CreateSelfieScreen() {
    val viewState = CreateSelfieViewState(isHintRequired = false)
    SkinlyTheme {
        val snackbarHostState = SnackbarHostState()
        CreateSelfieScreen(
            viewState = viewState,
            snackbarHostState = snackbarHostState,

            numberOfSteps = -1,

            onCloseClicked = {},
            onHintDismissed = {},
            onPhotoCaptured = { _, _ -> },
            onPhotoCaptureError = {},
            onSkipClicked = {},
        )
    }
}
