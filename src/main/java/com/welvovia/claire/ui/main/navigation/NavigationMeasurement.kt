/*
 * Builds the nested navigation graph for the measurement flow. The flow runs from a routine start
 * screen through optional selfie steps to the measuring screen, then through a chain of tracking
 * screens chosen by the measurement result. It ends with a routine quiz and video, or goes
 * straight to the completed screen. The setup and measuring screens share one MeasuringViewModel,
 * scoped to the graph's root back-stack entry through measurementRootEntry. After measuring, the
 * pending tracking types sit in local variables captured by the destination lambdas, and
 * determineNextTracking takes one entry per step to pick the next route. Dismissing from any
 * screen pops the whole graph through handleDismiss.
 */
package com.welvovia.claire.ui.main.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.getYmdFormat
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.core.views.collectAsStateWithLifecycle
import com.welvovia.claire.feature.measurement.MeasurementCompletedScreen
import com.welvovia.claire.feature.measurement.MeasuringScreen
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.feature.measurement.failure.MeasurementFailureScreen
import com.welvovia.claire.feature.measurement.failure.MeasurementFailureViewModel
import com.welvovia.claire.feature.measurement.measurementsteps.MeasurementStepsScreen
import com.welvovia.claire.feature.measurement.models.MeasurementFailureType
import com.welvovia.claire.feature.measurement.routine.RoutineScreen
import com.welvovia.claire.feature.measurement.routine.RoutineViewModel
import com.welvovia.claire.feature.measurement.routinequiz.RoutineQuizScreen
import com.welvovia.claire.feature.measurement.routinequiz.RoutineQuizViewModel
import com.welvovia.claire.feature.measurement.routinequiz.RoutineVideoScreen
import com.welvovia.claire.feature.measurement.routinequiz.RoutineVideoViewModel
import com.welvovia.claire.feature.measurement.selfie.CreateSelfieScreen
import com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel
import com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationScreen
import com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel
import com.welvovia.claire.feature.measurement.selfieinfo.SelfieInfoScreen
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingScreen
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingScreen
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingScreen
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel
import com.welvovia.claire.feature.tracking.mood.MoodTrackingScreen
import com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel
import com.welvovia.claire.feature.tracking.nutrition.NutritionScreen
import com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityScreen
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel
import com.welvovia.claire.feature.tracking.productusage.ProductUsageScreen
import com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel
import com.welvovia.claire.feature.tracking.shaving.ShavingTrackingScreen
import com.welvovia.claire.feature.tracking.shaving.ShavingTrackingViewModel
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingScreen
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel

/**
 * Registers the graph under MeasurementNavigation.Root.route with Routine as its start
 * destination. Every destination captures navController, so its callbacks can navigate within the
 * flow or leave it.
 */
