/*
 * Shows the register-device entry screen for a navigation destination and connects its back, close
 * and continue callbacks to small action classes. The view model, controller and dismiss callback
 * are held here so each render can build those actions.
 */
package com.welvovia.claire.feature.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welvovia.claire.feature.registerdevice.RegisterDeviceEntryScreen
import com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel

internal class RegisterDeviceScreenContent(
    private val viewModel: RegisterDeviceSharedViewModel,
    private val navController: NavHostController,
    private val onDismissFlow: () -> Unit
) {
    /**
     * Nothing here is remembered, so each recomposition creates new action objects. Continue leads
     * to the confirmation route, and close defers to the shared dismiss handling.
     */
    @Composable
    fun AnimatedContentScope.render(entry: NavBackStackEntry) {
        RegisterDeviceEntryScreen(
            viewModel = viewModel,
            onNavigateUp = RegisterDeviceNavigateUp(navController),
            onCloseClicked = RegisterDeviceDismiss(navController, onDismissFlow),
            onNavigateToConfirmation = RegisterDeviceToConfirmation(navController)
        )
    }
}
