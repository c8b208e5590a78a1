/*
 * Builds the nested custom product navigation graph: a barcode scanner start screen, a product
 * details screen and a photo screen, each backed by its own Hilt view model. A scan fills the
 * group ID and optional barcode into the details route, and details opens the photo screen. Up
 * navigation on details and photo steps back one screen, while every dismiss or close pops the
 * whole nested graph at once.
 */
package com.welvovia.claire.ui.main.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.welvovia.claire.feature.tracking.productusage.customproduct.CustomProductDetailsScreen
import com.welvovia.claire.feature.tracking.productusage.customproduct.CustomProductDetailsViewModel
import com.welvovia.claire.feature.tracking.productusage.customproduct.CustomProductPhotoScreen
import com.welvovia.claire.feature.tracking.productusage.customproduct.CustomProductPhotoViewModel
import com.welvovia.claire.feature.tracking.productusage.customproduct.CustomProductScannerScreen
import com.welvovia.claire.feature.tracking.productusage.customproduct.CustomProductScannerViewModel

fun NavGraphBuilder.customProductGraph(navController: NavHostController) {
    // Leaves the whole custom product flow
    fun handleDismiss() {
        // Because the pop is inclusive, it removes the Root graph entry itself and every screen
        // above it, so no screen of the flow stays on the back stack.
        navController.popBackStack(CustomProductNavigation.Root.route, inclusive = true)
    }

    // Navigating to Root.route always lands on BarcodeScan first.
    navigation(
        startDestination = CustomProductNavigation.BarcodeScan.route,
        route = CustomProductNavigation.Root.route,
    ) {
        composable(
            route = CustomProductNavigation.BarcodeScan.route,
            arguments = listOf(
                navArgument("groupId") {
                    type = NavType.IntType
                    // When the caller omits groupId, the scanner destination receives -1.
                    defaultValue = -1
                },
            ),
        ) {
            // hiltViewModel scopes the view model to this back stack entry, so its
            // SavedStateHandle sees this destination's arguments.
            val viewModel = hiltViewModel<CustomProductScannerViewModel>()
            CustomProductScannerScreen(
                viewModel = viewModel,
                onCloseClicked = { handleDismiss() },
                onNavigateToProductDetails = { groupId: Int, barcodeId: Long? ->
                    val destination = CustomProductNavigation.ProductDetails.route
                        .replace("{groupId}", "$groupId")
                        .let {
                            // For example, group 3 with barcode 4001 turns the {groupId} and
                            // {barcode} placeholders into 3 and 4001 in the details route.
                            if (barcodeId != null) {
                                it.replace("{barcode}", "$barcodeId")
                            } else {
                                // Without a barcode, the whole optional query segment is removed,
                                // so the details destination falls back to its null barcode
                                // default.
                                it.replace("?barcode={barcode}", "")
                            }
                        }
                    navController.navigate(destination)
                },
            )
        }
        composable(
            route = CustomProductNavigation.ProductDetails.route,
            arguments = listOf(
                navArgument("barcode") {
                    // The barcode travels as text because the scanner's Long is written into the
                    // route string. It is nullable so that the route without the query segment
                    // still matches.
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
                navArgument("groupId") {
                    type = NavType.IntType
                    defaultValue = -1
                },
            ),
        ) {
            val viewModel = hiltViewModel<CustomProductDetailsViewModel>()
            CustomProductDetailsScreen(
                viewModel = viewModel,
                onBackClicked = { navController.navigateUp() },
                onCloseClicked = { handleDismiss() },
                onNavigateToProductPhoto = {
                    navController.navigate(
                        CustomProductNavigation.ProductPhoto.route,
                    )
                },
                onCustomProductAdded = { handleDismiss() },
            )
        }
        // This destination declares no arguments, so the details screen navigates to the bare
        // route string.
        composable(
            route = CustomProductNavigation.ProductPhoto.route,
        ) {
            val viewModel = hiltViewModel<CustomProductPhotoViewModel>()
            CustomProductPhotoScreen(
                viewModel = viewModel,
                onBackClicked = { navController.navigateUp() },
                onCloseClicked = { handleDismiss() },
            )
        }
    }
}
