/*
 * Builds the nested device-registration flow: intro, location, number entry, confirmation and
 * success, shown in that order. Each step before success takes the same
 * RegisterDeviceSharedViewModel, scoped to the nested graph's root back-stack entry, so values
 * entered on one screen are still there on the next. Forward buttons push the next route. Back
 * buttons go up one step. Close buttons go through handleDismiss, and so does Done on the success
 * screen.
 */
package com.welvovia.claire.feature.registerdevice.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.welvovia.claire.feature.registerdevice.RegisterDeviceConfirmationScreen
import com.welvovia.claire.feature.registerdevice.RegisterDeviceEntryScreen
import com.welvovia.claire.feature.registerdevice.RegisterDeviceIntroScreen
import com.welvovia.claire.feature.registerdevice.RegisterDeviceLocationScreen
import com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel
import com.welvovia.claire.feature.registerdevice.RegisterDeviceSuccessScreen

/**
 * Pops Intro, the start destination, with inclusive set to true, so Intro and every step pushed
 * above it leave the stack. If Intro is not on the stack, popBackStack returns false and nothing
 * changes.
 */
private fun handleDismiss(controller: NavHostController) {
    controller.popBackStack(DeviceRegistrationNavigation.Intro.route, true)
}

fun NavGraphBuilder.deviceRegistrationGraph(
    navController: NavHostController,
    onNavigateToWiFiSetup: () -> Unit
) {
    // The Root route named here is the entry that registerDeviceRootEntry looks up, so the two
    // must keep the same value.
    navigation(
        startDestination = DeviceRegistrationNavigation.Intro.route,
        route = DeviceRegistrationNavigation.Root.route
    ) {
        composable(route = DeviceRegistrationNavigation.Intro.route) { backStackEntry ->
            val root = registerDeviceRootEntry(backStackEntry, navController)
            // Passing the root entry rather than backStackEntry gives every step the same view
            // model instance. A screen-scoped model would lose the earlier steps' input.
            val vm: RegisterDeviceSharedViewModel = hiltViewModel(root)
            RegisterDeviceIntroScreen(
                viewModel = vm,
                onCloseClicked = remember(navController) { { handleDismiss(navController) } },
                onNavigateToLocation = remember(navController) { { navController.navigate(DeviceRegistrationNavigation.Location.route) } }
            )
        }

        // Location
        composable(route = DeviceRegistrationNavigation.Location.route) { backStackEntry ->
            val root = registerDeviceRootEntry(backStackEntry, navController)
            val vm: RegisterDeviceSharedViewModel = hiltViewModel(root)
            RegisterDeviceLocationScreen(
                viewModel = vm,
                onNavigateUp = remember(navController) { { navController.navigateUp() } },
                onCloseClicked = remember(navController) { { handleDismiss(navController) } },
                onNavigateToNumberEntry = remember(navController) { { navController.navigate(DeviceRegistrationNavigation.NumberEntry.route) } }
            )
        }

        // Number entry
        composable(route = DeviceRegistrationNavigation.NumberEntry.route) { backStackEntry ->
            val root = registerDeviceRootEntry(backStackEntry, navController)
            val vm: RegisterDeviceSharedViewModel = hiltViewModel(root)
            RegisterDeviceEntryScreen(
                viewModel = vm,
                onNavigateUp = remember(navController) { { navController.navigateUp() } },
                onCloseClicked = remember(navController) { { handleDismiss(navController) } },
                onNavigateToConfirmation = remember(navController) { { navController.navigate(DeviceRegistrationNavigation.Confirmation.route) } }
            )
        }

        // Confirmation
        composable(route = DeviceRegistrationNavigation.Confirmation.route) { backStackEntry ->
            val root = registerDeviceRootEntry(backStackEntry, navController)
            val vm: RegisterDeviceSharedViewModel = hiltViewModel(root)
            RegisterDeviceConfirmationScreen(
                viewModel = vm,
                onNavigateUp = remember(navController) { { navController.navigateUp() } },
                onCloseClicked = remember(navController) { { handleDismiss(navController) } },
                onRegistrationSuccess = remember(navController) { { navController.navigate(DeviceRegistrationNavigation.Success.route) } }
            )
        }

        // Success
        composable(route = DeviceRegistrationNavigation.Success.route) {
            // Success takes no view model, so the shared model is not read here.
            RegisterDeviceSuccessScreen(
                onContinueClicked = remember(navController, onNavigateToWiFiSetup) {
                    {
                        // The flow is popped before the callback runs. Any navigation that
                        // onNavigateToWiFiSetup performs then starts from the stack without the
                        // registration steps on it.
                        handleDismiss(navController)
                        onNavigateToWiFiSetup()
                    }
                }
            )
        }
    }
}

// The shared view model is scoped to the graph's root entry so all steps use the same instance.
@Composable
private fun registerDeviceRootEntry(entry: NavBackStackEntry, controller: NavHostController): NavBackStackEntry {
    // Keyed on entry, so the lookup runs once per step entry rather than on every recomposition.
    // getBackStackEntry throws if the Root route is not on the back stack.
    return remember(entry) {
        controller.getBackStackEntry(DeviceRegistrationNavigation.Root.route)
    }
}
