/*
 * Hosts the app's main screen. The stateful overload reads view state and lifecycle events from
 * MainScreenViewModel and handles one-shot MainEvents. Those events either navigate the shared
 * NavHostController or open a connection-error dialog. Layout is handed to the stateless overload,
 * which builds a Scaffold with a bottom bar, a centred measurement button and the Navigation host.
 * Navigation reports back through callbacks that set two local flags: whether the bar and button
 * are shown, and whether the button responds. switchTabs is the one tab-switching routine, used by
 * both the bar and the SpeedometerSelected event.
 */
package com.welvovia.claire.ui.main

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.welvovia.claire.R
import com.welvovia.claire.core.views.OnEvent
import com.welvovia.claire.core.views.Visibility
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.core.views.connectionerror.ConnectionErrorDialog
import com.welvovia.claire.core.views.connectionerror.ConnectionErrorInformation
import com.welvovia.claire.core.views.observeAsState
import com.welvovia.claire.core.views.theme.color_separator_light
import com.welvovia.claire.core.views.theme.color_transparent
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.data.user.models.OnboardingState
import com.welvovia.claire.feature.measurement.models.MeasurementStartDestination
import com.welvovia.claire.feature.registerdevice.navigation.DeviceRegistrationNavigation
import com.welvovia.claire.feature.wificonnect.navigation.WiFiSetup
import com.welvovia.claire.ui.main.navigation.BottomNavigationBar
import com.welvovia.claire.ui.main.navigation.MeasurementNavigation
import com.welvovia.claire.ui.main.navigation.Navigation
import com.welvovia.claire.ui.main.navigation.NavigationItem
import com.welvovia.claire.ui.main.navigation.ScreenHome

/**
 * Stateful entry point that turns view-model state and events into navigation, dialogs and calls
 * back into the view model.
 */
