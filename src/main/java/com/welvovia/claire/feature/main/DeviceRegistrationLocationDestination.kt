/*
 * Supplies the content lambda for the location step of device registration. It passes the caller's
 * view model and three navigation callbacks to the location screen. Unlike the intro step, it
 * installs no back handler, so system back is left to the navigation host.
 */
package com.welvovia.claire.feature.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welvovia.claire.feature.registerdevice.RegisterDeviceLocationScreen
import com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel

@Composable
fun DeviceRegistrationLocationDestination(
    viewModel: RegisterDeviceSharedViewModel,
    navController: NavHostController,
    onDismissFlow: () -> Unit,
): @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) {
    return { it ->
        RegisterDeviceLocationScreen(
            viewModel = viewModel,
            onNavigateUp = {
                navController.navigateUp()
            },
            onCloseClicked = {
                navController.handleDismiss(onDismissFlow)
            },
            onNavigateToNumberEntry = {
                navController.navigate("deviceRegistration/numberEntry")
            },
        )
    }
}
