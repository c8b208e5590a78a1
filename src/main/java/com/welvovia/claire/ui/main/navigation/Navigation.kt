/*
 * Builds the app's navigation host and registers every feature's screen graph under one NavHost,
 * starting at home or onboarding depending on the onboarding state. Each destination change goes
 * through a single listener that logs a screen view, decides whether the bottom navigation is
 * visible and picks the status bar icon style. Route lists set those two UI outcomes, and the
 * caller is told through callbacks. The graph builder lambda is remembered, so the NavHost gets a
 * new graph definition only when the controller, the URI handler, the callbacks or the onboarding
 * state change.
 */
package com.welvovia.claire.ui.main.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.welvovia.claire.R
import com.welvovia.claire.activities.LocalAnalyticsState
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.data.user.models.OnboardingState
import com.welvovia.claire.feature.achievements.navigation.AchievementNavigation
import com.welvovia.claire.feature.achievements.navigation.achievementsGraph
import com.welvovia.claire.feature.deleteaccount.DeleteAccountScreen
import com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel
import com.welvovia.claire.feature.exploration.ExplorationModeScreen
import com.welvovia.claire.feature.exploration.ExplorationModeViewModel
import com.welvovia.claire.feature.firmwareupdate.navigation.CertificateUpdateNavigation
import com.welvovia.claire.feature.firmwareupdate.navigation.FirmwareUpdateNavigation
import com.welvovia.claire.feature.firmwareupdate.navigation.certificateUpdateGraph
import com.welvovia.claire.feature.firmwareupdate.navigation.firmwareUpdateGraph
import com.welvovia.claire.feature.home.LandingPageEvent
import com.welvovia.claire.feature.home.LandingPageScreen
import com.welvovia.claire.feature.home.LandingPageViewModel
import com.welvovia.claire.feature.home.UpdateAddressScreen
import com.welvovia.claire.feature.home.UpdateAddressViewModel
import com.welvovia.claire.feature.home.composables.HomeDialogScreen
import com.welvovia.claire.feature.home.studyconsent.StudyConsentScreen
import com.welvovia.claire.feature.home.studyconsent.StudyConsentViewModel
import com.welvovia.claire.feature.interstitial.InterstitialScreen
import com.welvovia.claire.feature.interstitial.InterstitialViewModel
import com.welvovia.claire.feature.onboarding.navigation.OnboardingNavItem
import com.welvovia.claire.feature.onboarding.navigation.onboardingGraph
import com.welvovia.claire.feature.registerdevice.navigation.DeviceRegistrationNavigation
import com.welvovia.claire.feature.registerdevice.navigation.deviceRegistrationGraph
import com.welvovia.claire.feature.settings.CycleTrackingSettingsScreen
import com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel
import com.welvovia.claire.feature.settings.LegalScreen
import com.welvovia.claire.feature.settings.LegalViewModel
import com.welvovia.claire.feature.settings.ProfileScreen
import com.welvovia.claire.feature.settings.ProfileViewModel
import com.welvovia.claire.feature.settings.SettingsAccountScreen
import com.welvovia.claire.feature.settings.SettingsAccountViewModel
import com.welvovia.claire.feature.settings.SettingsMainScreen
import com.welvovia.claire.feature.settings.SettingsMainViewModel
import com.welvovia.claire.feature.settings.SettingsTrackingScreen
import com.welvovia.claire.feature.settings.SettingsTrackingViewModel
import com.welvovia.claire.feature.settings.SupportScreen
import com.welvovia.claire.feature.settings.SupportViewModel
import com.welvovia.claire.feature.settings.TechnicalInformationScreen
import com.welvovia.claire.feature.settings.TechnicalInformationViewModel
import com.welvovia.claire.feature.settings.profiledata.ProfileDataScreen
import com.welvovia.claire.feature.settings.profiledata.ProfileDataViewModel
import com.welvovia.claire.feature.skinstatus.navigation.SkinParametersOrigin
import com.welvovia.claire.feature.skinstatus.navigation.SkinStatusNavigation
import com.welvovia.claire.feature.skinstatus.navigation.skinStatusGraph
import com.welvovia.claire.feature.skinstatus.screens.favorites.SkinCardFavoritesScreen
import com.welvovia.claire.feature.skinstatus.screens.favorites.SkinCardFavoritesViewModel
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionScreen
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingScreen
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingScreen
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingScreen
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel
import com.welvovia.claire.feature.tracking.mood.MoodTrackingScreen
import com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel
import com.welvovia.claire.feature.tracking.nutrition.NutritionScreen
import com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityScreen
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel
import com.welvovia.claire.feature.tracking.productusage.ProductUsageScreen
import com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingScreen
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel
import com.welvovia.claire.feature.wificonnect.navigation.WiFiSetup
import com.welvovia.claire.feature.wificonnect.navigation.wiFiSetUpGraph
import com.welvovia.claire.fitbit.FitbitResultScreen
import com.welvovia.claire.fitbit.FitbitResultViewModel
import com.welvovia.claire.ui.main.switchTabs

