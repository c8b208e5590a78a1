/*
 * Shows a full-screen back-camera preview under a photo-frame image and turns a captured still
 * into a call on the view model. The stateful overload collects the view state and listens for
 * events, then hands everything to the stateless overload. The stateless overload owns one
 * remembered LifecycleCameraController, which CameraPreview binds and displays and which is also
 * passed to CameraContent. capturePhoto delivers each image on the main thread and closes it as
 * soon as the consumer returns.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.welvovia.claire.core.views.CameraPermissionsHandler
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.ProgressOverlay
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.tracking.productusage.R
import com.welvovia.claire.core.logging.Log

@Composable
fun CustomProductPhotoScreen(
    viewModel: CustomProductPhotoViewModel,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    // ImageRecorded is the only event handled, and it reuses the back callback to leave the screen
    // once the image is stored.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
        when (event) {
            CustomProductPhotoEvent.ImageRecorded -> onBackClicked.invoke()
        }
    }

    CameraPermissionsHandler(snackbarHostState)

    CustomProductPhotoScreen(
        viewState = viewState,
        snackbarHostState = snackbarHostState,
        onBackClicked = onBackClicked,
        onCloseClicked = onCloseClicked,
        onPhotoCaptured = remember(viewModel) { viewModel::storeProductImage },
    )
}

@Composable
fun CustomProductPhotoScreen(
    viewState: CustomProductPhotoViewState,
    snackbarHostState: SnackbarHostState,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onPhotoCaptured: (Context, ImageProxy) -> Unit,
) {
    val context = LocalContext.current
    // Remembered without keys, so one controller lives for as long as this composable stays in the
    // composition, even if the context changes. It is limited to image capture, prefers latency
    // over quality, and asks for 16:9 with automatic fallback when a camera lacks that ratio.
    val cameraController = remember {
        LifecycleCameraController(context).apply {
            setEnabledUseCases(CameraController.IMAGE_CAPTURE)
            setImageCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            setImageCaptureResolutionSelector(
                ResolutionSelector.Builder()
                    .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
                    .build()
            )
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    var size by remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { size = it },
        contentAlignment = Alignment.TopStart,
    ) {
        // Box children draw in order, so the live preview is at the bottom, the frame is stretched
        // over it, and the controls sit on top.
        CameraPreview(
            modifier = Modifier.matchParentSize(),
            cameraController = cameraController,
            selector = CameraSelector.DEFAULT_BACK_CAMERA,
            lifecycleOwner = lifecycleOwner
        )
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.photoframe),
            contentDescription = "Photo frame",
            contentScale = ContentScale.FillBounds
        )
        // Visibility follows viewState.isRecording, with a white background while a capture is
        // being stored.
        ProgressOverlay(
            isLoading = viewState.isRecording,
            color = Color.White
        ) {
            // A transparent container keeps the preview and frame visible behind the bars, and the
            // content ignores the scaffold's padding.
            Scaffold(
                topBar = { TopBarContent(onBackClicked, onCloseClicked) },
                snackbarHost = { SnackbarContent(snackbarHostState) },
                containerColor = Color.Transparent,
            ) { _ ->
                CameraContent(
                    context = context,
                    cameraController = cameraController,
                    onPhotoCaptured = onPhotoCaptured,
                )
            }
        }
    }
}

@Composable
private fun TopBarContent(onBackClicked: () -> Unit, onCloseClicked: () -> Unit) {
    AppBar(
        title = stringResource(R.string.product_usage_add_product_title),
        backgroundColor = Color.Transparent,
        onBackClicked = onBackClicked,
        onCloseClicked = onCloseClicked
    )
}

@Composable
private fun SnackbarContent(snackbarHostState: SnackbarHostState) {
    SnackbarHost(hostState = snackbarHostState)
}

/**
 * The capture button at the bottom centre; a failed capture is logged and the screen stays open.
 */
@Composable
private fun CameraContent(
    context: Context,
    cameraController: LifecycleCameraController,
    onPhotoCaptured: (Context, ImageProxy) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().padding(bottom = 48.dp), contentAlignment = Alignment.BottomCenter) {
        IconButton(onClick = {
            capturePhoto(context, cameraController, onPhotoCaptured) { Log.error(it) }
        }) {
            Image(painter = painterResource(R.drawable.ic_camera), contentDescription = "Capture photo")
        }
    }
}

@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    cameraController: LifecycleCameraController,
    selector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    lifecycleOwner: LifecycleOwner,
) {
    // AndroidView calls the factory when it creates its view, so binding and controller setup
    // happen then rather than on every recomposition.
    val factory = remember(cameraController, lifecycleOwner, selector) {
        { context: Context ->
            val previewView = PreviewView(context).apply {
                this.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // COMPATIBLE renders through a TextureView, which composes correctly under the
                // overlaid Compose content. FILL_START fills the view and crops from the top-start
                // corner, which matches the Box's TopStart alignment.
                this.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                this.scaleType = PreviewView.ScaleType.FILL_START
                // Binding ties opening and closing the camera to the owner's lifecycle. The
                // selector is applied afterwards on the already-bound controller.
                cameraController.bindToLifecycle(lifecycleOwner)
                cameraController.cameraSelector = selector
                this.controller = cameraController
            }
            previewView
        }
    }

    AndroidView(factory = factory, modifier = modifier)
}

internal fun capturePhoto(
    context: Context,
    cameraController: LifecycleCameraController,
    onPhotoCaptured: (Context, ImageProxy) -> Unit,
    onError: (ImageCaptureException) -> Unit,
) {
    // With the main executor, both callbacks run on the UI thread, so onPhotoCaptured and onError
    // may touch UI state directly.
    val mainExecutor = ContextCompat.getMainExecutor(context)
    cameraController.takePicture(
        mainExecutor,
        object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                onPhotoCaptured(context, image)
                // The image is closed right after onPhotoCaptured returns, so the consumer must
                // finish reading the ImageProxy synchronously and must not keep it.
                image.close()
            }

            override fun onError(exception: ImageCaptureException) {
                onError(exception)
            }
        })
}

@Composable
fun Preview_CustomProductPhotoScreen() {
    // Renders the stateless screen with no-op callbacks, a fresh SnackbarHostState and a state
    // built from a single false argument.
    val viewState = CustomProductPhotoViewState(false)
    SkinlyTheme {
        CustomProductPhotoScreen(
            viewState = viewState,
            snackbarHostState = SnackbarHostState(),
            onBackClicked = remember { {} },
            onCloseClicked = remember { {} },
            onPhotoCaptured = remember { { _, _ -> } },
        )
    }
}