@Composable
fun MainScreen(
    viewModel: MainScreenViewModel,
    onLogoutClicked: () -> Unit,
    onUpdateStatusBarStyle: (Boolean) -> Unit,
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val event = viewModel.event
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The latest lifecycle event, exposed as Compose state so the effect below restarts whenever
    // it changes.
    val lifecycleEvent by lifecycle.observeAsState()
    val navController = rememberNavController()
    val items = listOf(
        NavigationItem.Home,
        NavigationItem.SkinStatus,
        NavigationItem.Calendar,
        NavigationItem.Profile,
    )
    // Null means no dialog; any non-null value makes the Dialog block at the end of this function
    // appear with that error.
    val showConnectionErrorState = remember { mutableStateOf<ConnectionErrorInformation?>(null) }

    // Keyed on the lifecycle event, so this runs again on each transition, but only ON_RESUME
    // reaches the view model.
    LaunchedEffect(key1 = lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_RESUME -> viewModel.onResume()

            else -> Unit
        }
    }

    val startMeasurement = {
        viewModel.startMeasurement()
    }

    // Handles each event the view model emits, and handles it once, rather than deriving it from
    // viewState.
    com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
        when (event) {
            is MainEvent.DeviceConnectionFailure -> {
                // Setting this only stores the error; the dialog is drawn on the next
                // recomposition by the block after the stateless MainScreen call.
                showConnectionErrorState.value = event.errorInformation
            }
            is MainEvent.NavigateToMeasurement -> {
                // Each start destination maps to one MeasurementNavigation route, so the flow can
                // be entered partway through instead of always at the routine.
                when (event.measurementStartDestination) {
                    MeasurementStartDestination.ROUTINE ->
                        navController.navigate(
                            MeasurementNavigation.Routine.route
                        )

                    MeasurementStartDestination.MEASUREMENT_STEPS ->
                        navController.navigate(
                            MeasurementNavigation.Steps.route
                        )

                    MeasurementStartDestination.SELFIE_CREATE ->
                        navController.navigate(
                            MeasurementNavigation.SelfieCreate.route
                        )

                    MeasurementStartDestination.MEASURING ->
                        navController.navigate(
                            MeasurementNavigation.Measuring.route
                        )
                }
            }
            // WiFi setup always opens at its first step.
            MainEvent.NavigateToWiFiSetup -> navController.navigate(WiFiSetup.Step1.route)
            MainEvent.NavigateToDeviceRegistration -> navController.navigate(
                DeviceRegistrationNavigation.Intro.route
            )
            is MainEvent.SpeedometerSelected -> navController.switchTabs(NavigationItem.SkinStatus.route)

            is MainEvent.NavigateToFitbitConnectionResult -> navController.navigate(
                route = ScreenHome.FitbitConnectionResult.route.replace("{authorizationCode}", event.code)
            ) {
                // The route was built by substituting the event's code for the {authorizationCode}
                // placeholder; single-top stops a repeated event from stacking a second copy on
                // top of an existing one.
                launchSingleTop = true
            }
        }
    }
    // The fourth argument is passed by position and lands in onLogoutClicked, which matches that
    // parameter's place in the stateless overload.
    MainScreen(
        viewState = viewState,
        navBarItems = items,
        startMeasurement = startMeasurement,
        onLogoutClicked,
        navController = navController,
        onOnBoardingCompleted = {
            if (viewState.onBoardingState == OnboardingState.ONBOARDING_COMPLETED) {
                // viewState is read when the callback fires, so this pops only if the state
                // already reports onboarding as completed; the refresh is always requested.
                navController.navigateUp()
            }
            viewModel.refreshOnboardingState()
        },
        onTabSelected = { tab -> viewModel.onTabSelected(tab) },
        onUpdateStatusBarStyle = onUpdateStatusBarStyle
    )

    // Dismissing or declining clears the error and closes the dialog; confirming also clears it
    // and retries the measurement start.
    showConnectionErrorState.value?.let { errorInformation ->
        Dialog(
            onDismissRequest = { showConnectionErrorState.value = null },
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            ),
        ) {
            // Full-width, edge-to-edge layout is chosen by the DialogProperties above, and this
            // component fills it.
            ConnectionErrorDialog(
                information = errorInformation,
                onRetry = {
                    showConnectionErrorState.value = null
                    viewModel.startMeasurement()
                },
                onCancel = {
                    showConnectionErrorState.value = null
                }
            )
        }
    }
}

/**
 * Stateless layout; the default controller is only used when the caller does not share one, as in
 * previews or tests.
 */
