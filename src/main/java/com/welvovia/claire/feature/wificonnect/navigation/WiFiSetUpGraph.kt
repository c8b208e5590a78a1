/*
 * Registers a nested navigation graph for a three-screen Wi-Fi setup flow: a connection screen, a
 * QR code screen and a result screen, entered at the first step. Each destination looks up the
 * graph's root back stack entry and asks Hilt for the view model scoped to it, so all three
 * screens share one instance and its state. Forward actions push the next route, while the dismiss
 * actions pop back to the first step, keeping or removing it.
 */
package com.welvovia.claire.feature.wificonnect.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.welvovia.claire.feature.wificonnect.WiFiConnectionResultScreen
import com.welvovia.claire.feature.wificonnect.WiFiConnectionScreen
import com.welvovia.claire.feature.wificonnect.WiFiConnectionSharedViewModel
import com.welvovia.claire.feature.wificonnect.WiFiQRCodeScreen

// Pops back to the first setup step; with inclusive set, the first step is removed as well.
private fun handleDismiss(
    controller: NavHostController,
    inclusive: Boolean,
) {
    // The third argument (saveState = false) discards the state of the popped entries instead of
    // saving it for a later restore.
    controller.popBackStack(WiFiSetup.Step1.route, inclusive, false)
}

fun NavGraphBuilder.wiFiSetUpGraph(navController: NavHostController) {
    // Navigating to the Root route opens this graph at Step1.
    navigation(
        startDestination = WiFiSetup.Step1.route,
        route = WiFiSetup.Root.route,
    ) {
        composable(WiFiSetup.Step1.route) {
            // The root entry outlives each step's own entry, so the view model keeps its data
            // while moving between steps.
            val backStackEntry = setUpWiFiRootEntry(it, navController)
            val obj: WiFiConnectionSharedViewModel = hiltViewModel(backStackEntry)
            WiFiConnectionScreen(
                viewModel = obj,
                onDismiss = { navController.popBackStack() },
                onPasswordConfirm = { navController.navigate(WiFiSetup.Step2.route) },
            )
        }

        composable(WiFiSetup.Step2.route) {
            val backStackEntry = setUpWiFiRootEntry(it, navController)
            val obj: WiFiConnectionSharedViewModel = hiltViewModel(backStackEntry)
            WiFiQRCodeScreen(
                viewModel = obj,
                onNavigateUp = { navController.navigateUp() },
                onDismiss = { handleDismiss(navController, true) },
                onNavigateToConnectionResult = { navController.navigate(WiFiSetup.ConnectionResult.route) },
            )
        }

        composable(WiFiSetup.ConnectionResult.route) {
            val backStackEntry = setUpWiFiRootEntry(it, navController)
            val obj: WiFiConnectionSharedViewModel = hiltViewModel(backStackEntry)
            WiFiConnectionResultScreen(
                viewModel = obj,
                onNavigateUp = { handleDismiss(navController, false) },
                onDismiss = { handleDismiss(navController, true) },
            )
        }
    }
}

// Shares the view model across the setup steps by scoping it to the graph's root entry.
@Composable
private fun setUpWiFiRootEntry(
    entry: NavBackStackEntry,
    controller: NavHostController,
): NavBackStackEntry = remember(entry) {
    // getBackStackEntry throws if the route is not on the back stack; it is always there while a
    // step of this graph is shown.
    controller.getBackStackEntry(WiFiSetup.Root.route)
}
