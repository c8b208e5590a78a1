/*
 * Registers a nested navigation graph that starts at the main skin status tabs screen and also
 * holds settings, per-parameter tabs and a product comparison picker. The main and parameter
 * screens each scope a SkinProductSharedViewModel to their own back stack entry. Before opening
 * the picker, they store a section or parameter id in it. The picker finds that same instance
 * through the previous back stack entry, writes the chosen product there and navigates up, so the
 * opening screen reads the result from it. The picker must therefore be opened directly from one
 * of those two screens.
 */
package com.welvovia.claire.feature.skinstatus.navigation

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.welvovia.claire.data.skinstatus.models.Kind
import com.welvovia.claire.feature.skinstatus.SkinProductSharedViewModel
import com.welvovia.claire.feature.skinstatus.screens.compareproduct.CompareProductSelectionScreen
import com.welvovia.claire.feature.skinstatus.screens.compareproduct.CompareProductSelectionViewModel
import com.welvovia.claire.feature.skinstatus.screens.settings.SkinStatusSettingsScreen
import com.welvovia.claire.feature.skinstatus.screens.settings.SkinStatusSettingsViewModel
import com.welvovia.claire.feature.skinstatus.screens.skinparameter.SkinParameterTabsScreen
import com.welvovia.claire.feature.skinstatus.screens.skinparameter.SkinParameterTabsViewModel
import com.welvovia.claire.feature.skinstatus.screens.skinstatus.SkinStatusTabsScreen
import com.welvovia.claire.feature.skinstatus.screens.skinstatus.SkinStatusTabsViewModel

/**
 * Navigating to the Root route enters this graph and lands on Main, its start destination.
 */
fun NavGraphBuilder.skinStatusGraph(navController: NavHostController) = navigation(
    startDestination = SkinStatusNavigation.Main.route,
    route = SkinStatusNavigation.Root.route,
) {
    // The kind query argument is optional, so navigating to the bare Main route yields Kind.AGING
    // through the default value.
    composable(
        route = "${SkinStatusNavigation.Main.route}?kind={kind}",
        arguments = listOf(
            navArgument("kind") {
                type = NavType.EnumType(Kind::class.java)
                defaultValue = Kind.AGING
            },
        ),
    ) { entry ->
        val sharedViewModel: SkinProductSharedViewModel = hiltViewModel(entry)
        // Without an explicit owner, hiltViewModel uses the composition's current owner, which
        // inside a composable destination is this same back stack entry.
        val viewModel = hiltViewModel<SkinStatusTabsViewModel>()
        SkinStatusTabsScreen(
            viewModel = viewModel,
            sharedViewModel = sharedViewModel,
            onNavigateToProductSelection = remember(sharedViewModel, navController) {
                { section ->
                    sharedViewModel.setSkinSection(section)
                    // The section is written before navigating so that the picker, which resolves
                    // this entry's shared view model, can read it.
                    navController.navigate(SkinStatusNavigation.CompareProductSelection.route)
                }
            },
            onNavigateToSkinParameters = remember(navController) {
                { kind, parameterId ->
                    navController.navigate(
                        SkinStatusNavigation.SkinParameters.destination(
                            parameterId = parameterId,
                            origin = SkinParametersOrigin.SKIN_REPORT,
                            kind = kind,
                        )
                    )
                }
            },
            onNavigateToSkinStatusSettings = remember(navController) {
                {
                    // Settings takes no arguments and is reached the same way from both tab
                    // screens.
                    navController.navigate(SkinStatusNavigation.Settings.route)
                }
            }
        )
    }
    composable(route = SkinStatusNavigation.Settings.route) {
        val viewModel = hiltViewModel<SkinStatusSettingsViewModel>()
        // Popping returns to whichever tab screen opened settings.
        SkinStatusSettingsScreen(
            viewModel = viewModel,
            onDismiss = remember(navController) { { navController.popBackStack() } },
        )
    }
    // Neither parameterId nor origin has a default, so every navigation here must supply them; the
    // main screen passes all three through SkinParameters.destination, and kind falls back to
    // AGING.
    composable(
        route = "${SkinStatusNavigation.SkinParameters.route}?parameterId={parameterId}&origin={origin}&kind={kind}",
        arguments = listOf(
            navArgument("origin") {
                type = NavType.EnumType(SkinParametersOrigin::class.java)
            },
            navArgument("parameterId") {
                type = NavType.IntType
            },
            navArgument("kind") {
                type = NavType.EnumType(Kind::class.java)
                defaultValue = Kind.AGING
            },
        )
    ) { entry ->
        val sharedViewModel: SkinProductSharedViewModel = hiltViewModel(entry)
        val parameterTabsViewModel = hiltViewModel<SkinParameterTabsViewModel>()

        SkinParameterTabsScreen(
            viewModel = parameterTabsViewModel,
            sharedViewModel = sharedViewModel,
            onNavigateToProductSelection = remember(sharedViewModel, navController) {
                { parameterId ->
                    sharedViewModel.skinParameterId = parameterId
                    // As on the main screen, the parameter id is stored on this entry's shared
                    // view model before the picker opens.
                    navController.navigate(SkinStatusNavigation.CompareProductSelection.route)
                }
            },
            onNavigateToSkinStatusSettings = remember(navController) { { navController.navigate(SkinStatusNavigation.Settings.route) } },
            onDismiss = remember(navController) { { navController.popBackStack() } },
        )
    }

    composable(
            route = SkinStatusNavigation.CompareProductSelection.route,
    ) {

        // The shared view model lives on the screen that opened the product selection
        val previousEntry = requireNotNull(navController.previousBackStackEntry)
        // This resolves the existing instance owned by the previous entry rather than creating a
        // new one; requireNotNull throws if the picker is the first entry on the back stack.
        val sharedViewModel: SkinProductSharedViewModel = hiltViewModel(previousEntry)
        val compareViewModel = hiltViewModel<CompareProductSelectionViewModel>()
        CompareProductSelectionScreen(
            viewModel = compareViewModel,
            onProductSelected = remember(sharedViewModel, navController) {
                { product ->
                    sharedViewModel.setSelectedProduct(product)
                    // navigateUp pops the picker, which returns to the entry whose shared view
                    // model now holds the product.
                    navController.navigateUp()
                }
            },
            onDismiss = remember(navController) {
                {
                    // Leaving by back keeps selectedProduct at its previous value.
                    navController.navigateUp()
                }
            }
        )
    }
}
