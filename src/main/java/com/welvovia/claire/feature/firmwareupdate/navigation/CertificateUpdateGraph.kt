/*
 * Builds the nested navigation graph for the certificate update flow, made of an inform screen, a
 * process screen and a failure screen, each with a Hilt view model scoped to its own back stack
 * entry. The user moves from Inform to Process when starting the update, Process puts the failing
 * step's name into the Failure route, and Try again steps back to Process. Every dismiss callback
 * goes through handleDismiss, which clears the flow off the back stack.
 */
package com.welvovia.claire.feature.firmwareupdate.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.welvovia.claire.data.device.models.CertificateUpdateError
import com.welvovia.claire.feature.firmwareupdate.CertificateUpdateScreen
import com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableScreen
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateFailedViewModel
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateFailureScreen

/**
 * Pops every entry down to and including the one with CertificateUpdateNavigation.Root's route, so a
 * single dismiss leaves the whole flow.
 */
private fun NavHostController.handleDismiss() {
    this.popBackStack(CertificateUpdateNavigation.Root.route, inclusive = true)
}

fun NavGraphBuilder.certificateUpdateGraph(navController: NavHostController) {
    navigation(
        startDestination = CertificateUpdateNavigation.Inform.route,
        route = CertificateUpdateNavigation.Root.route
    ) {
        // Inform is the start destination, so navigating to the Root route lands here.
        composable(CertificateUpdateNavigation.Inform.route) {
            val viewModel = hiltViewModel<FirmwareUpdateAvailableViewModel>()
            FirmwareUpdateAvailableScreen(
                viewModel = viewModel,
                onStartUpdate = {
                    navController.navigate(CertificateUpdateNavigation.Process.route)
                },
                onDismissFlow = { navController.handleDismiss() }
            )
        }

        composable(CertificateUpdateNavigation.Process.route) {
            val viewModel = hiltViewModel<CertificateUpdateViewModel>()
            CertificateUpdateScreen(
                viewModel = viewModel,
                onUpdateError = { updateStep: CertificateUpdateError ->
                    navController.navigate(CertificateUpdateNavigation.Failure.route.replace("{updateStep}", updateStep.name))
                },
                onDismiss = { navController.handleDismiss() }
            )
        }

        composable(CertificateUpdateNavigation.Failure.route) { navBackStackEntry ->
            val viewModel = hiltViewModel<FirmwareUpdateFailedViewModel>()
            // No navArgument is declared, so the argument is read as a plain string and is null if
            // it is absent.
            val updateStep = navBackStackEntry.arguments?.getString("updateStep")
            FirmwareUpdateFailureScreen(
                viewModel = viewModel,
                updateStepString = updateStep,
                onRetry = { navController.navigateUp() },
                onDismiss = { navController.handleDismiss() }
            )
        }
    }
}
