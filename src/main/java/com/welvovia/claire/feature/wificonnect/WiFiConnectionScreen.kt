/*
 * Shows the Wi‑Fi setup step in which the user sees the current network name and types its
 * password, or a prompt to join a network when the device isn't connected to Wi‑Fi. The stateful
 * overload collects view state from the shared view model, runs a location-settings check each
 * time the screen resumes, and passes the result back to the view model. It then hands plain state
 * and callbacks to the stateless overload, which picks between the password form and the
 * not-connected prompt. Both buttons that leave the screen hide the keyboard and wait briefly
 * before running their callback.
 */
package com.welvovia.claire.feature.wificonnect

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.welvovia.claire.core.views.AppBar
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.MaterialTextField
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_peacock_blue
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.feature.wificonnect.components.checkLocationSettings
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun WiFiConnectionScreen(
    viewModel: WiFiConnectionSharedViewModel,
    onDismiss: () -> Unit,
    onPasswordConfirm: () -> Unit,
) {
    // Collection is tied to the lifecycle, so state updates are gathered while the screen is
    // active and the view model remains the single source for the password, SSID and flags.
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The lifecycle state is read as Compose state so that the LaunchedEffect below is keyed on it
    // and restarts on every lifecycle transition.
    val lifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // The permission state is remembered across recompositions and handed to the settings check,
    // so that check can inspect or request fine location access.
    val locationPermissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)

    // The effect restarts for every state change but only acts on RESUMED, so the check runs on
    // first display and again each time the user comes back to this screen.
    LaunchedEffect(lifecycleState.value) {
        if (lifecycleState.value == Lifecycle.State.RESUMED) {
            // The snackbar host is passed in so the check can show messages in this screen's
            // Scaffold, and its Boolean result is forwarded unchanged to the view model.
            val hasLocationSettings = checkLocationSettings(
                context,
                snackbarHostState,
                locationPermissionState,
            )
            viewModel.setHasLocationSettings(hasLocationSettings)
        }
    }

    // Named arguments choose the stateless overload, which takes a view state rather than a view
    // model.
    WiFiConnectionScreen(
        viewState = state,
        snackbarHostState = snackbarHostState,
        onDismiss = onDismiss,
        onPasswordChanged = viewModel::onPasswordChanged,
        onPasswordConfirm = onPasswordConfirm,
    )
}

/**
 * Holds no business state itself, which lets the previews below drive it with hand-built view
 * states; the default snackbar host is only meant for callers that don't share one.
 */