/**
 * Hosts all navigation for the main UI and reports UI side effects of destination changes through
 * the callback parameters.
 */
@Composable
fun Navigation(
    navController: NavHostController,
    onboardingState: OnboardingState,
    onMeasurementButtonStateChanged: (Boolean) -> Unit,
    onShowBottomNavigation: (Boolean) -> Unit,
    onLogoutClicked: () -> Unit,
    onOnBoardingCompleted: () -> Unit,
    onUpdateStatusBarStyle: (darkIcons: Boolean) -> Unit
) {
    // Passed into the profile and settings graphs so their screens can open external URIs.
    val uriHandler = LocalUriHandler.current
    // Can be null, and then screen views are not tracked, though routes are still deduplicated and
    // UI callbacks still fire.
    val analytics = LocalAnalyticsState.current
    // Holds the last route handled by the listener and survives recomposition, so a repeated
    // callback for the same route string does not trigger another analytics event or UI update.
    var lastScreen: String? by remember { mutableStateOf(null) }

    // set start destination
    val startDestination = when (onboardingState) {
        // Only a completed onboarding starts at the home root; every other OnboardingState value,
        // including partial progress, starts at the onboarding root.
        OnboardingState.ONBOARDING_COMPLETED -> ScreenHome.Root.route
        else -> OnboardingNavItem.Root.route
    }

    // Set which screens we want to show the bottom navigation
    val bottomNavigationAllowed =
        listOf(
            ScreenHome.LandingPage.route,
            ScreenHome.UpdateCycleTrackingSetting.route,
            ScreenHome.UpdateAddressInfo.route,
            SkinStatusNavigation.Main.route,
            SkinStatusNavigation.SkinParameters.route,
            CalendarRouting.Calendar.route,
            CalendarRouting.TrackingSurvey.route,
            ScreenProfile.Overview.route,
            ScreenProfile.SettingsOverview.route,
            ScreenProfile.SettingsAccount.route,
            ScreenProfile.SettingsTrackingFeatures.route,
            ScreenProfile.SettingsTechnicalInfo.route,
            ScreenProfile.Legal.route,
            ScreenProfile.Support.route,
            AchievementNavigation.Overview.route
        )

    // Routes passed to onUpdateStatusBarStyle as true
    val landscapeOrientationEnabledRoutes =
        listOf(
            WiFiSetup.Step1.route,
            WiFiSetup.Step2.route,
            OnboardingNavItem.Welcome.route,
            OnboardingNavItem.GuestUserInfo.route,
            OnboardingNavItem.InvitationCode.route,
            OnboardingNavItem.VolunteerCode.route,
            OnboardingNavItem.SignUpConsent.route,
            OnboardingNavItem.SignUpForm.route,
            OnboardingNavItem.SignUpPersonalInfo.route,
            OnboardingNavItem.SignIn.route,
            OnboardingNavItem.ResetPassword.route,
            OnboardingNavItem.LocationPermission.route,
            OnboardingNavItem.StepsPermission.route,
            OnboardingNavItem.StepsGoal.route,
            OnboardingNavItem.PushPermission.route,
            ScreenHome.Interstitial.route,
            ScreenHome.UpdateAddress.route
        )

    // Kotlin lists compare by content, so the lists rebuilt on each composition still match their
    // earlier keys, and the listener is recreated only when a callback or the analytics instance
    // changes.
    val onDestinationchangedListener = remember(
        onShowBottomNavigation,
        analytics,
        bottomNavigationAllowed,
        onUpdateStatusBarStyle,
        landscapeOrientationEnabledRoutes
    ) {
        // Only the destination matters here; the controller and the arguments bundle are ignored.
        NavController.OnDestinationChangedListener { _, destination, _ ->
            val destinationRoute = destination.route
            // Routes are compared in full, with any query string included, so "a?x=1" followed by
            // "a?x=2" counts as two changes, while the bottom navigation check below strips the
            // query and treats both as "a".
            if (destinationRoute != null && destinationRoute != lastScreen) {

                // The raw route, query template included, is the screen name sent with the event.
                analytics?.trackEvent(AnalyticsEvent.ScreenViewRaw(destinationRoute))
                // Updated whether or not analytics is present, so deduplication does not depend on
                // tracking being available.
                lastScreen = destinationRoute

                // Don't show bottom navigation when we are not on a screen inside the bottom navigation
                onShowBottomNavigation.invoke(
                    bottomNavigationAllowed.contains(destinationRoute.substringBefore("?"))
                )

                // Dark icons are chosen in two ways: by an exact match of the query-stripped route
                // against the list, or by a prefix match of the full route against the device
                // registration, WiFi setup and measurement roots. The prefix check covers every
                // nested route of those flows without listing them.
                val darkIcons =
                    landscapeOrientationEnabledRoutes.contains(destinationRoute.substringBefore("?")) ||
                        destinationRoute.startsWith(DeviceRegistrationNavigation.Root.route) ||
                        destinationRoute.startsWith(WiFiSetup.Root.route) ||
                        destinationRoute.startsWith(MeasurementNavigation.Root.route)
                // Called on every accepted route change, so leaving a listed screen resets the
                // caller to light icons (false).
                onUpdateStatusBarStyle.invoke(darkIcons)
            }
        }

    }
    // Attaches the listener to the controller, so it receives every destination change, including
    // the start destination.
    DisposableEffect(navController, onDestinationchangedListener) {
        navController.addOnDestinationChangedListener(onDestinationchangedListener)
        onDispose {
            navController.removeOnDestinationChangedListener(onDestinationchangedListener)
        }
    }

    // NavController compose navigation setup
    val customNavHostBuilder: NavGraphBuilder.() -> Unit =
        remember(
            navController,
            uriHandler,
            onLogoutClicked,
            onMeasurementButtonStateChanged,
            onboardingState,
            onOnBoardingCompleted
        ) {
            {
                // Home
                homeGraph(
                    navController = navController,
                    onNavigateToNewAchievement = {
                        navController.navigate(AchievementNavigation.New.route)
                    },
                    onNavigateToSkinParameters = { productID, kind ->
                        navController.switchTabs(
                            SkinStatusNavigation.SkinParameters.destination(
                                productID,
                                origin = SkinParametersOrigin.HOME,
                                kind = kind
                            )
                        )
                    },
                    onNavigateToFirmwareUpdate = {
                        navController.navigate(FirmwareUpdateNavigation.Inform.route)
                    },
                    onNavigateToCertificateUpdate = {
                        navController.navigate(CertificateUpdateNavigation.Inform.route)
                    },
                    onNavigateToSkinStatus = {
                        navController.switchTabs(SkinStatusNavigation.Main.destination(it))
                    }
                )

                // Skin status
                skinStatusGraph(navController = navController)

                // Calendar
                calendarGraph(navController)

                // Profile
                profileGraph(
                    navController,
                    uriHandler = uriHandler,
                    onLogoutClicked = onLogoutClicked,
                    onNavigateToBirthdaySetting = {
                        navController.navigate(OnboardingNavItem.Birthday.route)
                    },
                    onNavigateToHeightSetting = {
                        navController.navigate(OnboardingNavItem.Height.route)
                    },
                    onNavigateToWeightSetting = {
                        navController.navigate(OnboardingNavItem.Weight.route)
                    },
                    onNavigateToAllergenSelection = { navController.navigate(
                        ScreenHome.AllergenSelection.route) }
                )

                // Achievements
                achievementsGraph(navController)

                // Custom product
                customProductGraph(navController)

                // Settings
                settingsGraph(
                    navController,
                    uriHandler = uriHandler,
                    onNavigateToSkinlyFor2 = {
                        navController.navigate(OnboardingNavItem.GuestUserInfo.route)
                    },
                    onMeasurementButtonStateChanged = onMeasurementButtonStateChanged
                )

                // Device Registration
                deviceRegistrationGraph(navController) {
                    // When the device registration flow finishes, the user is sent straight to the
                    // first WiFi setup step.
                    navController.navigate(WiFiSetup.Step1.route)
                }

                // Tape Measurement
                measurementGraph(navController)

                // Firmware update
                firmwareUpdateGraph(navController)
                // Certificate updates share the firmware update feature but register their own
                // graph, which the home graph's navigateToCertificateUpdate callback opens.
                certificateUpdateGraph(navController)

                // Onboarding
                onboardingGraph(
                    this,
                    navController,
                    onboardingState,
                    onOnBoardingCompleted
                )
            }
        }

    // The start destination comes from onboardingState, and the builder registers every graph
    // above, so all routes used by the listener lists and the navigation callbacks must be defined
    // in those graphs.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        builder = customNavHostBuilder
    )
}

