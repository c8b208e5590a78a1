/*
 * Shows the registration confirmation step and connects its back, close and success callbacks to
 * action classes built from the controller. It takes a RegisterDeviceSharedViewModel, as the entry
 * step does, and passes it straight to the screen.
 */
package com.welvovia.claire.feature.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welvovia.claire.feature.registerdevice.RegisterDeviceConfirmationScreen
import com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel

internal class RegistrationConfirmationContent(
    private val viewModel: RegisterDeviceSharedViewModel,
    private val navController: NavHostController,
    private val onDismissFlow: () -> Unit
) {
    /**
     * Each call creates fresh action objects because none are remembered. Success moves forward to
     * the registrationSuccess route, and close runs the same dismiss handling as the entry step.
     */
    @Composable
    fun AnimatedContentScope.render(entry: NavBackStackEntry) {
        RegisterDeviceConfirmationScreen(
            viewModel = viewModel,
            onNavigateUp = RegistrationConfirmationNavigateUp(navController),
            onCloseClicked = RegistrationConfirmationDismiss(navController, onDismissFlow),
            onRegistrationSuccess = RegistrationConfirmationToSuccess(navController)
        )
    }
}
