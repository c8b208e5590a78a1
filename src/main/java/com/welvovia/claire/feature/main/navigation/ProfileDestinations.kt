/*
 * The destinations of the Profile tab's graph (Navigation): each gets its view model from Hilt,
 * scoped to its back stack entry, and maps its screen's callbacks to the graph's routes.
 */
package com.welvovia.claire.feature.main.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.UriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.welvovia.claire.feature.achievements.AchievementInfoScreen
import com.welvovia.claire.feature.achievements.AchievementInfoViewModel
import com.welvovia.claire.feature.achievements.AchievementsScreen
import com.welvovia.claire.feature.achievements.AchievementsViewModel
import com.welvovia.claire.feature.deleteaccount.DeleteAccountScreen
import com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel
import com.welvovia.claire.feature.settings.CycleTrackingSettingsScreen
import com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel
import com.welvovia.claire.feature.settings.LegalScreen
import com.welvovia.claire.feature.settings.LegalViewModel
import com.welvovia.claire.feature.settings.ProfileScreen
import com.welvovia.claire.feature.settings.ProfileViewModel
import com.welvovia.claire.feature.settings.SettingsAccountScreen
import com.welvovia.claire.feature.settings.SettingsAccountViewModel
import com.welvovia.claire.feature.settings.SettingsMainScreen
import com.welvovia.claire.feature.settings.SettingsMainViewModel
import com.welvovia.claire.feature.settings.SettingsTrackingScreen
import com.welvovia.claire.feature.settings.SettingsTrackingViewModel
import com.welvovia.claire.feature.settings.SupportScreen
import com.welvovia.claire.feature.settings.SupportViewModel
import com.welvovia.claire.feature.settings.TechnicalInformationScreen
import com.welvovia.claire.feature.settings.TechnicalInformationViewModel
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionScreen
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel

/**
 * All six profile actions go back to the caller as lambdas instead of being resolved through a
 * NavHostController. The destinations for firmware update, achievements, settings, support, legal
 * and logout are therefore chosen by whoever hosts this screen.
 */
@Composable
internal fun ProfileOverview(
    onFirmwareUpdateClicked: () -> Unit,
    onAchievementsClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onLegalClicked: () -> Unit,
    onLogoutClicked: () -> Unit,
) {
    // Each callback is passed through unchanged; only the parameter names differ from the
    // screen's.
    ProfileScreen(
        viewModel = hiltViewModel<ProfileViewModel>(),
        onNavigateToFirmwareUpdate = onFirmwareUpdateClicked,
        onNavigateToAchievements = onAchievementsClicked,
        onNavigateToSettings = onSettingsClicked,
        onNavigateToSupport = onSupportClicked,
        onNavigateToLegal = onLegalClicked,
        onLogoutClicked = onLogoutClicked,
    )
}

/**
 * The list screen pushes one detail entry per tapped achievement onto the same navController.
 */
@Composable
internal fun AchievementsOverview(navController: NavHostController) {
    // The id is placed directly into the route path. For example, an id of 42 navigates to
    // profile/achievement/42, and AchievementDetail reads it back as the string argument
    // achievementId.
    AchievementsScreen(
        viewModel = hiltViewModel<AchievementsViewModel>(),
        onNavigateUp = { navController.navigateUp() },
        onNavigateToAchievementInfo = { achievementId -> navController.navigate("profile/achievement/$achievementId") },
    )
}

/**
 * If the back stack entry, its arguments or the achievementId string is missing, orEmpty turns the
 * null into an empty string, so AchievementInfoScreen always receives a non-null id.
 */
@Composable
internal fun AchievementDetail(navController: NavHostController) {
    // Read once: while the dialog closes, the current entry is already the one below it.
    val achievementId = remember { navController.currentBackStackEntry?.arguments?.getString("achievementId").orEmpty() }
    AchievementInfoScreen(
        achievementId = achievementId,
        viewModel = hiltViewModel<AchievementInfoViewModel>(),
        onNavigateUp = { navController.navigateUp() },
    )
}

/**
 * Two kinds of target are mixed here. Wi-Fi setup and onNavigateToSkinlyFor2 leave through the
 * caller's callbacks, while account, tracking features and tech info are pushed on navController
 * as routes under profile/settings.
 */
