/*
 * Registers the home section of the app as a nested navigation graph and binds each destination to
 * its Hilt view model and navigation callbacks. The landing page is the hub. Its callbacks build
 * concrete routes by substituting placeholders such as {interstitialId} and {origin}, and the
 * matching destinations declare those names as typed arguments. Some exits are handed back to the
 * caller through the function's lambda parameters, so the code that owns the NavHost decides where
 * they lead. Several transitions use popUpTo so that a temporary screen or dialog is not reached
 * again through back navigation.
 */
package com.welvovia.claire.ui.main.navigation

import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.welvovia.claire.R
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.utils.models.TrackingOrigin
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.feature.exploration.ExplorationModeScreen
import com.welvovia.claire.feature.exploration.ExplorationModeViewModel
import com.welvovia.claire.feature.home.LandingPageScreen
import com.welvovia.claire.feature.home.LandingPageViewModel
import com.welvovia.claire.feature.home.UpdateAddressScreen
import com.welvovia.claire.feature.home.UpdateAddressViewModel
import com.welvovia.claire.feature.home.composables.HomeDialogScreen
import com.welvovia.claire.feature.home.studyconsent.StudyConsentScreen
import com.welvovia.claire.feature.home.studyconsent.StudyConsentViewModel
import com.welvovia.claire.feature.interstitial.InterstitialScreen
import com.welvovia.claire.feature.interstitial.InterstitialViewModel
import com.welvovia.claire.feature.onboarding.navigation.OnboardingNavItem
import com.welvovia.claire.feature.skinstatus.screens.favorites.SkinCardFavoritesScreen
import com.welvovia.claire.feature.skinstatus.screens.favorites.SkinCardFavoritesViewModel
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionScreen
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel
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
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingScreen
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel
import com.welvovia.claire.fitbit.FitbitResultScreen
import com.welvovia.claire.fitbit.FitbitResultViewModel

