/*
 * Supplies the content lambda for the intro step of the device registration navigation graph. It
 * passes the caller's view model and navigation callbacks into the intro screen. Closing goes
 * through handleDismiss with the caller's dismiss callback. Continuing pushes the location route.
 */
package com.welvovia.claire.feature.main

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welvovia.claire.feature.registerdevice.RegisterDeviceIntroScreen
import com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel

@Composable
fun DeviceRegistrationIntroDestination(
    viewModel: RegisterDeviceSharedViewModel,
    navController: NavHostController,
    onDismissFlow: () -> Unit,
): @Composable() AnimatedContentScope.(NavBackStackEntry) -> Unit {
    return { it ->
        // Back presses are swallowed on the intro screen.
        BackHandler(true) {}
        // With system back consumed, the close and continue callbacks below are the only exits
        // this destination wires up.
        RegisterDeviceIntroScreen(
            viewModel = viewModel,
            onCloseClicked = {
                navController.handleDismiss(onDismissFlow)
            },
            onNavigateToLocation = {
                navController.navigate("deviceRegistration/location")
            },
        )
    }
}
