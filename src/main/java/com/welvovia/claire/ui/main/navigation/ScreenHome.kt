/*
 * Route patterns of the home screens, all under the prefix held by Root. Placeholders in braces
 * are filled in by the callers (interstitialId, origin, authorizationCode).
 */
package com.welvovia.claire.ui.main.navigation

/**
 * Each entry is a data object, a singleton whose toString is its own name. The sealed parent lets
 * a when over ScreenHome be checked for missing cases.
 */
sealed class ScreenHome(val route: String) {
    /**
     * Only Root has no slash; every other route here adds one or two segments after it.
     */
    data object Root : ScreenHome(route = "home")
    data object LandingPage : ScreenHome(route = "home/landing_page")
    /**
     * The placeholder is the whole last segment, so filling it with x gives home/interstitial/x.
     */
    data object Interstitial : ScreenHome(route = "home/interstitial/{interstitialId}")
    data object SkinCardFavorites : ScreenHome(route = "home/skin_card_favorites")
    /**
     * This and seven more tracking routes end in the same {origin} placeholder. AllergenSelection,
     * Exploration and the update routes take none.
     */
    data object ProductTracking : ScreenHome(route = "home/product_tracking/{origin}")
    data object OvulationTracking : ScreenHome(route = "home/ovulation_tracking/{origin}")
    data object DaysyTracking : ScreenHome(route = "home/daysy_tracking/{origin}")
    data object NutritionTracking : ScreenHome(route = "home/nutrition_tracking/{origin}")
    data object SleepTracking : ScreenHome(route = "home/sleep_tracking/{origin}")
    data object AllergyTracking : ScreenHome(route = "home/allergy_tracking/{origin}")
    data object AllergenSelection : ScreenHome(route = "home/allergen_selection")
    data object MoodTracking : ScreenHome(route = "home/mood_tracking/{origin}")
    data object DermatitisTracking : ScreenHome(route = "home/dermatitis_tracking/{origin}")
    data object Exploration : ScreenHome(route = "home/exploration")
    data object StudyConsent : ScreenHome(route = "home/study_consent")
    data object UpdateCycleTrackingSetting : ScreenHome(route = "home/update_cycle_tracking_setting")
    data object UpdateAddressInfo : ScreenHome(route = "home/update_address_info")
    data object UpdateAddress : ScreenHome(route = "home/update_address")
    data object FitbitConnectionResult : ScreenHome(route = "home/fitbit_connection_result/{authorizationCode}")
}