@Composable
internal fun SettingsOverview(
    onNavigateToWiFiSetup: () -> Unit,
    onNavigateToSkinlyFor2: () -> Unit,
    navController: NavHostController,
) {
    // onNavigateUp pops this settings entry; the two outside actions are forwarded exactly as
    // given.
    SettingsMainScreen(
        viewModel = hiltViewModel<SettingsMainViewModel>(),
        onNavigateUp = { navController.navigateUp() },
        onNavigateToAccount = { navController.navigate("profile/settings/account") },
        onNavigateToTrackingFeatures = { navController.navigate("profile/settings/trackingFeatures") },
        onNavigateToWiFiSetup = onNavigateToWiFiSetup,
        onNavigateToTechInfo = { navController.navigate("profile/settings/techInfo") },
        onNavigateToSkinlyFor2 = onNavigateToSkinlyFor2,
    )
}

@Composable
internal fun AccountSettings(navController: NavHostController) {
    // Delete account sits one level deeper, under profile/settings/account, so navigating up from
    // it returns to this screen when it was opened from here.
    SettingsAccountScreen(
        viewModel = hiltViewModel<SettingsAccountViewModel>(),
        onNavigateUp = { navController.navigateUp() },
        onNavigateToDeleteAccount = { navController.navigate("profile/settings/account/deleteAccount") },
    )
}

@Composable
internal fun TrackingFeatures(navController: NavHostController) {
    // Both sub-routes sit under profile/settings/trackingFeatures. OvulationTracking and
    // AllergensTracking close with navigateUp, which returns to this entry when they were opened
    // from it.
    SettingsTrackingScreen(
        viewModel = hiltViewModel<SettingsTrackingViewModel>(),
        onNavigateUp = { navController.navigateUp() },
        onNavigateToOvulationTracking = { navController.navigate("profile/settings/trackingFeatures/ovulation") },
        onNavigateToAllergens = { navController.navigate("profile/settings/trackingFeatures/allergens") },
    )
}

/**
 * The resumed flag is forwarded untouched, so the host rather than this graph decides how to react
 * when the measurement button state changes.
 */
@Composable
internal fun TechInfo(
    onMeasurementButtonStateChanged: (resumed: Boolean) -> Unit,
    navController: NavHostController,
) {
    TechnicalInformationScreen(
        viewModel = hiltViewModel<TechnicalInformationViewModel>(),
        onNavigateUp = { navController.navigateUp() },
        onMeasurementButtonStateChanged = onMeasurementButtonStateChanged,
    )
}

@Composable
internal fun OvulationTracking(navController: NavHostController) {
    // onDismiss is mapped to navigateUp, so dismissing the screen pops this entry just as a back
    // action would.
    CycleTrackingSettingsScreen(
        viewModel = hiltViewModel<CycleTrackingSettingsViewModel>(),
        onDismiss = { navController.navigateUp() },
    )
}

@Composable
internal fun AllergensTracking(navController: NavHostController) {
    // The allergen picker has a single exit, navigateUp; anything picked is handled by its own
    // view model, not passed back through navigation.
    AllergenSelectionScreen(
        viewModel = hiltViewModel<AllergenSelectionViewModel>(),
        onNavigateUp = { navController.navigateUp() },
    )
}

@Composable
internal fun DeleteAccount(navController: NavHostController, uriHandler: UriHandler) {
    // Support links leave the app through the UriHandler the caller passes in, not through
    // navController; dismissing only navigates up.
    DeleteAccountScreen(
        viewModel = hiltViewModel<DeleteAccountViewModel>(),
        onDismiss = { navController.navigateUp() },
        onSupportLinkClicked = { url -> uriHandler.openUri(url) },
    )
}

@Composable
internal fun Support(navController: NavHostController, uriHandler: UriHandler) {
    // uriHandler is a parameter, so the caller chooses which handler opens the support web pages.
    SupportScreen(
        viewModel = hiltViewModel<SupportViewModel>(),
        onNavigateUp = { navController.navigateUp() },
        onOpenWebPage = { url -> uriHandler.openUri(url) },
    )
}

@Composable
internal fun Legal(navController: NavHostController) {
    // Legal offers only navigateUp as a way out.
    LegalScreen(
        viewModel = hiltViewModel<LegalViewModel>(),
        onNavigateUp = { navController.navigateUp() },
    )
}
