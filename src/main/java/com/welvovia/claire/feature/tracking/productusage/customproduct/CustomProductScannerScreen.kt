/*
 * Builds a barcode-scanning screen where the camera preview fills the background and a transparent
 * scaffold with instructions and a framed scan box is drawn on top of it. The outer composable
 * reads the view model's event stream, turns navigation events into the navigation callback and
 * error events into snackbars, and hands its scanner callbacks to the stateless overload. The
 * inner composable asks for camera permission on first composition and shows the preview only once
 * the permission is granted. It records the scan box's on-screen bounds in dp so that barcodes are
 * accepted only when they lie fully inside that frame.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct

import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Rect
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.WhiteCapsuleButton
import com.welvovia.claire.core.views.extensions.toString
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.tracking.productusage.R
import kotlinx.coroutines.launch

@Composable
fun CustomProductScannerScreen(
    viewModel: CustomProductScannerViewModel,
    onCloseClicked: () -> Unit,
    onNavigateToProductDetails: (groupId: Int, ean: Long?) -> Unit,
) {

    // Both the snackbar state and the coroutine scope survive recomposition, so snackbars started
    // from an event share one host and are cancelled when the screen leaves composition.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val event = viewModel.event

    // The handler is remembered with the navigation callback, scope and context as keys, so its
    // identity stays stable across recompositions and is rebuilt only when one of them changes.
    val onEvent =
        remember<(scannerEvent: CustomProductScannerEvent) -> Unit>(
            onNavigateToProductDetails,
            coroutineScope, context
        ) {
            {
                when (it) {
                    is CustomProductScannerEvent.NavigateToProductDetails -> onNavigateToProductDetails(
                        it.groupId,
                        it.barcode
                    )

                    is CustomProductScannerEvent.ErrorEvent -> coroutineScope.launch {
                        // The error message is resolved to display text with the current context
                        // just before it is shown.
                        snackbarHostState.showSnackbar(it.errorMessage.toString(context))

                    }
                }
            }
        }

    OnEvent(event, onEvent)

    // The stateless overload receives only plain callbacks and the snackbar state, so it can be
    // composed without the view model.
    CustomProductScannerScreen(
        snackbarHostState = snackbarHostState,
        onCloseClicked = onCloseClicked,
        onBarcodeScanned = viewModel::onBarcodeScanned,
        onProductHasNoBarcode = viewModel::onProductHasNoBarcode
    )

}

@Composable
fun CustomProductScannerScreen(
    snackbarHostState: SnackbarHostState,
    onCloseClicked: () -> Unit,
    onBarcodeScanned: (String) -> Unit,
    onProductHasNoBarcode: () -> Unit
) {

    val context = LocalContext.current
    // Density is used to turn the scan box's pixel bounds into dp. For example, 105 px at density
    // 2.625 becomes 40 dp.
    val screenDensity = Resources.getSystem().displayMetrics.density
    // Holds the scan box bounds in dp. While it is null, before the first layout pass, the
    // validation lambda rejects every barcode.
    var scanBoxRect: Rect? by remember { mutableStateOf(null) }

    // Starts from the current grant state, so the preview appears immediately if permission was
    // already given and is not held back until the request returns.
    val hasCameraPermission = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
    }

    // Ask user for camera permission
    val permissionRequestResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { hasCameraPermission.value = it }
    )

    // The constant key makes the request run once when the screen enters composition. Its result
    // overwrites the permission state either way.
    LaunchedEffect(true) {
        permissionRequestResultLauncher.launch(android.Manifest.permission.CAMERA)
    }


    // Children of a Box are drawn in order, so the camera preview lies underneath and the
    // transparent scaffold overlays it.
    Box(Modifier.fillMaxSize()) {

        if (hasCameraPermission.value) {
            // A barcode counts only if its rectangle is entirely contained in the scan box, since
            // Rect.contains needs all four edges inside.
            BarcodeScannerWithPreview(
                isWithinBounds = { rectBarcode ->
                    scanBoxRect?.contains(rectBarcode) ?: false
                },
                onBarcodeScanned = onBarcodeScanned
            )
        }

        Scaffold(
            topBar = {
                AppBar(
                    title = stringResource(R.string.barcode_scanner_title),
                    backgroundColor = Color.Transparent,
                    contentColor = Color.White,
                    onCloseClicked = onCloseClicked,
                )
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
            containerColor = Color.Transparent,
            content = { padding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.SpaceAround,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_barcode),
                                contentDescription = "Barcode icon"
                            )
                            DefaultRegularText(
                                text = stringResource(id = R.string.barcode_scanner_scan_barcode),
                                color = Color.White
                            )
                        }
                        // The bordered box is the visible scan frame. Its measured bounds become
                        // the rectangle that scanned barcodes are checked against.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 170.dp)
                                .padding(horizontal = 40.dp)
                                .border(
                                    width = 1.dp,
                                    color = Color.White,
                                    shape = RoundedCornerShape(MaterialTheme.sizing.roundedCornersMedium)
                                )
                                .onGloballyPositioned { coordinates ->
                                    // Scan box bounds in dp, shifted by the scaffold's top padding
                                    val top = padding.calculateTopPadding().value.toInt()
                                    // boundsInParent gives pixel bounds relative to the centring
                                    // Column, which sits below the app bar's padding. That offset
                                    // is added back after the conversion to dp.
                                    val rect = coordinates.boundsInParent()
                                    // Each edge is divided by density and truncated. For example,
                                    // a top of 840 px at density 2.625 gives 320 dp, and with 56
                                    // dp of top padding the stored top is 376.
                                    scanBoxRect = Rect(
                                        ((rect.left / screenDensity).toInt()),
                                        (rect.top / screenDensity).toInt() + top,
                                        (rect.right / screenDensity).toInt(),
                                        (rect.bottom / screenDensity).toInt() + top
                                    )
                                })
                    }

                    // This second full-size column overlaps the first. SpaceBetween pins the
                    // subtitle to the top and the no-barcode button to the bottom, while the scan
                    // box stays centred.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        DefaultRegularText(
                            modifier = Modifier.padding(horizontal = MaterialTheme.sizing.xLarge),
                            text = stringResource(id = R.string.barcode_scanner_subtitle),
                            textAlign = TextAlign.Center,
                            color = Color.White
                        )
                        // This lets the user continue without scanning. The click goes straight to
                        // the callback that the view model supplied through the outer overload.
                        WhiteCapsuleButton(
                            modifier = Modifier.padding(bottom = MaterialTheme.sizing.xxxLarge),
                            text = stringResource(id = R.string.barcode_scanner_no_barcode),
                            width = ButtonWidth.INTRINSIC,
                            onClick = onProductHasNoBarcode)
                    }
                }
            })
    }
}