/*
 * Registers the home section of the app as a nested navigation graph and binds each destination to
 * its Hilt view model and navigation callbacks. The landing page is the hub. Its callbacks build
 * concrete routes by substituting placeholders such as {interstitialId} and {origin}, and the
 * matching destinations declare those names as typed arguments. Some exits are handed back to the
 * caller through the function's lambda parameters, so the code that owns the NavHost decides where
 * they lead. Several transitions use popUpTo so that a temporary screen or dialog is not reached
 * again through back navigation.
 */
// The home navigation graph: registers the home destinations on the builder
// and wires each screen's view model and callbacks.
fun NavGraphBuilder.homeGraph(
    navController: NavController,
    onNavigateToNewAchievement: () -> Unit,
    onNavigateToSkinParameters: (Int, Kind) -> Unit,
    onNavigateToFirmwareUpdate: () -> Unit,
    onNavigateToCertificateUpdate: () -> Unit,
    onNavigateToSkinStatus: (Kind) -> Unit
) {
    // Outer code navigates to the Root route to enter this graph, which then opens LandingPage
    // first. Every route below must be unique within the NavHost that calls homeGraph, because the
    // onboarding and profile routes used here are resolved against that same host.
    navigation(route = ScreenHome.Root.route, startDestination = ScreenHome.LandingPage.route) {

        // All the landing page's outgoing links are wired here. Links that stay inside this graph
        // use navController directly. Firmware, certificate, skin status, timeline and achievement
        // links are forwarded to the caller's lambdas unchanged.
        composable(route = ScreenHome.LandingPage.route) {
            // hiltViewModel scopes the view model to this back stack entry, so it survives
            // recomposition and configuration changes and is cleared when the entry is popped.
            val viewModel: LandingPageViewModel = hiltViewModel()
            com.welvovia.claire.feature.home.LandingPageScreen(viewModel)
            // The landing page reports its links as events; each is mapped to a route here.
            com.welvovia.claire.core.views.OnEvent(viewModel.event) { event ->
                when (event) {
                    LandingPageEvent.NavigateToFavorites -> navController.navigate(ScreenHome.SkinCardFavorites.route)
                    LandingPageEvent.NavigateToExplorationMode -> navController.navigate(ScreenHome.Exploration.route)
                    is LandingPageEvent.FavoriteCardSelected ->
                        viewModel.skinCardHighlights.value.find { it.id == event.id }
                            ?.let { parameter -> parameter.id?.let { id -> onNavigateToSkinParameters(id, parameter.section) } }
                    is LandingPageEvent.DeviceConnectionFailure -> Unit
                }
            }
        }

        // The id is supplied as a Long through the "{interstitialId}" substitution done on the
        // landing page. The navArgument name must match that placeholder exactly, or the route
        // will not resolve.
        composable(
            route = ScreenHome.Interstitial.route,
            arguments = listOf(navArgument("interstitialId") { type = NavType.LongType })
        ) {
            // This view model gets the interstitialId argument through its SavedStateHandle, which
            // Navigation fills from the back stack entry's arguments.
            val viewModel: InterstitialViewModel = hiltViewModel()
            InterstitialScreen(
                viewModel,
                onDismiss = { navController.navigateUp() },
                onNavigateToAddressInfo = {
                    navController.navigate(ScreenHome.UpdateAddress.route) {
                        // Removing the interstitial itself (inclusive) means that going back from
                        // UpdateAddress skips the interstitial and returns to the entry beneath
                        // it, usually the landing page.
                        popUpTo(ScreenHome.Interstitial.route) {
                            inclusive = true
                        }
                    }
                },
                onNavigateToFitbitPermission = {
                    navController.navigate(
                        OnboardingNavItem.FitbitPermission.route
                    ) {
                        // This jumps into an onboarding route while dropping the interstitial, so
                        // backing out of the Fitbit permission screen does not show the
                        // interstitial again.
                        popUpTo(ScreenHome.Interstitial.route) {
                            inclusive = true
                        }
                    }
                }
            )
        }

        // This destination takes no arguments. It is reached from the landing page's favorites
        // link and only offers an up action.
        composable(route = ScreenHome.SkinCardFavorites.route) {
            val viewModel: SkinCardFavoritesViewModel = hiltViewModel()
            SkinCardFavoritesScreen(
                viewModel,
                onDismiss = { navController.navigateUp() },
            )
        }

        // Product tracking can open custom product screens that are registered outside this graph.
        // Only groupId is passed along, as text replacing the {groupId} placeholder.
        composable(
            route = ScreenHome.ProductTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            // The origin argument from the route reaches this view model through its
            // SavedStateHandle, as it does for every tracking screen here that declares origin.
            val viewModel: ProductUsageViewModel = hiltViewModel()
            // In navigateToProductDetails the second callback value is ignored, and the
            // "?barcode={barcode}" query is removed from the route entirely. The details screen
            // therefore always opens by group id alone, with no barcode, whatever the caller
            // passes.
            ProductUsageScreen(
                viewModel,
                onCancelButtonClicked = { navController.navigateUp() },
                onAddProductClicked = { groupId ->
                    navController.navigate(
                        CustomProductNavigation.BarcodeScan.route.replace(
                            "{groupId}", groupId.toString()
                        )
                    )
                },
            )
        }

        // Reached from the landing page's FeatureType.OVULATION link, with origin as its only
        // argument.
        composable(
            route = ScreenHome.OvulationTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            // The flow intensity screen leaves only by navigating up, so it has no links to other
            // routes.
            val viewModel: FlowIntensityViewModel = hiltViewModel()
            FlowIntensityScreen(
                viewModel,
                onCancelButtonClicked = { navController.navigateUp() }
            )
        }

        // Same argument contract as the other tracking screens: an integer origin, and up as the
        // only exit.
        composable(
            route = ScreenHome.DaysyTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            val viewModel: DaysyTrackingViewModel = hiltViewModel()
            // Skipping, cancelling or saving sets isFinished, which leaves the screen.
            val isFinished by viewModel.isFinished.collectAsStateWithLifecycle()
            LaunchedEffect(isFinished) {
                if (isFinished) navController.navigateUp()
            }
            DaysyTrackingScreen(viewModel)
        }

        // Nutrition tracking declares origin like its siblings, so it accepts the same substituted
        // route built on the landing page.
        composable(
            route = ScreenHome.NutritionTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            val viewModel: NutritionViewModel = hiltViewModel()
            NutritionScreen(
                viewModel,
                onCancelButtonClicked = { navController.navigateUp() }
            )
        }

        // Sleep tracking follows the same pattern, with an integer origin and up as its only exit.
        composable(
            route = ScreenHome.SleepTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            val viewModel: SleepTrackingViewModel = hiltViewModel()
            SleepTrackingScreen(viewModel, onCancelButtonClicked = { navController.navigateUp() })
        }

        // Allergy tracking is the only tracking screen with a forward link, which opens allergen
        // selection on top of it. Navigating up from there returns here.
        composable(
            route = ScreenHome.AllergyTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            val viewModel: AllergyTrackingViewModel = hiltViewModel()
            AllergyTrackingScreen(
                viewModel,
                onEditClicked = {
                    navController.navigate(ScreenHome.AllergenSelection.route)
                },
                onCancelButtonClicked = { navController.navigateUp() }
            )
        }

        // Allergen selection declares no arguments, so the plain route opens it. Any shared
        // selection state has to travel through the view models or other shared storage, not
        // through navigation arguments.
        composable(route = ScreenHome.AllergenSelection.route) {
            val viewModel: AllergenSelectionViewModel = hiltViewModel()
            AllergenSelectionScreen(viewModel, onNavigateUp = { navController.navigateUp() })
        }

        // Mood tracking uses the same origin contract and has only an up action.
        composable(
            route = ScreenHome.MoodTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            val viewModel: MoodTrackingViewModel = hiltViewModel()
            MoodTrackingScreen(viewModel, onCancelButtonClicked = { navController.navigateUp() })
        }

        // Reached through FeatureType.ATOPIC_DERMATIT. It declares the same integer origin
        // argument as the other tracking screens.
        composable(
            route = ScreenHome.DermatitisTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            val viewModel: DermatitisTrackingViewModel = hiltViewModel()
            DermatitisTrackingScreen(
                viewModel,
                onCancelButtonClicked = { navController.navigateUp() }
            )
        }

        // Exploration mode is opened from the landing page and has no arguments.
        composable(route = ScreenHome.Exploration.route) {
            val viewModel: ExplorationModeViewModel = hiltViewModel()
            ExplorationModeScreen(viewModel, onCloseClicked = { navController.navigateUp() })
        }

        // The study consent screen is opened from the landing page and returns with navigateUp.
        composable(route = ScreenHome.StudyConsent.route) {
            val viewModel: StudyConsentViewModel = hiltViewModel()
            StudyConsentScreen(viewModel, onDismiss = { navController.navigateUp() })
        }

        // This is a dialog destination, so the landing page stays underneath it on the back stack.
        // Turning off usePlatformDefaultWidth and decorFitsSystemWindows lets the content set its
        // own width and draw behind the system bars.
        dialog(
            route = ScreenHome.UpdateCycleTrackingSetting.route,
            dialogProperties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            // The dialog only shows fixed string resources. Its single action takes the user to
            // the profile's cycle tracking settings.
            HomeDialogScreen(
                titleRes = R.string.female_health_settings_hint_title,
                descriptionRes = R.string.female_health_settings_hint_description,
                buttonRes = R.string.general_continue_button,
                onDismiss = {
                    navController.navigate(ScreenProfile.SettingsCycleTracking.route) {
                        // The dialog is popped inclusively while the settings screen opens, so
                        // pressing back from settings returns to the landing page rather than to
                        // the hint.
                        popUpTo(ScreenHome.UpdateCycleTrackingSetting.route) {
                            inclusive = true
                        }
                    }
                },
            )
        }

        // Uses the same full-width, edge-to-edge dialog settings as the cycle-tracking hint, this
        // time leading to the address editor.
        dialog(
            route = ScreenHome.UpdateAddressInfo.route,
            dialogProperties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            // The dialog's button is the only way it leads to UpdateAddress. Any other dismissal
            // is left to the dialog's own handling.
            HomeDialogScreen(
                titleRes = R.string.address_settings_hint_title,
                descriptionRes = R.string.address_settings_hint_description,
                buttonRes = R.string.address_settings_hint_button,
                onDismiss = {
                    navController.navigate(ScreenHome.UpdateAddress.route) {
                        // Unlike the cycle-tracking hint, this pops up to and including the root
                        // graph's start destination. Every earlier entry is cleared, leaving
                        // UpdateAddress as the base of the back stack.
                        popUpTo(navController.graph.startDestinationId) {
                            inclusive = true
                        }
                    }
                },
            )
        }

        // The address editor can be reached from this dialog or from the interstitial. In both
        // cases it is entered with popUpTo, so what navigateUp returns to depends on the path
        // taken.
        composable(route = ScreenHome.UpdateAddress.route) {
            val viewModel: UpdateAddressViewModel = hiltViewModel()
            UpdateAddressScreen(viewModel, onDismissFlow = { navController.navigateUp() })
        }

        // The authorizationCode argument arrives as text and is passed to the view model through
        // its saved state. No code in this graph navigates to this route.
        composable(
            route = ScreenHome.FitbitConnectionResult.route,
            arguments = listOf(navArgument("authorizationCode") { type = NavType.StringType })
        ) {
            // The view model reads authorizationCode from its SavedStateHandle to handle the
            // Fitbit connection result.
            val viewModel: FitbitResultViewModel = hiltViewModel()
            // The trailing lambda pops this entry with popBackStack. Its Boolean result is
            // ignored, so nothing happens differently when the stack cannot be popped.
            FitbitResultScreen(viewModel) { navController.popBackStack() }
        }

    }
}