fun NavGraphBuilder.measurementGraph(navController: NavHostController) {
    // Temporary Tracking Type Storage
    var trackingTypes: MutableList<TrackingType> = mutableListOf()
    // These two variables live as long as the builder's lambdas, so every destination below reads
    // and writes the same pair. The measuring screen's onFinished replaces both. Each tracking
    // screen's next click passes the current list to determineNextTracking, which removes from
    // that list in place.
    var requiresRoutineQuiz = false

    // A nested graph: popping Root with inclusive removes every destination declared inside this
    // block in one step.
    navigation(
        startDestination = MeasurementNavigation.Routine.route,
        route = MeasurementNavigation.Root.route
    ) {
        // Start destination of the flow. From here the user opens the step guide, goes straight to
        // selfie capture, or starts measuring again through the restart callback.
        composable(MeasurementNavigation.Routine.route) { navBackStackEntry ->
            val root = measurementRootEntry(navBackStackEntry, navController)
            // Passing the root entry as the ViewModelStoreOwner makes Hilt return one
            // MeasuringViewModel for every destination that does the same. State set on this
            // screen is therefore still present on the steps, selfie, measuring and completed
            // screens.
            val measuringViewModel: MeasuringViewModel = hiltViewModel(root)
            // No owner is passed, so this view model is scoped to this destination's own entry and
            // is recreated when Routine is entered again after being popped.
            val routineViewModel: RoutineViewModel = hiltViewModel()

            RoutineScreen(
                sharedViewModel = measuringViewModel,
                viewModel = routineViewModel,
                onCloseClicked = { handleDismiss(navController) },
                onNavigateToMeasurementSteps = {
                    navController.navigate(MeasurementNavigation.Steps.route)
                },
                onNavigateToSelfieCreate = {
                    navController.navigate(MeasurementNavigation.SelfieCreate.route)
                },
                onNavigateToMeasuring = {
                    navController.navigate(MeasurementNavigation.Measuring.route)
                }
            )
        }
        // Guide screen. It either continues to the selfie explanation or skips the selfie and goes
        // straight to measuring.
        composable(MeasurementNavigation.Steps.route) { navBackStackEntry ->
            val root = measurementRootEntry(navBackStackEntry, navController)
            val measuringViewModel: MeasuringViewModel = hiltViewModel(root)

            MeasurementStepsScreen(
                sharedViewModel = measuringViewModel,
                onCloseClicked = { handleDismiss(navController) },
                onNavigateToSelfieInfo = {
                    navController.navigate(MeasurementNavigation.SelfieInfo.route)
                },
                onNavigateToMeasuring = {
                    navController.navigate(MeasurementNavigation.Measuring.route)
                }
            )
        }
        // Explains the selfie before the camera screen opens; its only forward path is
        // SelfieCreate.
        composable(MeasurementNavigation.SelfieInfo.route) { navBackStackEntry ->
            val root = measurementRootEntry(navBackStackEntry, navController)
            val measuringViewModel: MeasuringViewModel = hiltViewModel(root)

            SelfieInfoScreen(
                sharedViewModel = measuringViewModel,
                onCloseClicked = { handleDismiss(navController) },
                onNavigateToSelfieCreate = {
                    navController.navigate(MeasurementNavigation.SelfieCreate.route)
                },
            )
        }
        // From here a taken selfie is previewed on SelfieConfirm, or measuring starts directly.
        composable(MeasurementNavigation.SelfieCreate.route) { navBackStackEntry ->
            val root = measurementRootEntry(navBackStackEntry, navController)
            val measuringViewModel: MeasuringViewModel = hiltViewModel(root)
            val selfieViewModel: CreateSelfieViewModel = hiltViewModel()

            CreateSelfieScreen(
                sharedViewModel = measuringViewModel,
                viewModel = selfieViewModel,
                onCloseClicked = { handleDismiss(navController) },
                onSelfieRecorded = {
                    navController.navigate(MeasurementNavigation.SelfieConfirm.route)
                },
                onSkipClicked = {
                    navController.navigate(MeasurementNavigation.Measuring.route)
                },
            )
        }
        // SelfieConfirm is only reached from SelfieCreate, so navigateUp returns to the camera
        // screen for another picture. The per-entry confirmation view model is dropped when that
        // happens.
        composable(MeasurementNavigation.SelfieConfirm.route) { navBackStackEntry ->
            val root = measurementRootEntry(navBackStackEntry, navController)
            val measuringViewModel: MeasuringViewModel = hiltViewModel(root)
            val selfieConfirmationViewModel: SelfieConfirmationViewModel = hiltViewModel()

            SelfieConfirmationScreen(
                sharedViewModel = measuringViewModel,
                viewModel = selfieConfirmationViewModel,
                onCloseClicked = { handleDismiss(navController) },
                onNavigateBack = {
                    navController.navigateUp()
                },
                onNavigateToMeasuring = {
                    navController.navigate(MeasurementNavigation.Measuring.route)
                },
            )
        }
        // The central step of the flow, and the only place that fills the tracking queue.
        composable(MeasurementNavigation.Measuring.route) { navBackStackEntry ->
            val root = measurementRootEntry(navBackStackEntry, navController)
            val measuringViewModel: MeasuringViewModel = hiltViewModel(root)

            // onError builds the failure route by writing the failure type's numeric value into
            // the {failureType} placeholder. For example, a value of 3 gives the template with 3
            // in that slot. onFinished stores the quiz flag and a new mutable copy of the measured
            // types, so later removals never touch the caller's list, and then starts the chain.
            MeasuringScreen(
                sharedViewModel = measuringViewModel,
                onCloseClicked = { handleDismiss(navController) },
                onNavigateToMeasuringError = { type ->
                    val route = MeasurementNavigation.Failure.route.replace("{failureType}", "${type.value}")
                    navController.navigate(route)
                },
                onNavigateToTrackingScreens = { measuredTrackingTypes, requiredRoutineQuiz ->
                    requiresRoutineQuiz = requiredRoutineQuiz
                    trackingTypes = measuredTrackingTypes.toMutableList()
                    determineNextTracking(trackingTypes, requiresRoutineQuiz, navController)
                }
            )
        }
        // Terminal screen of the flow; its only exit is dismissing the whole graph.
        composable(MeasurementNavigation.Completed.route) { navBackStackEntry ->
            val root = measurementRootEntry(navBackStackEntry, navController)
            val measuringViewModel: MeasuringViewModel = hiltViewModel(root)

            MeasurementCompletedScreen(
                sharedViewModel = measuringViewModel,
                onContinueClicked = { handleDismiss(navController) },
            )
        }
        // The failure type is declared as an Int argument whose default is the OTHER value when
        // the route carries none. The screen itself receives no argument directly, only its view
        // model.
        composable(
            route = MeasurementNavigation.Failure.route,
            arguments = listOf(
                navArgument("failureType") {
                    type = NavType.IntType
                    defaultValue = MeasurementFailureType.OTHER.value
                },
            )
        ) {
            val failureViewModel: MeasurementFailureViewModel = hiltViewModel()

            // Both dismiss and retry pop the entire measurement graph, so a retry does not go back
            // to Measuring inside the flow.
            MeasurementFailureScreen(
                viewModel = failureViewModel,
                onCancelMeasurement = { handleDismiss(navController) },
                onRetryMeasurement = { handleDismiss(navController) }
            )
        }

        // Each tracking destination from here on follows the same pattern. It declares an Int
        // origin argument that defaults to the measurement origin, gets a view model scoped to its
        // own entry, and calls determineNextTracking with the shared queue when next is clicked.
        composable(
            route = MeasurementNavigation.ProductTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.MEASUREMENT.origin
                },
            )
        ) {
            val viewModel: ProductUsageViewModel = hiltViewModel()

            // The groupId is written into the {groupId} placeholder of the custom-product routes.
            // For product details, the optional "?barcode={barcode}" segment is removed, so the
            // route opens without a barcode; the second callback argument is ignored. Both targets
            // sit outside this queue, and coming back lands on this screen again.
            ProductUsageScreen(
                viewModel = viewModel,
                onCancelButtonClicked = { determineNextTracking(trackingTypes, requiresRoutineQuiz, navController) },
                onAddProductClicked = { groupId ->
                    navController.navigate(
                        CustomProductNavigation.BarcodeScan.route
                            .replace("{groupId}", groupId.toString())
                    )
                },
            )
        }

        composable(
            route = MeasurementNavigation.OvulationTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.MEASUREMENT.origin
                },
            )
        ) {
            val viewModel: FlowIntensityViewModel = hiltViewModel()

            // Unlike the other tracking entries, the female-health type is routed to this
            // flow-intensity screen.
            FlowIntensityScreen(
                viewModel = viewModel,
                onCancelButtonClicked = { determineNextTracking(trackingTypes, requiresRoutineQuiz, navController) }
            )
        }

        composable(
            route = MeasurementNavigation.DaysyTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.MEASUREMENT.origin
                },
            )
        ) {
            val viewModel: DaysyTrackingViewModel = hiltViewModel()
            // Skipping, cancelling or saving sets isFinished, which moves on to the next screen.
            val isFinished by viewModel.isFinished.collectAsStateWithLifecycle()
            LaunchedEffect(isFinished) {
                if (isFinished) determineNextTracking(trackingTypes, requiresRoutineQuiz, navController)
            }

            DaysyTrackingScreen(
                viewModel = viewModel,
            )
        }

        composable(
            route = MeasurementNavigation.NutritionTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.MEASUREMENT.origin
                },
            )
        ) {
            val viewModel: NutritionViewModel = hiltViewModel()

            NutritionScreen(
                viewModel = viewModel,
                onCancelButtonClicked = { determineNextTracking(trackingTypes, requiresRoutineQuiz, navController) }
            )
        }

        composable(
            route = MeasurementNavigation.SleepTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.MEASUREMENT.origin
                },
            )
        ) {
            val viewModel: SleepTrackingViewModel = hiltViewModel()

            SleepTrackingScreen(
                viewModel = viewModel,
                onCancelButtonClicked = { determineNextTracking(trackingTypes, requiresRoutineQuiz, navController) }
            )
        }

        composable(
            route = MeasurementNavigation.AllergyTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.MEASUREMENT.origin
                },
            )
        ) {
            val viewModel: AllergyTrackingViewModel = hiltViewModel()

            // Allergen selection opens a calendar route that is not part of the queue. Going back
            // from it returns here, where next continues the chain.
            AllergyTrackingScreen(
                viewModel = viewModel,
                onEditClicked = { navController.navigate(CalendarRouting.AllergenSelection.route) },
                onCancelButtonClicked = { determineNextTracking(trackingTypes, requiresRoutineQuiz, navController) }
            )
        }

        composable(
            route = MeasurementNavigation.MoodTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.MEASUREMENT.origin
                },
            )
        ) {
            val viewModel: MoodTrackingViewModel = hiltViewModel()

            MoodTrackingScreen(
                viewModel = viewModel,
                onCancelButtonClicked = { determineNextTracking(trackingTypes, requiresRoutineQuiz, navController) }
            )
        }

        composable(
            route = MeasurementNavigation.DermatitisTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.MEASUREMENT.origin
                },
            )
        ) {
            val viewModel: DermatitisTrackingViewModel = hiltViewModel()

            DermatitisTrackingScreen(
                viewModel = viewModel,
                onCancelButtonClicked = { determineNextTracking(trackingTypes, requiresRoutineQuiz, navController) }
            )
        }

        composable(
            route = MeasurementNavigation.ShavingTracking.route,
            arguments = listOf(
                navArgument("origin") {
                    type = NavType.IntType
                    defaultValue = TrackingOrigin.MEASUREMENT.origin
                },
            )
        ) {
            val viewModel: ShavingTrackingViewModel = hiltViewModel()
            // Continuing sets isFinished, which moves on to the next screen.
            val isFinished by viewModel.isFinished.collectAsStateWithLifecycle()
            LaunchedEffect(isFinished) {
                if (isFinished) determineNextTracking(trackingTypes, requiresRoutineQuiz, navController)
            }

            ShavingTrackingScreen(
                viewModel = viewModel,
            )
        }

        // Reached from determineNextTracking only when the measurement asked for the quiz and the
        // queue is used up or holds an unmapped type. The quiz's boolean is written as "true" or
        // "false" into the {isAbleToSkipVideo} placeholder of the video route.
        composable(route = MeasurementNavigation.RoutineQuiz.route) {
            val viewModel: RoutineQuizViewModel = hiltViewModel()

            RoutineQuizScreen(
                viewModel = viewModel,
                onQuizFinished = { isAbleToSkipVideo ->
                    val route = MeasurementNavigation.RoutineVideo.route
                        .replace("{isAbleToSkipVideo}", isAbleToSkipVideo.toString())
                    navController.navigate(route)
                },
            )
        }

        // The skip flag is parsed as a Boolean argument that defaults to false.
        composable(
            route = MeasurementNavigation.RoutineVideo.route,
            arguments = listOf(
                navArgument("isAbleToSkipVideo") {
                    type = NavType.BoolType
                    defaultValue = false
                },
            )
        ) {
            val viewModel: RoutineVideoViewModel = hiltViewModel()

            // After the video, next always goes to Completed, so the quiz path and the plain path
            // end on the same screen.
            RoutineVideoScreen(
                viewModel = viewModel,
                onCloseClicked = {
                    navController.navigate(MeasurementNavigation.Completed.route)
                },
            )
        }
    }
}

