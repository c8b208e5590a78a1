/*
 * Builds the nested navigation graph for the profile area: an overview screen, profile data,
 * support and legal screens, plus Wi-Fi setup destinations. Each destination gets its view model
 * from Hilt and receives click callbacks that either call the shared NavHostController or are
 * passed in by the caller. Several routes belong to other feature graphs, so they must exist in
 * the same host graph for those clicks to work. The UriHandler is used only by the support screen
 * to open links.
 */
package com.welvovia.claire.ui.main.navigation

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.UriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.welvovia.claire.feature.achievements.navigation.AchievementNavigation
import com.welvovia.claire.feature.firmwareupdate.navigation.CertificateUpdateNavigation
import com.welvovia.claire.feature.firmwareupdate.navigation.FirmwareUpdateNavigation
import com.welvovia.claire.feature.settings.LegalScreen
import com.welvovia.claire.feature.settings.LegalViewModel
import com.welvovia.claire.feature.settings.ProfileScreen
import com.welvovia.claire.feature.settings.ProfileViewModel
import com.welvovia.claire.feature.settings.SupportScreen
import com.welvovia.claire.feature.settings.SupportViewModel
import com.welvovia.claire.feature.settings.profiledata.ProfileDataScreen
import com.welvovia.claire.feature.settings.profiledata.ProfileDataViewModel
import com.welvovia.claire.feature.wificonnect.navigation.wiFiSetUpGraph

// Registers the profile destinations on the graph and connects each screen
// to its navigation actions.
fun NavGraphBuilder.profileGraph(
    navController: NavHostController,
    uriHandler: UriHandler,
    onLogoutClicked: () -> Unit,
    onNavigateToBirthdaySetting: () -> Unit,
    onNavigateToHeightSetting: () -> Unit,
    onNavigateToWeightSetting: () -> Unit,
    onNavigateToAllergenSelection: () -> Unit,
) {
    // Navigating to this root route enters the nested graph and shows its start destination.
    val profileNavigationRoot = ScreenProfile.Root.route

    // The first argument is the start destination and the second is the graph's own route, so
    // navigating to Root lands on Overview.
    navigation(ScreenProfile.Overview.route, profileNavigationRoot) {
        // The Wi-Fi setup graph is given this nested builder, so its destinations are registered
        // under the profile root.
        wiFiSetUpGraph(this, navController)

        composable(ScreenProfile.Overview.route) {
            // hiltViewModel scopes the view model to this destination's back stack entry, so it
            // outlives recomposition while the entry stays on the back stack.
            val viewModel = hiltViewModel<ProfileViewModel>()

            // Keying remember on navController keeps each lambda the same object across
            // recompositions and rebuilds it only when the controller changes.
            val onProfileDataClick = remember(navController) {
                {
                    navController.navigate(ScreenProfile.ProfileData.route)
                }
            }
            val onClickProcess = remember(navController) {
                {
                    // NavController.navigate throws if this route is not in the host graph when
                    // the button is clicked.
                    navController.navigate(FirmwareUpdateNavigation.Process.route)
                }
            }
            val onClickCertificateUpdates = remember(navController) {
                {
                    navController.navigate(CertificateUpdateNavigation.Process.route)
                }
            }
            val onAchievementsCategoryClick = remember(navController) {
                {
                    navController.navigate(AchievementNavigation.Overview.route)
                }
            }
            val onClickSettings = remember(navController) {
                {
                    navController.navigate(ScreenProfile.Settings.route)
                }
            }
            val onClickSupport = remember(navController) {
                {
                    navController.navigate(ScreenProfile.Support.route)
                }
            }
            val onClickLegal = remember(navController) {
                {
                    navController.navigate(ScreenProfile.Legal.route)
                }
            }

            // Render Profile screen
            ProfileScreen(
                viewModel = viewModel,
                onProfileDataClick = onProfileDataClick,
                onFirmwareUpdateClick = onClickProcess,
                onCertificateUpdatesClick = onClickCertificateUpdates,
                onAchievementsClick = onAchievementsCategoryClick,
                onSettingsClick = onClickSettings,
                onSupportClick = onClickSupport,
                onLegalClick = onClickLegal,
                onLogoutClick = onLogoutClicked,
            )
        }

        // Back from this screen returns to whichever entry opened it, normally Overview.
        composable(route = ScreenProfile.ProfileData.route) {
            val viewModel: ProfileDataViewModel = hiltViewModel()
            // The birthday, height, weight and allergen callbacks come from the caller, while
            // cycle tracking navigates here directly.
            ProfileDataScreen(
                viewModel = viewModel,
                onBackClick = remember(navController) {
                    { navController.navigateUp() }
                },
                onBirthdayClick = onNavigateToBirthdaySetting,
                onHeightClick = onNavigateToHeightSetting,
                onWeightClick = onNavigateToWeightSetting,
                onAllergenSelectionClick = onNavigateToAllergenSelection,
                onGoToCycleTrackingClick = remember(navController) {
                    { navController.navigate(ScreenProfile.SettingsCycleTracking.route) }
                },
            )
        }

        composable(route = ScreenProfile.Support.route) {
            val viewModel: SupportViewModel = hiltViewModel()
            // Links are opened through the platform UriHandler, not through navController.
            SupportScreen(
                viewModel = viewModel,
                onBackClick = remember(navController) { { navController.navigateUp() } },
                openLink = remember(uriHandler) { { url: String -> uriHandler.openUri(url) } },
            )
        }

        composable(route = ScreenProfile.Legal.route) {
            val viewModel: LegalViewModel = hiltViewModel()
            // The legal screen has only a back action.
            LegalScreen(
                viewModel = viewModel,
                onBackClick = remember(navController) { { navController.navigateUp() } },
            )
        }
    }
}
