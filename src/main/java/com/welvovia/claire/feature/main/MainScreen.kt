/*
 * Builds the signed-in main screen and the device registration flow that can open over it. The
 * outer MainScreen collects view-model flows, rechecks firmware on every resume, and turns
 * one-shot events into local dialog or flow state or into caller callbacks. It then hands layout
 * to the inner overload, which hosts the tab scaffold and tab navigation. The registration flow
 * runs in its own NavHost of five string routes that share one view model. The two
 * NavHostController extensions reset that flow and perform tab switches.
 */
package com.welvovia.claire.feature.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.color_transparent
import com.welvovia.claire.feature.home.ConnectionErrorInformation
import com.welvovia.claire.feature.main.navigation.BottomNavigationBar
import com.welvovia.claire.feature.main.navigation.Navigation
import com.welvovia.claire.feature.main.navigation.NavigationItem
import com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel

/**
 * The nav controller created here is used only by the registration flow; tab navigation runs on a
 * separate controller remembered inside the inner overload.
 */
@Composable
fun MainScreen(
    viewModel: MainScreenViewModel,
    onLogoutClicked: () -> Unit,
    onNavigateToFirmwareUpdate: () -> Unit,
    onNavigateToWiFiSetup: () -> Unit,
    onNavigateToSkinlyFor2: () -> Unit,
    onStartMeasurement: () -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the latest lifecycle event and serves as the LaunchedEffect key, so the effect
    // restarts whenever the event changes.
    val state = lifecycleOwner.lifecycle.observeAsState().value
    val controller = rememberNavController()

    val navBarItems = listOf(
        NavigationItem.Home,
        NavigationItem.SkinStatus,
        NavigationItem.Calendar,
        NavigationItem.Profile,
    )

    val isConnectingToSkinlyDevice by viewModel.isConnectingToSkinlyDevice.collectAsStateWithLifecycle()
    val isFirmwareUpdateAvailable by viewModel.isFirmwareUpdateAvailable.collectAsStateWithLifecycle()

    // Null means no error dialog; any non-null value both opens the dialog and supplies its
    // content.
    var deviceConnectionErrorInformation by remember { mutableStateOf<ConnectionErrorInformation?>(null) }
    // This is local UI state, not a navigation step; while true, the registration NavHost below is
    // composed.
    var isPresentingDeviceRegistration by remember { mutableStateOf(false) }

    // Only ON_RESUME triggers the check, so firmware availability is refreshed each time the
    // screen comes back to the foreground, not only on first composition.
    LaunchedEffect(state) {
        if (state == Lifecycle.Event.ON_RESUME) viewModel.checkFirmwareUpdateAvailability()
    }

    // Each MainScreen overload subscribes to the same event source and handles only its own event
    // types; everything else falls through to the empty else branch.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
        when (event) {
            is MainEvent.DeviceConnectionFailure -> deviceConnectionErrorInformation = event.errorInformation
            MainEvent.NavigateToDeviceRegistration -> isPresentingDeviceRegistration = true
            MainEvent.NavigateToWiFiSetup -> onNavigateToWiFiSetup()
            MainEvent.NavigateToMeasurement -> onStartMeasurement()
            else -> {}
        }
    }

    MainScreen(
        viewModel = viewModel,
        navBarItems = navBarItems,
        startMeasurement = viewModel::startMeasurement,
        isConnectingToSkinlyDevice = isConnectingToSkinlyDevice,
        isFirmwareUpdateAvailable = isFirmwareUpdateAvailable,
        onLogoutClicked = onLogoutClicked,
        onNavigateToFirmwareUpdate = onNavigateToFirmwareUpdate,
        onNavigateToWiFiSetup = onNavigateToWiFiSetup,
        onNavigateToSkinlyFor2 = onNavigateToSkinlyFor2,
    )

    // The dialog stays open as long as the error state is non-null. Retry leaves that state set,
    // so only dismissing, cancelling, or a later failure event changes it.
    if (deviceConnectionErrorInformation != null) {
        Dialog(
            onDismissRequest = { deviceConnectionErrorInformation = null },
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            // Retry passes the same captured error information back to the view model.
            DeviceConnectionErrorDialog(
                information = deviceConnectionErrorInformation,
                onRetry = { viewModel.retryDeviceConnection(deviceConnectionErrorInformation) },
                onCancel = { deviceConnectionErrorInformation = null }
            )
        }
    }

    // The dismiss lambda clears the flag, which removes the whole registration NavHost from
    // composition.
    if (isPresentingDeviceRegistration) NavigationDeviceRegistration(
        controller,
        { isPresentingDeviceRegistration = false },
        onNavigateToWiFiSetup,
    )
}

/**
 * The two local flags are driven by child destinations through the Navigation callbacks, so
 * individual screens can hide the bar or disable measurement.
 */