/*
 * Builds the nested navigation graph for the profile area: an overview screen, profile data,
 * support and legal screens, plus Wi-Fi setup destinations. Each destination gets its view model
 * from Hilt and receives click callbacks that either call the shared NavHostController or are
 * passed in by the caller. Several routes belong to other feature graphs, so they must exist in
 * the same host graph for those clicks to work. The UriHandler is used only by the support screen
 * to open links.
 */
// Registers the profile destinations on the graph and connects each screen
// to its navigation actions.
fun NavGraphBuilder.profileGraph(
    navController: NavHostController,
    uriHandler: UriHandler,
    onLogoutClicked: () -> Unit,
    onNavigateToBirthdaySetting: () -> Unit,
    onNavigateToHeightSetting: () -> Unit,
    onNavigateToWeightSetting: () -> Unit,
    onNavigateToAllergenSelection: () -> Unit,
) {
    // Navigating to this root route enters the nested graph and shows its start destination.
    val profileNavigationRoot = ScreenProfile.Root.route

    // The first argument is the start destination and the second is the graph's own route, so
    // navigating to Root lands on Overview.
    navigation(ScreenProfile.Overview.route, profileNavigationRoot) {
        // The Wi-Fi setup graph is given this nested builder, so its destinations are registered
        // under the profile root.
        wiFiSetUpGraph(navController)

        composable(ScreenProfile.Overview.route) {
            // hiltViewModel scopes the view model to this destination's back stack entry, so it
            // outlives recomposition while the entry stays on the back stack.
            val viewModel = hiltViewModel<ProfileViewModel>()

            // Keying remember on navController keeps each lambda the same object across
            // recompositions and rebuilds it only when the controller changes.
            val onProfileDataClick = remember(navController) {
                {
                    navController.navigate(ScreenProfile.ProfileData.route)
                }
            }
            val onClickProcess = remember(navController) {
                {
                    // NavController.navigate throws if this route is not in the host graph when
                    // the button is clicked.
                    navController.navigate(FirmwareUpdateNavigation.Process.route)
                }
            }
            val onClickCertificateUpdates = remember(navController) {
                {
                    navController.navigate(CertificateUpdateNavigation.Process.route)
                }
            }
            val onAchievementsCategoryClick = remember(navController) {
                {
                    navController.navigate(AchievementNavigation.Overview.route)
                }
            }
            val onClickSettings = remember(navController) {
                {
                    navController.navigate(ScreenProfile.Settings.route)
                }
            }
            val onClickSupport = remember(navController) {
                {
                    navController.navigate(ScreenProfile.Support.route)
                }
            }
            val onClickLegal = remember(navController) {
                {
                    navController.navigate(ScreenProfile.Legal.route)
                }
            }

            // Render Profile screen
            ProfileScreen(
                viewModel = viewModel,
                onNavigateToFirmwareUpdate = onClickProcess,
                onNavigateToAchievements = onAchievementsCategoryClick,
                onNavigateToSettings = onClickSettings,
                onNavigateToSupport = onClickSupport,
                onNavigateToLegal = onClickLegal,
                onLogoutClicked = onLogoutClicked,
            )
        }

        // Back from this screen returns to whichever entry opened it, normally Overview.
        composable(route = ScreenProfile.ProfileData.route) {
            val viewModel: ProfileDataViewModel = hiltViewModel()
            // The birthday, height, weight and allergen callbacks come from the caller, while
            // cycle tracking navigates here directly.
            ProfileDataScreen(
                viewModel = viewModel,
                onNavigateUp = remember(navController) {
                    { navController.navigateUp() }
                },
                onNavigateToBirthdaySetting = onNavigateToBirthdaySetting,
                onNavigateToHeightSetting = onNavigateToHeightSetting,
                onNavigateToWeightSetting = onNavigateToWeightSetting,
                onNavigateToAllergenSelection = onNavigateToAllergenSelection,
                onNavigateToFemaleHealth = remember(navController) {
                    { navController.navigate(ScreenProfile.SettingsCycleTracking.route) }
                },
            )
        }

        composable(route = ScreenProfile.Support.route) {
            val viewModel: SupportViewModel = hiltViewModel()
            // Links are opened through the platform UriHandler, not through navController.
            SupportScreen(
                viewModel = viewModel,
                onNavigateUp = remember(navController) { { navController.navigateUp() } },
                onOpenWebPage = remember(uriHandler) { { url: String -> uriHandler.openUri(url) } },
            )
        }

        composable(route = ScreenProfile.Legal.route) {
            val viewModel: LegalViewModel = hiltViewModel()
            // The legal screen has only a back action.
            LegalScreen(
                viewModel = viewModel,
                onNavigateUp = remember(navController) { { navController.navigateUp() } },
            )
        }
    }
}

