/*
 * Registers the settings screens as one nested destination group on the host's back stack, and
 * gives each destination a ViewModel from Hilt. Each screen's callbacks are tied either to the
 * shared NavHostController, to move between routes, or to lambdas the caller passes in, for
 * effects outside navigation. Those effects are opening Skinly, reporting the measurement button
 * state and opening a URI. The function must be called inside a NavHost builder so that these
 * routes exist before any screen navigates to them.
 */
package com.welvovia.claire.ui.main.navigation

import androidx.compose.ui.platform.UriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.welvovia.claire.feature.deleteaccount.DeleteAccountScreen
import com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel
import com.welvovia.claire.feature.settings.CycleTrackingSettingsScreen
import com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel
import com.welvovia.claire.feature.settings.SettingsAccountScreen
import com.welvovia.claire.feature.settings.SettingsAccountViewModel
import com.welvovia.claire.feature.settings.SettingsMainScreen
import com.welvovia.claire.feature.settings.SettingsMainViewModel
import com.welvovia.claire.feature.settings.SettingsTrackingScreen
import com.welvovia.claire.feature.settings.SettingsTrackingViewModel
import com.welvovia.claire.feature.settings.TechnicalInformationScreen
import com.welvovia.claire.feature.settings.TechnicalInformationViewModel
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionScreen
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel
import com.welvovia.claire.feature.wificonnect.navigation.WiFiSetup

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
                onBack = { navController.navigateUp() },
                onNavigateToAccount = { navController.navigate(ScreenProfile.SettingsAccount.route) },
                onNavigateToTrackingFeatures = { navController.navigate(ScreenProfile.SettingsTrackingFeatures.route) },
                onNavigateToWiFiSetup = { navController.navigate(route = WiFiSetup.Step1.route) },
                onNavigateToTechnicalInfo = { navController.navigate(ScreenProfile.SettingsTechnicalInfo.route) },
                onNavigateToSkinly = { onNavigateToSkinlyFor2() }
            )
        }
        composable(ScreenProfile.SettingsAccount.route) { backStackEntry ->
            val viewModel = hiltViewModel<SettingsAccountViewModel>()
            // The delete-account destination is reached from this screen's callback and pushed on
            // top of the account entry.
            SettingsAccountScreen(
                viewModel = viewModel,
                onBack = { navController.navigateUp() },
                onNavigateToDeleteAccount = { navController.navigate(ScreenProfile.DeleteAccount.route) }
            )
        }
        composable(ScreenProfile.SettingsTrackingFeatures.route) { backStackEntry ->
            val viewModel = hiltViewModel<SettingsTrackingViewModel>()
            // Both sub-settings routes pushed here are declared later in this same nested graph.
            SettingsTrackingScreen(
                viewModel = viewModel,
                onBack = { navController.navigateUp() },
                onNavigateToCycleSettings = { navController.navigate(ScreenProfile.SettingsOvulation.route) },
                onNavigateToAllergySettings = { navController.navigate(ScreenProfile.SettingsAllergens.route) }
            )
        }
        composable(ScreenProfile.SettingsTechnicalInfo.route) { backStackEntry ->
            val viewModel = hiltViewModel<TechnicalInformationViewModel>()
            // The Boolean passes straight through to the caller, so this graph keeps no
            // measurement state of its own.
            TechnicalInformationScreen(
                viewModel = viewModel,
                onBack = { navController.navigateUp() },
                onMeasurementStateChanged = {
                    onMeasurementButtonStateChanged(it)
                }
            )
        }
        // The SettingsOvulation route shows the cycle tracking settings screen.
        composable(ScreenProfile.SettingsOvulation.route) {
            val viewModel = hiltViewModel<CycleTrackingSettingsViewModel>()
            CycleTrackingSettingsScreen(
                viewModel = viewModel,
                onBack = { navController.navigateUp() }
            )
        }
        composable(ScreenProfile.SettingsAllergens.route) {
            val viewModel = hiltViewModel<AllergenSelectionViewModel>()
            AllergenSelectionScreen(
                viewModel = viewModel,
                onBack = { navController.navigateUp() }
            )
        }
        composable(ScreenProfile.DeleteAccount.route) {
            val viewModel = hiltViewModel<DeleteAccountViewModel>()
            // This screen goes back with popBackStack, which removes the top entry directly, while
            // most other screens here call navigateUp. openUri hands the string to the Compose
            // UriHandler, which opens it outside the navigation graph.
            DeleteAccountScreen(
                viewModel = viewModel,
                onBack = { navController.popBackStack() },
                openUri = { urlString ->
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
                onBack = { navController.popBackStack() }
            )
        }
    }
}