// The home navigation graph: registers the home destinations on the builder
// and wires each screen's view model and callbacks.
fun NavGraphBuilder.homeGraph(
    navController: NavController,
    onNavigateToNewAchievement: () -> Unit,
    onNavigateToSkinParameters: (Int) -> Unit,
    onNavigateToFirmwareUpdate: () -> Unit,
    onNavigateToCertificateUpdate: () -> Unit,
    onNavigateToSkinStatus: (Kind) -> Unit
) {
    // Outer code navigates to the Root route to enter this graph, which then opens LandingPage
    // first. Every route below must be unique within the NavHost that calls homeGraph, because the
    // onboarding and profile routes used here are resolved against that same host.
    navigation(route = ScreenHome.Root.route, startDestination = ScreenHome.LandingPage.route) {

        // All the landing page's outgoing links are wired here. Links that stay inside this graph
        // use navController directly. Firmware, certificate, skin status, timeline and achievement
        // links are forwarded to the caller's lambdas unchanged.
        composable(route = ScreenHome.LandingPage.route) {
            // hiltViewModel scopes the view model to this back stack entry, so it survives
            // recomposition and configuration changes and is cleared when the entry is popped.
            val viewModel: LandingPageViewModel = hiltViewModel()
            com.welvovia.claire.feature.home.LandingPageScreen(
                viewModel,
                navigateToNewAchievementDialog = onNavigateToNewAchievement,
                navigateToInterstitial = { interstitialId ->
                    navController.navigate(
                        ScreenHome.Interstitial.route.replace(
                            oldValue = "{interstitialId}",
                            newValue = interstitialId.toString()
                        )
                    )
                },
                navigateToSkinparameters = onNavigateToSkinStatus,
                navigateToSkinCardFavorite = {
                    navController.navigate(ScreenHome.SkinCardFavorites.route)
                },
                navigateToTimelineEvent = onNavigateToSkinParameters,
                navigateToTrack = { featureType ->
                    val route = when (featureType) {
                        // Each supported feature maps to the route of its tracking screen. Every
                        // one of these destinations declares an IntType "origin" argument, so the
                        // same placeholder substitution below works for all of them.
                        FeatureType.PRODUCT_USAGE -> ScreenHome.ProductTracking.route
                        FeatureType.OVULATION -> ScreenHome.OvulationTracking.route
                        FeatureType.NUTRITION -> ScreenHome.NutritionTracking.route
                        FeatureType.SLEEP_TRACKING -> ScreenHome.SleepTracking.route
                        FeatureType.ALLERGY_TRACKING -> ScreenHome.AllergyTracking.route
                        FeatureType.MOOD_TRACKING -> ScreenHome.MoodTracking.route
                        FeatureType.ATOPIC_DERMATIT -> ScreenHome.DermatitisTracking.route
                        // Any FeatureType not listed yields null, so the safe call below skips
                        // navigation and the tap does nothing.
                        FeatureType.DAYSY_TRACKING -> ScreenHome.DaysyTracking.route
                        else -> null
                    }
                    route?.apply {
                        // The "{origin}" placeholder is replaced with TrackingOrigin.HOME's origin
                        // value as text. That text has to parse as an integer, because every
                        // target destination declares origin with NavType.IntType; the tracking
                        // view models can then read it from their saved state.
                        navController.navigate(
                            route = replace(
                                "{origin}",
                                TrackingOrigin.HOME.origin.toString()
                            )
                        )
                    }
                },
                onNavigateToExplorationMode = {
                    navController.navigate(ScreenHome.Exploration.route)
                },
                onNavigateToStudyScreen = {
                    navController.navigate(ScreenHome.StudyConsent.route)
                },
                onNavigateToCycleTracking = {
                    navController.navigate(ScreenHome.UpdateCycleTrackingSetting.route)
                },
                onUpdateFirmware = onNavigateToFirmwareUpdate,
                onCertificateUpdate = onNavigateToCertificateUpdate,
                onUpdateAddress = {
                    navController.navigate(ScreenHome.UpdateAddressInfo.route)
                }
            )
        }

        // The id is supplied as a Long through the "{interstitialId}" substitution done on the
        // landing page. The navArgument name must match that placeholder exactly, or the route
        // will not resolve.
        composable(
            route = ScreenHome.Interstitial.route,
            arguments = listOf(navArgument("interstitialId") { type = NavType.LongType })
        ) {
            // This view model gets the interstitialId argument through its SavedStateHandle, which
            // Navigation fills from the back stack entry's arguments.
            val viewModel: InterstitialViewModel = hiltViewModel()
            InterstitialScreen(
                viewModel,
                navigateUp = navController::navigateUp,
                navigateToUpdateAddress = {
                    navController.navigate(ScreenHome.UpdateAddress.route) {
                        // Removing the interstitial itself (inclusive) means that going back from
                        // UpdateAddress skips the interstitial and returns to the entry beneath
                        // it, usually the landing page.
                        popUpTo(ScreenHome.Interstitial.route) {
                            inclusive = true
                        }
                    }
                },
                navigateToFitbitPermission = {
                    navController.navigate(
                        OnboardingNavItem.FitbitPermission.route
                    ) {
                        // This jumps into an onboarding route while dropping the interstitial, so
                        // backing out of the Fitbit permission screen does not show the
                        // interstitial again.
                        popUpTo(ScreenHome.Interstitial.route) {
                            inclusive = true
                        }
                    }
                }
            )
        }

        // This destination takes no arguments. It is reached from the landing page's favorites
        // link and only offers an up action.
        composable(route = ScreenHome.SkinCardFavorites.route) {
            val viewModel: SkinCardFavoritesViewModel = hiltViewModel()
            SkinCardFavoritesScreen(
                viewModel,
                navigateUp = navController::navigateUp
            )
        }

        // Product tracking can open custom product screens that are registered outside this graph.
        // Only groupId is passed along, as text replacing the {groupId} placeholder.
        composable(
            route = ScreenHome.ProductTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            // The origin argument from the route reaches this view model through its
            // SavedStateHandle, as it does for every tracking screen here that declares origin.
            val viewModel: ProductUsageViewModel = hiltViewModel()
            // In navigateToProductDetails the second callback value is ignored, and the
            // "?barcode={barcode}" query is removed from the route entirely. The details screen
            // therefore always opens by group id alone, with no barcode, whatever the caller
            // passes.
            ProductUsageScreen(
                viewModel,
                navigateUp = { navController.navigateUp() },
                navigateToBarcodeScan = { groupId ->
                    navController.navigate(
                        CustomProductNavigation.BarcodeScan.route.replace(
                            "{groupId}", groupId.toString()
                        )
                    )
                },
                navigateToProductDetails = { groupId, _ ->
                    navController.navigate(
                        CustomProductNavigation.ProductDetails.route
                            .replace("{groupId}", groupId.toString())
                            .replace("?barcode={barcode}", "")
                    )
                }
            )
        }

        // Reached from the landing page's FeatureType.OVULATION link, with origin as its only
        // argument.
        composable(
            route = ScreenHome.OvulationTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            // The flow intensity screen leaves only by navigating up, so it has no links to other
            // routes.
            val viewModel: FlowIntensityViewModel = hiltViewModel()
            FlowIntensityScreen(
                viewModel,
                navigateUp = { navController.navigateUp() }
            )
        }

        // Same argument contract as the other tracking screens: an integer origin, and up as the
        // only exit.
        composable(
            route = ScreenHome.DaysyTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            val viewModel: DaysyTrackingViewModel = hiltViewModel()
            DaysyTrackingScreen(viewModel, navigateUp = { navController.navigateUp() })
        }

        // Nutrition tracking declares origin like its siblings, so it accepts the same substituted
        // route built on the landing page.
        composable(
            route = ScreenHome.NutritionTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            val viewModel: NutritionViewModel = hiltViewModel()
            NutritionScreen(
                viewModel,
                navigateUp = { navController.navigateUp() }
            )
        }

        // Sleep tracking follows the same pattern, with an integer origin and up as its only exit.
        composable(
            route = ScreenHome.SleepTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            val viewModel: SleepTrackingViewModel = hiltViewModel()
            SleepTrackingScreen(viewModel, navigateUp = { navController.navigateUp() })
        }

        // Allergy tracking is the only tracking screen with a forward link, which opens allergen
        // selection on top of it. Navigating up from there returns here.
        composable(
            route = ScreenHome.AllergyTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            val viewModel: AllergyTrackingViewModel = hiltViewModel()
            AllergyTrackingScreen(
                viewModel,
                navigateToAllergenSelection = {
                    navController.navigate(ScreenHome.AllergenSelection.route)
                },
                navigateUp = { navController.navigateUp() }
            )
        }

        // Allergen selection declares no arguments, so the plain route opens it. Any shared
        // selection state has to travel through the view models or other shared storage, not
        // through navigation arguments.
        composable(route = ScreenHome.AllergenSelection.route) {
            val viewModel: AllergenSelectionViewModel = hiltViewModel()
            AllergenSelectionScreen(viewModel, navigateUp = navController::navigateUp)
        }

        // Mood tracking uses the same origin contract and has only an up action.
        composable(
            route = ScreenHome.MoodTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            val viewModel: MoodTrackingViewModel = hiltViewModel()
            MoodTrackingScreen(viewModel, navigateUp = { navController.navigateUp() })
        }

        // Reached through FeatureType.ATOPIC_DERMATIT. It declares the same integer origin
        // argument as the other tracking screens.
        composable(
            route = ScreenHome.DermatitisTracking.route,
            arguments = listOf(navArgument("origin") { type = NavType.IntType })
        ) {
            val viewModel: DermatitisTrackingViewModel = hiltViewModel()
            DermatitisTrackingScreen(
                viewModel,
                navigateUp = { navController.navigateUp() }
            )
        }

        // Exploration mode is opened from the landing page and has no arguments.
        composable(route = ScreenHome.Exploration.route) {
            val viewModel: ExplorationModeViewModel = hiltViewModel()
            ExplorationModeScreen(viewModel, navigateUp = navController::navigateUp)
        }

        // The study consent screen is opened from the landing page and returns with navigateUp.
        composable(route = ScreenHome.StudyConsent.route) {
            val viewModel: StudyConsentViewModel = hiltViewModel()
            StudyConsentScreen(viewModel, navigateUp = navController::navigateUp)
        }

        // This is a dialog destination, so the landing page stays underneath it on the back stack.
        // Turning off usePlatformDefaultWidth and decorFitsSystemWindows lets the content set its
        // own width and draw behind the system bars.
        dialog(
            route = ScreenHome.UpdateCycleTrackingSetting.route,
            dialogProperties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            // The dialog only shows fixed string resources. Its single action takes the user to
            // the profile's cycle tracking settings.
            HomeDialogScreen(
                titleRes = R.string.female_health_settings_hint_title,
                descriptionRes = R.string.female_health_settings_hint_description,
                buttonRes = R.string.general_continue_button,
                onDismiss = {
                    navController.navigate(ScreenProfile.SettingsCycleTracking.route) {
                        // The dialog is popped inclusively while the settings screen opens, so
                        // pressing back from settings returns to the landing page rather than to
                        // the hint.
                        popUpTo(ScreenHome.UpdateCycleTrackingSetting.route) {
                            inclusive = true
                        }
                    }
                },
            )
        }

        // Uses the same full-width, edge-to-edge dialog settings as the cycle-tracking hint, this
        // time leading to the address editor.
        dialog(
            route = ScreenHome.UpdateAddressInfo.route,
            dialogProperties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            // The dialog's button is the only way it leads to UpdateAddress. Any other dismissal
            // is left to the dialog's own handling.
            HomeDialogScreen(
                titleRes = R.string.address_settings_hint_title,
                descriptionRes = R.string.address_settings_hint_description,
                buttonRes = R.string.address_settings_hint_button,
                onDismiss = {
                    navController.navigate(ScreenHome.UpdateAddress.route) {
                        // Unlike the cycle-tracking hint, this pops up to and including the root
                        // graph's start destination. Every earlier entry is cleared, leaving
                        // UpdateAddress as the base of the back stack.
                        popUpTo(navController.graph.startDestinationId) {
                            inclusive = true
                        }
                    }
                },
            )
        }

        // The address editor can be reached from this dialog or from the interstitial. In both
        // cases it is entered with popUpTo, so what navigateUp returns to depends on the path
        // taken.
        composable(route = ScreenHome.UpdateAddress.route) {
            val viewModel: UpdateAddressViewModel = hiltViewModel()
            UpdateAddressScreen(viewModel, navigateUp = navController::navigateUp)
        }

        // The authorizationCode argument arrives as text and is passed to the view model through
        // its saved state. No code in this graph navigates to this route.
        composable(
            route = ScreenHome.FitbitConnectionResult.route,
            arguments = listOf(navArgument("authorizationCode") { type = NavType.StringType })
        ) {
            // The view model reads authorizationCode from its SavedStateHandle to handle the
            // Fitbit connection result.
            val viewModel: FitbitResultViewModel = hiltViewModel()
            // The trailing lambda pops this entry with popBackStack. Its Boolean result is
            // ignored, so nothing happens differently when the stack cannot be popped.
            FitbitResultScreen(viewModel) { navController.popBackStack() }
        }

    }
}