@Composable
internal fun WiFiConnectionScreen(
    viewState: WiFiConnectionViewState,
    snackbarHostState: SnackbarHostState = SnackbarHostState(),
    onDismiss: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    onPasswordConfirm: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    Scaffold(
        topBar = {
            AppBar(stringResource(viewState.titleResId)) {
                // The keyboard is hidden first, and the 100 ms delay gives that request time to
                // take effect before onDismiss runs.
                coroutineScope.launch {
                    keyboardController?.hide()
                    delay(100)
                    onDismiss()
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        if (viewState.connectedToWifi) {
            // The password form is shown only while connectedToWifi is true; otherwise the
            // not-connected prompt takes its place, and the app bar stays the same in both cases.
            WiFiConnectionContent(
                modifier = Modifier.padding(innerPadding),
                viewState = viewState,
                controller = keyboardController,
                onPasswordChanged = onPasswordChanged,
                onPasswordConfirm = onPasswordConfirm,
            )
        } else {
            NotConnectedToWifiContent(modifier = Modifier.padding(innerPadding))
        }
    }
}

/**
 * The keyboard controller is passed in so the continue button can close the keyboard before
 * onPasswordConfirm runs, just as the back action does in the screen above.
 */
@Composable
internal fun WiFiConnectionContent(
    modifier: Modifier = Modifier,
    viewState: WiFiConnectionViewState,
    controller: SoftwareKeyboardController?,
    onPasswordChanged: (String) -> Unit,
    onPasswordConfirm: () -> Unit,
) {
    // Once set to false by the focus handler below, this is never set back to true while the
    // composable stays in composition, so the card stays hidden even after the field loses focus.
    var showCard by remember { mutableStateOf(true) }
    // Starts false, so the password is masked until the user taps the trailing icon.
    var showPassword by remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()

    // imePadding together with verticalScroll keeps the password field and button reachable above
    // the keyboard on short screens.
    Column(
        modifier = modifier
            .imePadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sizing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DefaultRegularText(
            modifier = Modifier.padding(horizontal = MaterialTheme.sizing.xxLarge),
            text = stringResource(id = R.string.setup_wifi_connection_subtitle),
            textAlign = TextAlign.Center,
        )
        if (showCard) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.sizing.xLarge,
                        top = MaterialTheme.sizing.xxLarge,
                        end = MaterialTheme.sizing.xLarge,
                    ),
                shape = RoundedCornerShape(0.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation =
                CardDefaults.cardElevation(defaultElevation = MaterialTheme.sizing.elevation),
            ) {
            }
        }
        // A 32 dp high white pill with 16 dp corner radius, which is half its height, giving fully
        // rounded ends around the SSID from the view state.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.sizing.medium)
                .height(32.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(16.dp),
                ),
            contentAlignment = Alignment.CenterStart,
        ) {
            DefaultRegularText(
                modifier = Modifier.padding(horizontal = MaterialTheme.sizing.xLarge),
                text = viewState.ssid,
                color = color_peacock_blue,
            )
        }
        MaterialTextField(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.sizing.xxLarge)
                .onFocusChanged {
                    // Only gaining focus matters here: the card is removed to free vertical space
                    // while typing, and a later loss of focus leaves it hidden.
                    if (it.hasFocus) {
                        showCard = false
                    }
                },
            value = viewState.password,
            onValueChange = onPasswordChanged,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
            labelResId = R.string.setup_wifi_password,
            enabled = viewState.hasLocationSettings,
            visualTransformation =
            if (!showPassword) {
                // Masking applies only to display; the value sent through onPasswordChanged is
                // always the raw text.
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            trailingIcon = {
                IconButton(
                    onClick = {
                        showPassword = !showPassword
                    },
                ) {
                    // The icon follows showPassword: masked text shows ic_password_hide, and one
                    // tap flips the flag so the text is shown in clear and the icon becomes
                    // ic_password_show.
                    Icon(
                        painter =
                        painterResource(
                            id =
                            if (showPassword) {
                                R.drawable.ic_password_show
                            } else {
                                R.drawable.ic_password_hide
                            },
                        ),
                        contentDescription = null,
                    )
                }
            },
        )
        // Whether the button is enabled comes entirely from isContinueButtonEnabled in the view
        // state, so this button adds no password checks of its own.
        PrimaryButton(
            text = stringResource(id = R.string.general_continue_button),
            enabled = viewState.isContinueButtonEnabled,
            onClick = {
                coroutineScope.launch {
                    // Same hide-then-wait order as the back action, so the keyboard starts closing
                    // before the next step takes over.
                    controller?.hide()
                    delay(100)
                    onPasswordConfirm()
                }
            },
        )
    }
}

/**
 * Shown in place of the form, with a fixed 208 dp top offset for the icon and a centered hint
 * asking the user to connect.
 */
@Composable
internal fun NotConnectedToWifiContent(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.wi_fi_symbol),
            contentDescription = null,
            modifier =
            Modifier.padding(
                top = 208.dp,
            ),
        )
        DefaultRegularText(
            modifier = Modifier.padding(
                horizontal = MaterialTheme.sizing.xxLarge,
                vertical = MaterialTheme.sizing.large,
            ),
            text = stringResource(id = R.string.setup_wifi_connection_please_connect),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Previews the connected form with a sample password, using the stateless overload so no view
 * model is needed.
 */
@Preview(showBackground = true)
@Composable
internal fun Preview_WiFiConnectionScreen() {
    val viewState = WiFiConnectionViewState(password = "Some password", connectedToWifi = true)
    SkinlyTheme {
        WiFiConnectionScreen(
            viewState = viewState,
            onDismiss = {},
            onPasswordChanged = {},
            onPasswordConfirm = {},
        )
    }
}

/**
 * Same inputs with connectedToWifi set to false, which previews the not-connected prompt instead
 * of the form.
 */
@Preview(showBackground = true)
@Composable
internal fun Preview_WiFiConnectionScreenWithoutConnection() {
    SkinlyTheme {
        WiFiConnectionScreen(
            viewState = WiFiConnectionViewState(password = "Some password", connectedToWifi = false),
            onDismiss = {},
            onPasswordChanged = {},
            onPasswordConfirm = {},
        )
    }
}