@Composable
fun MainScreen(
    viewState: MainViewState,
    navBarItems: List<NavigationItem>,
    startMeasurement: () -> Unit,
    onLogoutClicked: () -> Unit,
    navController: NavHostController = rememberNavController(),
    onOnBoardingCompleted: () -> Unit,
    onTabSelected: (NavigationItem) -> Unit,
    onUpdateStatusBarStyle: (Boolean) -> Unit,
) {
    // Falls back to the standard measure icon when the view state gives no custom one.
    val measurementIconResId = viewState.customMeasurementIconResId
        ?: R.drawable.bottom_nav_measure

    // Navigation toggles this through enableMeasurementButton; when false the button stays visible
    // but ignores clicks and shows its icon at half opacity.
    val showMeasurementButton = remember {
        mutableStateOf(true)
    }

    // Starts hidden, so neither the bottom bar nor the button appears until Navigation calls
    // showNavigationItems(true).
    val showNavigationItems = remember {
        mutableStateOf(false)
    }

    Scaffold(
        bottomBar = {
            if (showNavigationItems.value) {
                // Selecting a tab reports it to the caller first and then switches the tab;
                // reselecting the current tab pops back to that tab's start destination without
                // removing it.
                BottomNavigationBar(
                    navBarItems = navBarItems,
                    navController = navController,
                    onTabSelected = {
                        onTabSelected(it)
                        navController.switchTabs(it.route)
                    },
                    onPopToRootWithinTab = { tab -> navController.popBackStack(tab.startDestination, false) },
                    isFirmwareUpdateAvailable = viewState.isFirmwareUpdateAvailable
                )
            }
        },
        floatingActionButton = {
            Visibility(visible = showNavigationItems.value) {
                // Shifted 64 dp downward from the Scaffold's centred FAB slot; elevation and
                // colours are flattened so only the drawn circle, arc and icon show.
                FloatingActionButton(
                    onClick = {
                        if (showMeasurementButton.value) {
                            startMeasurement()
                        }
                    },
                    modifier = Modifier.offset(y = 64.dp),
                    shape = CircleShape,
                    containerColor = Color.White,
                    contentColor = Color.White,
                    elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        // Solid white disc behind the arc and icon.
                        Canvas(modifier = Modifier.size(58.dp)) {
                            drawCircle(
                                color = Color.White,
                            )
                        }
                        Canvas(
                            modifier = Modifier
                                .size(58.dp)
                                .clipToBounds()
                        ) {
                            // Angles run clockwise from three o'clock, so -165 plus a 150 sweep
                            // ends at -15. The arc spans the top half, starting and ending 15
                            // degrees above horizontal. The stroke is centred on the canvas edge,
                            // so its outer half is clipped by clipToBounds.
                            drawArc(
                                color = color_separator_light,
                                startAngle = -165.0f,
                                sweepAngle = 150.0f,
                                style = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round),
                                useCenter = false,
                                size = Size(size.width, size.height)
                            )
                        }
                        // While a device connection is in progress, a spinner replaces the icon.
                        if (viewState.isConnectingToSkinlyDevice) {
                            CircularProgressIndicator()
                        } else {

                            // The dimming mirrors the click guard above, so a disabled button
                            // looks disabled but keeps its place.
                            Image(
                                painter = painterResource(id = measurementIconResId),
                                contentDescription = "measurement",
                                modifier = Modifier.size(MaterialTheme.sizing.xxLarge),
                                alpha = if (showMeasurementButton.value) 1f else 0.5f
                            )
                        }
                    }
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = color_transparent,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    PaddingValues(
                        start = innerPadding.calculateStartPadding(LayoutDirection.Ltr),
                        end = innerPadding.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = innerPadding.calculateBottomPadding()
                    )
                )
                .consumeWindowInsets(
                    PaddingValues(
                        start = innerPadding.calculateStartPadding(LayoutDirection.Ltr),
                        end = innerPadding.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = innerPadding.calculateBottomPadding()
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Column above applies start, end and bottom Scaffold padding but not the top, and
            // marks them consumed. No navigation graph is built until the onboarding state is
            // known, so the body stays empty while it is null.
            viewState.onBoardingState?.let { onBoardingState ->
                Navigation(
                    navController = navController,
                    onboardingState = onBoardingState,
                    onMeasurementButtonStateChanged = { enabled ->
                        showMeasurementButton.value = enabled
                    },
                    onShowBottomNavigation = { show ->
                        showNavigationItems.value = show
                    },
                    onLogoutClicked = onLogoutClicked,
                    onOnBoardingCompleted = onOnBoardingCompleted,
                    onUpdateStatusBarStyle = onUpdateStatusBarStyle
                )
            }
        }
    }
}

/**
 * Shared by the bottom bar and the SpeedometerSelected event. Going from Home to SkinStatus pops
 * to the graph start, saving Home's stack. Returning to Home then restores that saved stack
 * instead of pushing a new copy.
 */
fun NavHostController.switchTabs(route:String){
    this.navigate(
        route
    ) {
        // Pop up to the start destination of the graph to
        // avoid building up the back stack
        popUpTo(this@switchTabs.graph.findStartDestination().id) {
            saveState = true
        }
        // Avoid multiple copies of the same destination when
        // reselecting the same item
        launchSingleTop = true
        // Restore state when reselecting a previously selected item
        restoreState = true
    }
}