/*
 * Registers the settings screens as one nested destination group on the host's back stack, and
 * gives each destination a ViewModel from Hilt. Each screen's callbacks are tied either to the
 * shared NavHostController, to move between routes, or to lambdas the caller passes in, for
 * effects outside navigation. Those effects are opening Skinly, reporting the measurement button
 * state and opening a URI. The function must be called inside a NavHost builder so that these
 * routes exist before any screen navigates to them.
 */
// Nested graph of all settings screens, starting at the settings overview.
fun NavGraphBuilder.settingsGraph(
    navController: NavHostController,
    uriHandler: UriHandler,
    onNavigateToSkinlyFor2: () -> Unit,
    onMeasurementButtonStateChanged: (Boolean) -> Unit,
) {
    // Navigating to the Settings route lands on startDestination, so the overview is the first
    // screen shown when the group is entered as a whole.
    navigation(
        startDestination = ScreenProfile.SettingsOverview.route,
        route = ScreenProfile.Settings.route,
    ) {
        // hiltViewModel takes this back stack entry as its owner, so the ViewModel lasts while the
        // entry is on the stack and is cleared once it is popped.
        composable(ScreenProfile.SettingsOverview.route) { backStackEntry ->
            val viewModel = hiltViewModel<SettingsMainViewModel>()
            // The WiFi route belongs to a different graph, so that graph must be registered on the
            // same NavHost, or navigate throws IllegalArgumentException. Skinly is not a route
            // here, so the caller's lambda handles it.
            SettingsMainScreen(
                viewModel = viewModel,
                onNavigateUp = { navController.navigateUp() },
                onNavigateToAccount = { navController.navigate(ScreenProfile.SettingsAccount.route) },
                onNavigateToTrackingFeatures = { navController.navigate(ScreenProfile.SettingsTrackingFeatures.route) },
                onNavigateToWiFiSetup = { navController.navigate(route = WiFiSetup.Step1.route) },
                onNavigateToTechInfo = { navController.navigate(ScreenProfile.SettingsTechnicalInfo.route) },
                onNavigateToSkinlyFor2 = { onNavigateToSkinlyFor2() }
            )
        }
        composable(ScreenProfile.SettingsAccount.route) { backStackEntry ->
            val viewModel = hiltViewModel<SettingsAccountViewModel>()
            // The delete-account destination is reached from this screen's callback and pushed on
            // top of the account entry.
            SettingsAccountScreen(
                viewModel = viewModel,
                onNavigateUp = { navController.navigateUp() },
                onNavigateToDeleteAccount = { navController.navigate(ScreenProfile.DeleteAccount.route) }
            )
        }
        composable(ScreenProfile.SettingsTrackingFeatures.route) { backStackEntry ->
            val viewModel = hiltViewModel<SettingsTrackingViewModel>()
            // Both sub-settings routes pushed here are declared later in this same nested graph.
            SettingsTrackingScreen(
                viewModel = viewModel,
                onNavigateUp = { navController.navigateUp() },
                onNavigateToOvulationTracking = { navController.navigate(ScreenProfile.SettingsOvulation.route) },
                onNavigateToAllergens = { navController.navigate(ScreenProfile.SettingsAllergens.route) }
            )
        }
        composable(ScreenProfile.SettingsTechnicalInfo.route) { backStackEntry ->
            val viewModel = hiltViewModel<TechnicalInformationViewModel>()
            // The Boolean passes straight through to the caller, so this graph keeps no
            // measurement state of its own.
            TechnicalInformationScreen(
                viewModel = viewModel,
                onNavigateUp = { navController.navigateUp() },
                onMeasurementButtonStateChanged = {
                    onMeasurementButtonStateChanged(it)
                }
            )
        }
        // The SettingsOvulation route shows the cycle tracking settings screen.
        composable(ScreenProfile.SettingsOvulation.route) {
            val viewModel = hiltViewModel<CycleTrackingSettingsViewModel>()
            CycleTrackingSettingsScreen(
                viewModel = viewModel,
                onDismiss = { navController.navigateUp() }
            )
        }
        composable(ScreenProfile.SettingsAllergens.route) {
            val viewModel = hiltViewModel<AllergenSelectionViewModel>()
            AllergenSelectionScreen(
                viewModel = viewModel,
                onNavigateUp = { navController.navigateUp() }
            )
        }
        composable(ScreenProfile.DeleteAccount.route) {
            val viewModel = hiltViewModel<DeleteAccountViewModel>()
            // This screen goes back with popBackStack, which removes the top entry directly, while
            // most other screens here call navigateUp. openUri hands the string to the Compose
            // UriHandler, which opens it outside the navigation graph.
            DeleteAccountScreen(
                viewModel = viewModel,
                onDismiss = { navController.popBackStack() },
                onSupportLinkClicked = { urlString ->
                    uriHandler.openUri(urlString)
                }
            )
        }
        // This route shows the same screen as SettingsOvulation. Because each route has its own
        // back stack entry, each gets a separate CycleTrackingSettingsViewModel instance, and the
        // two share no ViewModel state.
        composable(ScreenProfile.SettingsCycleTracking.route) {
            val viewModel = hiltViewModel<CycleTrackingSettingsViewModel>()
            CycleTrackingSettingsScreen(
                viewModel = viewModel,
                onDismiss = { navController.popBackStack() }
            )
        }
    }
}
