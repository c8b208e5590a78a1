/*
 * Registers a nested navigation graph for the firmware update flow: a dialog that announces the
 * update, a screen that runs it, and a screen shown when a step fails. Each destination gets its
 * own Hilt view model and hands lambdas to its screen, so the screens never use the controller
 * directly. Dismissing from any destination pops the whole graph off the back stack.
 */
package com.welvovia.claire.feature.firmwareupdate.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import com.welvovia.claire.data.device.models.FirmwareUpdateStep
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableScreen
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateFailedViewModel
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateFailureScreen
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateScreen
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel

fun NavGraphBuilder.firmwareUpdateGraph(
  navController: NavHostController,
) {
  navigation(
    route = FirmwareUpdateNavigation.Root.route,
    startDestination = FirmwareUpdateNavigation.Inform.route,
  ) {
    // Inform is the graph's start destination and is shown as a dialog window over the previous
    // destination.
    dialog(FirmwareUpdateNavigation.Inform.route) {
      val viewModel = hiltViewModel<FirmwareUpdateAvailableViewModel>()

      val onProcess = {
        navController.navigate(FirmwareUpdateNavigation.Process.route)
      }

      val onDismiss = {
        handleDismiss(navController)
      }

      FirmwareUpdateAvailableScreen(
        viewModel = viewModel,
        onStartUpdate = onProcess,
        onDismissFlow = onDismiss,
      )
    }

    composable(FirmwareUpdateNavigation.Process.route) {
      val viewModel = hiltViewModel<FirmwareUpdateViewModel>()

      // Fills the {updateStep} placeholder with the enum constant's name, so a step named S gives
      // the route "firmware_update/failure/S".
      val onFailure = { updateStep: FirmwareUpdateStep ->
        val safeRoute = FirmwareUpdateNavigation.Failure.route
          .replace("{updateStep}", updateStep.name)
        navController.navigate(safeRoute)
      }

      val onDismiss = {
        handleDismiss(navController)
      }

      FirmwareUpdateScreen(
        viewModel = viewModel,
        onUpdateError = onFailure,
        onDismiss = onDismiss
      )
    }

    composable(FirmwareUpdateNavigation.Failure.route) { backStackEntry ->
      val viewModel = hiltViewModel<FirmwareUpdateFailedViewModel>()
      // The argument stays a raw string and is not turned back into a FirmwareUpdateStep; it is
      // null if arguments are absent.
      val rawStep = backStackEntry.arguments?.getString("updateStep")

      // navigateUp pops the failure entry, which returns to the Process destination that pushed
      // it.
      val onTryAgain: () -> Unit = {
        navController.navigateUp()
      }

      val onDismiss = {
        handleDismiss(navController)
      }

      FirmwareUpdateFailureScreen(
        viewModel = viewModel,
        updateStepString = rawStep,
        onRetry = onTryAgain,
        onDismiss = onDismiss,
      )
    }
  }
}

private fun handleDismiss(navController: NavHostController) {
  // inclusive = true removes Root as well, leaving the back stack as it was before the flow
  // started.
  navController.popBackStack(FirmwareUpdateNavigation.Root.route, true)
}
