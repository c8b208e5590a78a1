/*
 * Builds the app's navigation graph: a NavHost that starts at the first bar item's route, with
 * three top-level tab screens and a nested profile graph that holds achievements, settings,
 * support and legal. Moves inside the graph use navController.navigate with literal string routes.
 * Firmware update, Wi-Fi setup, SkinlyFor2 and logout leave the graph through caller callbacks
 * instead. Several detail screens are full-screen dialog destinations rather than composables.
 */
package com.welvovia.claire.feature.main.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navigation
import com.welvovia.claire.feature.calendars.CalendarContainer
import com.welvovia.claire.feature.home.HomeContainer
import com.welvovia.claire.feature.skinstatus.SkinStatusContainer

/**
 * navBarItems must not be empty, because first() throws on an empty list. onShowBottomNavigation
 * goes to the three tab containers, while onMeasurementButtonStateChanged reaches only TechInfo.
 */
@Composable
fun Navigation(
    navBarItems: List<NavigationItem>,
    navController: NavHostController,
    onMeasurementButtonStateChanged: (resumed: Boolean) -> Unit,
    onShowBottomNavigation: (showBottomNavigation: Boolean) -> Unit,
    onLogoutClicked: () -> Unit,
    onNavigateToFirmwareUpdate: () -> Unit,
    onNavigateToWiFiSetup: () -> Unit,
    onNavigateToSkinlyFor2: () -> Unit,
) {
    // Read once in this composable scope and shared by DeleteAccount and Support, so both use the
    // same handler.
    val uriHandler = LocalUriHandler.current

    // The first item's route becomes the start destination, so it should match one of the routes
    // registered below.
    NavHost(navController, startDestination = navBarItems.first().route) {
        composable(NavigationItem.Home.route) {
            HomeContainer(onShowBottomNavigation)
        }
        composable(NavigationItem.SkinStatus.route) {
            SkinStatusContainer(onShowBottomNavigation)
        }
        composable(NavigationItem.Calendar.route) {
            CalendarContainer(onShowBottomNavigation)
        }
        // NavigationItem.Profile.route names a nested graph, not a screen, so navigating to it
        // opens its start destination, "profile/overview".
        navigation(
            startDestination = "profile/overview",
            route = NavigationItem.Profile.route
        ) {
            composable("profile/overview") {
                // Firmware update and logout call back out of the graph, while the other four
                // buttons navigate by route. For example, "profile/achievements" lands on
                // "profile/achievements/overview".
                ProfileOverview(
                    onFirmwareUpdateClicked = { onNavigateToFirmwareUpdate() },
                    onAchievementsClicked = { navController.navigate("profile/achievements") },
                    onSettingsClicked = { navController.navigate("profile/settings") },
                    onSupportClicked = { navController.navigate("profile/support") },
                    onLegalClicked = { navController.navigate("profile/legal") },
                    onLogoutClicked = { onLogoutClicked() }
                )
            }
            navigation(
                startDestination = "profile/achievements/overview",
                route = "profile/achievements"
            ) {
                composable("profile/achievements/overview") {
                    AchievementsOverview(navController)
                }
                // achievementId is a path argument, so navigating to "profile/achievement/7" fills
                // it with 7. The singular "achievement" prefix differs from the graph route, so
                // callers must use this exact literal. usePlatformDefaultWidth = false drops the
                // platform's default dialog width, and decorFitsSystemWindows = false lets the
                // content draw under the system bars.
                dialog(
                    route = "profile/achievement/{achievementId}",
                    dialogProperties = DialogProperties(
                        usePlatformDefaultWidth = false,
                        decorFitsSystemWindows = false
                    )
                ) {
                    AchievementDetail(navController)
                }
            }
            navigation(
                startDestination = "profile/settings/overview",
                route = "profile/settings"
            ) {
                composable("profile/settings/overview") {
                    // Receives both external callbacks for flows outside this graph, plus the
                    // controller for in-graph routes.
                    SettingsOverview(
                        onNavigateToWiFiSetup = onNavigateToWiFiSetup,
                        onNavigateToSkinlyFor2 = onNavigateToSkinlyFor2,
                        navController = navController
                    )
                }
                composable("profile/settings/account") {
                    AccountSettings(navController)
                }
                composable("profile/settings/trackingFeatures") {
                    TrackingFeatures(navController)
                }
                composable("profile/settings/techInfo") {
                    TechInfo(
                        onMeasurementButtonStateChanged = onMeasurementButtonStateChanged,
                        navController = navController
                    )
                }

                // As a dialog destination, ovulation tracking appears over the current screen,
                // which stays in the back stack beneath it.
                dialog(
                    route = "profile/settings/trackingFeatures/ovulation",
                    dialogProperties = DialogProperties(
                        usePlatformDefaultWidth = false,
                        decorFitsSystemWindows = false
                    )
                ) {
                    OvulationTracking(navController)
                }

                dialog(
                    route = "profile/settings/trackingFeatures/allergens",
                    dialogProperties = DialogProperties(
                        usePlatformDefaultWidth = false,
                        decorFitsSystemWindows = false
                    )
                ) {
                    AllergensTracking(navController)
                }

                // Account deletion is also a dialog and gets the shared uriHandler along with the
                // controller.
                dialog(
                    route = "profile/settings/account/deleteAccount",
                    dialogProperties = DialogProperties(
                        usePlatformDefaultWidth = false,
                        decorFitsSystemWindows = false
                    )
                ) {
                    DeleteAccount(navController, uriHandler)
                }
            }
            // Support and legal are plain screens directly in the profile graph, not nested graphs
            // of their own.
            composable("profile/support") {
                Support(navController, uriHandler)
            }
            composable("profile/legal") {
                Legal(navController)
            }
        }
    }
}
