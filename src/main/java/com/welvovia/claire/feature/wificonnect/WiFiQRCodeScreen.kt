/*
 * Shows the Wi-Fi setup QR code step. A stateful entry point reads view state from
 * WiFiConnectionSharedViewModel and reacts to its events, then passes plain state and callbacks to
 * a stateless overload that draws the screen. Each time the screen reaches the resumed state, the
 * stateless overload requests a QR code sized in pixels and starts device setup. The view model
 * returns the image through viewState.qrBitmap and reports the end of setup with a
 * DeviceSetupResult event, which moves the user to the result screen.
 */
package com.welvovia.claire.feature.wificonnect

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.DefaultSemiBoldText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.dpToPx
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.sizing

/**
 * Stateful entry point that binds the view model to the stateless overload and turns its events
 * into navigation.
 */
@Composable
fun WiFiQRCodeScreen(
    viewModel: WiFiConnectionSharedViewModel,
    onNavigateUp: () -> Unit,
    onDismiss: () -> Unit,
    onNavigateToConnectionResult: () -> Unit,
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    // Only DeviceSetupResult triggers navigation here; every other event is ignored on this
    // screen.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) {
        when (it) {
            is WiFiConnectionEvent.DeviceSetupResult -> onNavigateToConnectionResult()
            else -> {}
        }
    }

    // The method references call the same viewModel instance, so the QR request and the setup call
    // both act on shared state.
    WiFiQRCodeScreen(
        viewState = viewState,
        onNavigateUp = onNavigateUp,
        onDismiss = onDismiss,
        generateQrCode = viewModel::generateQrCode,
        setupDevice = viewModel::setupDevice
    )
}

/**
 * Stateless overload driven only by its parameters, which lets the preview render it without a
 * view model.
 */
@Composable
fun WiFiQRCodeScreen(
    viewState: WiFiConnectionViewState,
    onNavigateUp: () -> Unit,
    onDismiss: () -> Unit,
    generateQrCode: (Int) -> Unit,
    setupDevice: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collecting the lifecycle as Compose state makes it usable as the LaunchedEffect key, so the
    // effect restarts on every lifecycle change.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    // Converts the dimension from dp to pixels and truncates it. For example, 240dp at a density
    // of 2.75 gives 660 pixels.
    val qrSize = dimensionResource(id = R.dimen.qr_image_size)
        .dpToPx().toInt()

    // Generate the QR code and start device setup each time the screen is resumed
    LaunchedEffect(lifecycleState) {
        // The effect also restarts for non-resumed states such as STARTED, but in those states it
        // does nothing. Returning from the background therefore repeats both calls.
        if (lifecycleState == Lifecycle.State.RESUMED) {
            generateQrCode(qrSize)
            setupDevice()
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppBar(
                title = stringResource(viewState.titleResId),
                onBackClicked = onNavigateUp,
                onCloseClicked = onDismiss,
            )
        }
    ) { innerPadding ->

        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.xLarge)
        ) {

            DefaultRegularText(
                modifier = Modifier.padding(horizontal = MaterialTheme.sizing.xLarge),
                text = stringResource(id = R.string.setup_wifi_qr_subtitle)
            )

            // Children of the Box are stacked in order, so the 360dp static drawable is drawn
            // first. The generated bitmap is centred on top of it only once qrBitmap is non-null;
            // until then only the drawable shows.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painterResource(id = R.drawable.qr_code),
                    contentDescription = "Skinly skin",
                    modifier = Modifier.width(360.dp)
                )
                viewState.qrBitmap?.let { bitmap ->
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = "QR code"
                    )
                }
            }

            // The weight takes up the column's leftover height, which pushes the scan hint row to
            // the bottom of the screen.
            Spacer(Modifier.weight(1f))

            // Padding is applied only at the start, so the mockup image can reach the end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = MaterialTheme.sizing.xLarge),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight gives the text column whatever width is left after the image's own
                // width.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DefaultSemiBoldText(
                        text = stringResource(id = R.string.setup_wifi_qr_scan_title).uppercase(),
                    )
                    DefaultRegularText(
                        text = stringResource(id = R.string.setup_wifi_qr_scan_message)
                    )
                }
                Image(
                    painterResource(id = R.drawable.scanning_mockup),
                    contentDescription = "Skinly skin",
                )
            }
        }
    }
}

@Preview
@Composable
fun Preview_QRCodeScreen() {
    SkinlyTheme {
        // The callbacks are no-ops, so the resume effect calls nothing in the preview.
        WiFiQRCodeScreen(
            viewState = WiFiConnectionViewState(
                password = "Some password"
            ),
            onNavigateUp = {},
            onDismiss = {},
            generateQrCode = {},
            setupDevice = {}
        )
    }
}