/**
 * Picks the destination that follows the measuring screen or a tracking screen. It removes the
 * first element of the passed list, so the captured queue shrinks by one per call. For example,
 * with [SLEEP, MOOD] and the quiz required, the first call removes SLEEP and opens sleep tracking.
 * Its next click removes MOOD and opens mood tracking. The third call sees an empty list and opens
 * RoutineQuiz.
 */
private fun determineNextTracking(
    trackingTypes: MutableList<TrackingType>,
    requiresRoutineQuiz: Boolean,
    controller: NavHostController
) {
    // An empty queue ends the chain: the quiz if the measurement required it, otherwise Completed.
    if (trackingTypes.isEmpty()) {
        controller.navigate(
            if (requiresRoutineQuiz) {
                MeasurementNavigation.RoutineQuiz.route
            } else MeasurementNavigation.Completed.route)
    } else {
        try {
            // Taking from the front shows the types in the order the measurement returned them.
            val type = trackingTypes.removeAt(0)

            // Maps the type to its route template, then fills {origin} with the measurement origin
            // and {trackingDate} with DateHelper's current date in year-month-day form. A type
            // with no mapping yields null, and the safe calls carry that null through both
            // replacements.
            val route = when (type) {
                TrackingType.PRODUCT_USAGE -> MeasurementNavigation.ProductTracking.route
                TrackingType.FEMALE_HEALTH -> MeasurementNavigation.OvulationTracking.route
                TrackingType.DAYSY -> MeasurementNavigation.DaysyTracking.route
                TrackingType.NUTRITION -> MeasurementNavigation.NutritionTracking.route
                TrackingType.SLEEP -> MeasurementNavigation.SleepTracking.route
                TrackingType.ALLERGY -> MeasurementNavigation.AllergyTracking.route
                TrackingType.MOOD -> MeasurementNavigation.MoodTracking.route
                TrackingType.DERMATITIS -> MeasurementNavigation.DermatitisTracking.route
                TrackingType.SHAVING -> MeasurementNavigation.ShavingTracking.route
                else -> null
            }?.replace("{origin}", TrackingOrigin.MEASUREMENT.origin.toString())
            ?.replace("{trackingDate}", DateHelper.getClaireDate().getYmdFormat())

            // A null route falls back to the same end route chosen for an empty queue. Any types
            // still left in the list are not shown from this call.
            controller.navigate(
                route = route ?: if (requiresRoutineQuiz) {
                    MeasurementNavigation.RoutineQuiz.route
                } else MeasurementNavigation.Completed.route
            )
        } catch (_: NoSuchElementException) {
            // When removal throws NoSuchElementException, the flow goes to Completed even if the
            // quiz was required.
            controller.navigate(MeasurementNavigation.Completed.route)
        }
    }
}

/**
 * Pops up to and including the graph root, which leaves the measurement flow entirely. Removing
 * the root entry also clears the store that holds the shared MeasuringViewModel.
 */
private fun handleDismiss(controller: NavHostController) {
    Log.debug("measurementGraph.handleDismiss", tag = "TEST")
    // Popping the root inclusively discards the whole flow in one step, whichever screen triggered
    // the dismiss.
    controller.popBackStack(
        route = MeasurementNavigation.Root.route,
        inclusive = true,
    )
}

/**
 * Finds the graph root entry once per destination entry. Keying remember on navBackStackEntry
 * keeps the back-stack search from running on every recomposition. getBackStackEntry throws when
 * Root is not on the back stack, so only destinations inside this graph may call this.
 */
@Composable
private fun measurementRootEntry(
    navBackStackEntry: NavBackStackEntry,
    controller: NavHostController,
) = remember(navBackStackEntry) { controller.getBackStackEntry(MeasurementNavigation.Root.route) }
