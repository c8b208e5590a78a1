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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.welvovia.claire.activities.LocalAnalyticsState
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.data.user.models.OnboardingState
import com.welvovia.claire.feature.achievements.navigation.AchievementNavigation
import com.welvovia.claire.feature.achievements.navigation.achievementsGraph
import com.welvovia.claire.feature.firmwareupdate.navigation.certificateUpdateGraph
import com.welvovia.claire.feature.firmwareupdate.navigation.CertificateUpdateNavigation
import com.welvovia.claire.feature.firmwareupdate.navigation.firmwareUpdateGraph
import com.welvovia.claire.feature.firmwareupdate.navigation.FirmwareUpdateNavigation
import com.welvovia.claire.feature.onboarding.navigation.onboardingGraph
import com.welvovia.claire.feature.onboarding.navigation.OnboardingNavItem
import com.welvovia.claire.feature.registerdevice.navigation.DeviceRegistrationNavigation
import com.welvovia.claire.feature.registerdevice.navigation.deviceRegistrationGraph
import com.welvovia.claire.feature.skinstatus.navigation.SkinParametersOrigin
import com.welvovia.claire.feature.skinstatus.navigation.skinStatusGraph
import com.welvovia.claire.feature.skinstatus.navigation.SkinStatusNavigation
import com.welvovia.claire.feature.wificonnect.navigation.WiFiSetup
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
                analytics?.trackEvent(AnalyticsEvent.ScreenView(destinationRoute))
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
    navController.addOnDestinationChangedListener(onDestinationchangedListener)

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
                    navGraphBuilder = this,
                    navController = navController,
                    openAchievementList = {
                        navController.navigate(AchievementNavigation.New.route)
                    },
                    openProductDetails = { productID ->
                        navController.switchTabs(
                            SkinStatusNavigation.SkinParameters.destination(
                                productID,
                                origin = SkinParametersOrigin.HOME
                            )
                        )
                    },
                    navigateToFirmwareUpdate = {
                        navController.navigate(FirmwareUpdateNavigation.Inform.route)
                    },
                    navigateToCertificateUpdate = {
                        navController.navigate(CertificateUpdateNavigation.Inform.route)
                    },
                    openMeasurementsAdvice = {
                        navController.switchTabs(SkinStatusNavigation.Main.destination(it))
                    }
                )

                // Skin status
                skinStatusGraph(this, navController = navController)

                // Calendar
                calendarGraph(this, navController)

                // Profile
                profileGraph(
                    this,
                    navController,
                    uriHandler = uriHandler,
                    onNavigateToLogin = onLogoutClicked,
                    navigateToEditBirthday = {
                        navController.navigate(OnboardingNavItem.Birthday.route)
                    },
                    navigateToEditHeight = {
                        navController.navigate(OnboardingNavItem.Height.route)
                    },
                    navigateToEditWeight = {
                        navController.navigate(OnboardingNavItem.Weight.route)
                    },
                    navigateToEditAllergens = { navController.navigate(
                        ScreenHome.AllergenSelection.route) }
                )

                // Achievements
                achievementsGraph(this, navController)

                // Custom product
                customProductGraph(this, navController)

                // Settings
                settingsGraph(
                    this,
                    navController,
                    uriHandler = uriHandler,
                    onDeleteAccountFlowFinished = {
                        navController.navigate(OnboardingNavItem.GuestUserInfo.route)
                    },
                    onMeasurementButtonStateChanged
                )

                // Device Registration
                deviceRegistrationGraph(this, navController) {
                    // When the device registration flow finishes, the user is sent straight to the
                    // first WiFi setup step.
                    navController.navigate(WiFiSetup.Step1.route)
                }

                // Tape Measurement
                measurementGraph(this, navController)

                // Firmware update
                firmwareUpdateGraph(this, navController)
                // Certificate updates share the firmware update feature but register their own
                // graph, which the home graph's navigateToCertificateUpdate callback opens.
                certificateUpdateGraph(this, navController)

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