@Composable
fun MainScreen(
    viewModel: MainScreenViewModel,
    navBarItems: List<NavigationItem>,
    startMeasurement: () -> Unit,
    isConnectingToSkinlyDevice: Boolean,
    isFirmwareUpdateAvailable: Boolean,
    onLogoutClicked: () -> Unit,
    onNavigateToFirmwareUpdate: () -> Unit,
    onNavigateToWiFiSetup: () -> Unit,
    onNavigateToSkinlyFor2: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val controller = rememberNavController()
    var isMeasurementButtonEnabled by remember { mutableStateOf(true) }
    var isBottomNavigationShown by remember { mutableStateOf(true) }

    // SpeedometerSelected is turned into a tab switch to SkinStatus, using the same saved-state
    // rules as a bottom-bar tap.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
        when (event) {
            is MainEvent.SpeedometerSelected ->
                controller.switchTabs(NavigationItem.SkinStatus.route)
            else -> {}
        }
    }

    // systemBarsPadding keeps the scaffold clear of the status and navigation bars. Its content
    // padding is then applied to the Column below.
    Scaffold(
        backgroundColor = color_transparent,
        modifier = modifier
            .systemBarsPadding(),
        bottomBar = {
            if (isBottomNavigationShown) {
                // The bar and the floating action button share the isBottomNavigationShown flag,
                // so hiding the bar also hides the docked measurement button.
                BottomNavigationBar(
                    navBarItems = navBarItems,
                    navController = controller,
                    isFirmwareUpdateAvailable = isFirmwareUpdateAvailable,
                )
            }
        },
        floatingActionButton = {
            Visibility(isBottomNavigationShown) {
                // The button receives both the enablement flag set by destinations and the
                // connecting state from the view model.
                MeasurementFloatingActionButtonContent(
                    isMeasurementButtonEnabled = isMeasurementButtonEnabled,
                    startMeasurement = startMeasurement,
                    isConnectingToSkinlyDevice = isConnectingToSkinlyDevice,
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        isFloatingActionButtonDocked = true,
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Navigation(
                navBarItems = navBarItems,
                navController = controller,
                onMeasurementButtonStateChanged = { isMeasurementButtonEnabled = it },
                onShowBottomNavigation = { isBottomNavigationShown = it },
                onLogoutClicked = onLogoutClicked,
                onNavigateToFirmwareUpdate = onNavigateToFirmwareUpdate,
                onNavigateToWiFiSetup = onNavigateToWiFiSetup,
                onNavigateToSkinlyFor2 = onNavigateToSkinlyFor2,
            )
        }
    }
}

/**
 * Uses the caller's controller, so the registration routes are set as that controller's graph.
 */
@Composable
fun NavigationDeviceRegistration(
    navController: NavHostController,
    onDismissFlow: () -> Unit,
    onNavigateToWiFiSetup: () -> Unit,
) {
    // hiltViewModel is called outside the NavHost, so every destination below receives this same
    // shared instance and registration data carries across steps.
    val model: RegisterDeviceSharedViewModel = hiltViewModel()

    NavHost(
        navController = navController,
        startDestination = "deviceRegistration/intro",
    ) {
        composable("deviceRegistration/intro") {
            // The intro and location destinations are objects invoked as functions with the
            // composable's receiver scope and back stack entry.
            DeviceRegistrationIntroDestination(
                viewModel = model,
                navController = navController,
                onDismissFlow = onDismissFlow,
            )(this, it)
        }
        composable("deviceRegistration/location") {
            DeviceRegistrationLocationDestination(
                viewModel = model,
                navController = navController,
                onDismissFlow = onDismissFlow,
            )(this, it)
        }
        composable("deviceRegistration/numberEntry") {
            // The later steps expose a render function that is called with the back stack entry
            // inside a with block.
            with(RegisterDeviceScreenContent(
                viewModel = model,
                navController = navController,
                onDismissFlow = onDismissFlow,
            )) { render(it) }
        }
        composable("deviceRegistration/confirmation") {
            with(RegistrationConfirmationContent(
                viewModel = model,
                navController = navController,
                onDismissFlow = onDismissFlow,
            )) { render(it) }
        }
        composable("deviceRegistration/registrationSuccess") {
            // The success step is built without the shared view model; it only needs the Wi-Fi
            // setup callback and navigation.
            with(RegistrationSuccessContent(
                onNavigateToWiFiSetup = onNavigateToWiFiSetup,
                navController = navController,
                onDismissFlow = onDismissFlow,
            )) { render(it) }
        }
    }
}

/**
 * Resets the registration flow to its first step before leaving it.
 */
internal fun NavHostController.handleDismiss(onDismissFlow: () -> Unit) {
    // Popping up to the start destination inclusively, then pushing intro, leaves intro as the
    // only entry. The next time the flow is shown, it therefore opens at its first step.
    navigate("deviceRegistration/intro") {
        popUpTo(graph.findStartDestination().id) {
            inclusive = true
        }
    }
    // The dismiss callback runs only after the reset navigation call, while the NavHost is still
    // composed.
    onDismissFlow()
}

/**
 * Pops everything above the start destination and saves the popped entries, so each tab keeps its
 * own back stack. For example, with stack start → A → A-detail, switching to B leaves start → B;
 * switching back to A restores A-detail. launchSingleTop stops a repeated tap from pushing a
 * second copy of the current tab.
 */
fun NavHostController.switchTabs(route: String) {
    navigate(route) {
        popUpTo(graph.findStartDestination().id) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}
