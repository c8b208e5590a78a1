/*
 * Route patterns of the profile and settings screens, all under the prefix held by Root.
 */
package com.welvovia.claire.ui.main.navigation

/**
 * Each entry is a singleton route string. None takes a placeholder, so every route is used exactly
 * as written.
 */
sealed class ScreenProfile(val route: String) {
    data object Root : ScreenProfile(route = "profile")
    data object Overview : ScreenProfile(route = "profile/overview")
    data object ProfileData : ScreenProfile(route = "profile/profile_data")
    data object Support : ScreenProfile(route = "profile/support")
    data object Legal : ScreenProfile(route = "profile/legal")
    /**
     * Settings's route is also the prefix of the eight routes below it, as Root's is of all others
     * here.
     */
    data object Settings : ScreenProfile(route = "profile/settings")
    data object SettingsOverview : ScreenProfile(route = "profile/settings/overview")
    data object SettingsAccount : ScreenProfile(route = "profile/settings/account")
    /**
     * DeleteAccount, and the ovulation and allergen pages, go one segment deeper, under account
     * and tracking_features.
     */
    data object DeleteAccount : ScreenProfile(route = "profile/settings/account/delete_account")
    data object SettingsTrackingFeatures : ScreenProfile(route = "profile/settings/tracking_features")
    data object SettingsOvulation : ScreenProfile(route = "profile/settings/tracking_features/ovulation")
    data object SettingsAllergens : ScreenProfile(route = "profile/settings/tracking_features/allergens")
    data object SettingsTechnicalInfo : ScreenProfile(route = "profile/settings/technical_info")
    data object SettingsCycleTracking : ScreenProfile(route = "profile/settings/cycle_tracking")
}
