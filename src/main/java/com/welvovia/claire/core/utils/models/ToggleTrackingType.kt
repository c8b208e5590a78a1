package com.welvovia.claire.core.utils.models

/**
 * The tracking categories, each with its integer value
 */
enum class ToggleTrackingType(val trackingType: Int) {
    /**
     * from() matches on these integers and returns the first hit, so each must stay unique, or a
     * later duplicate would never be found.
     */
    PRODUCT_USAGE(0),
    SHAVING(1),
    CYCLE(2),
    DAYSY(3),
    NUTRITION(4),
    SLEEP(5),
    ALLERGY(6),
    MOOD(7),
    STEPS(8),
    FITBIT(9),
    DERMATITIS(10);

    /**
     * The name of the tracking type as it is used for analytics logging
     */
    val analyticsName: String
        get() = when(this) {
            PRODUCT_USAGE -> "product_usage"
            SHAVING -> "shaving"
            // This analytics name does not follow the constant's name.
            CYCLE -> "female_health"
            DAYSY -> "daysy"
            NUTRITION -> "nutrition"
            SLEEP -> "sleep"
            ALLERGY -> "allergy"
            MOOD -> "mood"
            STEPS -> "steps"
            FITBIT -> "fitbit"
            DERMATITIS -> "dermatitis"
        }

    companion object {
        /**
         * Finds a ToggleTrackingType by its int value
         * @param findValue The value to find in the enumerations
         * @return The value found in the enumeration
         * @throws NoSuchElementException if no entry has the given value
         */
        fun from(findValue: Int) = ToggleTrackingType.values().first { it.trackingType == findValue }
    }
}
