/*
 * Names the calendar screens, each with a fixed analytics name.
 */
package com.welvovia.claire.core.utils.models

enum class CalendarScreen {
    MEASUREMENTS,
    PRODUCT_USAGE,
    FEMALE_HEALTH,
    FERTILITY,
    NUTRITION,
    SLEEP_LENGTH,
    SLEEP_QUALITY,
    ALLERGY,
    MOOD,
    STEPS;

    /**
     * Lowercase snake_case of the constant name; the exhaustive when makes a new constant fail to
     * compile until it gets an entry here.
     */
    val analyticsName: String
        get() = when (this) {
            MEASUREMENTS -> "measurements"
            PRODUCT_USAGE -> "product_usage"
            FEMALE_HEALTH -> "female_health"
            FERTILITY -> "fertility"
            NUTRITION -> "nutrition"
            SLEEP_LENGTH -> "sleep_length"
            SLEEP_QUALITY -> "sleep_quality"
            ALLERGY -> "allergy"
            MOOD -> "mood"
            STEPS -> "steps"
        }
}
