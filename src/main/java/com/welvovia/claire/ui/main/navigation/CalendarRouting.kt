/*
 * Gives each calendar screen a fixed route pattern as a singleton in a closed hierarchy, read
 * through route. Placeholders in braces, such as {origin} and {trackingDate}, stay in the pattern
 * and must be replaced with real values before navigating.
 */
package com.welvovia.claire.ui.main.navigation

sealed class CalendarRouting(val route: String) {
    data object Calendar : CalendarRouting(route = "calendar/overview")

    data object MoodTracking : CalendarRouting(
        route = "calendar/mood_tracking/{origin}/{trackingDate}"
    )

    data object OvulationTracking : CalendarRouting(
        route = "calendar/ovulation_tracking/{origin}/{trackingDate}"
    )

    data object SleepTracking : CalendarRouting(
        route = "calendar/sleep_tracking/{origin}/{trackingDate}"
    )

    data object AllergyTracking : CalendarRouting(
        route = "calendar/allergy_tracking/{origin}/{trackingDate}"
    )

    /**
     * Unlike its neighbours, this pattern has no placeholders, though it sits under the
     * allergy_tracking prefix.
     */
    data object AllergenSelection : CalendarRouting(
        route = "calendar/allergy_tracking/allergen_selection"
    )

    data object DaysyTracking : CalendarRouting(
        route = "calendar/daysy_tracking/{origin}/{trackingDate}"
    )

    data object NutritionTracking : CalendarRouting(
        route = "calendar/nutrition_tracking/{origin}/{trackingDate}"
    )

    data object ProductTracking : CalendarRouting(
        route = "calendar/product_tracking/{origin}/{trackingDate}"
    )

    data object DermatitisTracking : CalendarRouting(
        route = "calendar/dermatitis_tracking/{origin}/{trackingDate}"
    )

    /**
     * This is the bare prefix that every other route here begins with.
     */
    data object Root : CalendarRouting(route = "calendar")
    /**
     * Takes only a date, with no origin segment.
     */
    data object TrackingSurvey : CalendarRouting(route = "calendar/survey/{trackingDate}")
    data object CalendarSettings : CalendarRouting(route = "calendar/settings")
}
