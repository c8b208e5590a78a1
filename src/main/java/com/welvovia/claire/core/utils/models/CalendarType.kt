/*
 * Lists the calendar categories, and each one maps to a fixed lowercase snake_case analytics
 * label.
 */
package com.welvovia.claire.core.utils.models

enum class CalendarType {
    MEASUREMENTS, PRODUCT_USAGE, FEMALE_HEALTH, FERTILITY,
    NUTRITION, SLEEP_LENGTH, SLEEP_QUALITY, ALLERGY, MOOD, STEPS;

    /**
     * The when is exhaustive, so any new constant must be given a label before the code compiles,
     * and the labels stay the same if constants are renamed.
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
