/*
 * Names each screen of the measurement flow as a singleton object that carries its route string,
 * and the sealed class keeps the set of destinations closed. Segments in braces are placeholders
 * that a caller has to fill in before the string names one concrete screen.
 */
package com.welvovia.claire.ui.main.navigation

/**
 * Every route starts with the Root route "measurement" followed by a slash.
 */
sealed class MeasurementNavigation(
    val route: String,
) {
    data object Root : MeasurementNavigation("measurement")

    data object Routine : MeasurementNavigation("measurement/routine")

    data object Measuring : MeasurementNavigation("measurement/measuring")

    data object Completed : MeasurementNavigation("measurement/completed")

    data object Steps : MeasurementNavigation("measurement/steps")

    /**
     * The one placeholder, failureType, has to be replaced before navigating.
     */
    data object Failure : MeasurementNavigation("measurement/failure/{failureType}")

    data object RoutineQuiz : MeasurementNavigation("measurement/routine_quiz")

    data object RoutineVideo : MeasurementNavigation("measurement/routine_video/{isAbleToSkipVideo}")

    data object SelfieInfo : MeasurementNavigation("measurement/selfie_info")

    data object SelfieCreate : MeasurementNavigation("measurement/selfie_create")

    data object SelfieConfirm : MeasurementNavigation("measurement/selfie_confirm")

    /**
     * The tracking routes all end in origin and then trackingDate, in that order, so the code that
     * builds these paths must keep that order.
     */
    data object AllergyTracking : MeasurementNavigation("measurement/allergy_tracking/{origin}/{trackingDate}")

    data object DermatitisTracking : MeasurementNavigation("measurement/dermatitis_tracking/{origin}/{trackingDate}")

    data object DaysyTracking : MeasurementNavigation("measurement/daysy_tracking/{origin}/{trackingDate}")

    data object NutritionTracking : MeasurementNavigation("measurement/nutrition_tracking/{origin}/{trackingDate}")

    data object OvulationTracking : MeasurementNavigation("measurement/ovulation_tracking/{origin}/{trackingDate}")

    data object ProductTracking : MeasurementNavigation("measurement/product_tracking/{origin}/{trackingDate}")

    data object SleepTracking : MeasurementNavigation("measurement/sleep_tracking/{origin}/{trackingDate}")

    data object ShavingTracking : MeasurementNavigation("measurement/shaving_tracking/{origin}/{trackingDate}")

    /**
     * MoodTracking has the same two placeholders as the other tracking routes.
     */
    data object MoodTracking : MeasurementNavigation("measurement/mood_tracking/{origin}/{trackingDate}")
}
