/*
 * Kinds of tracking, each with a distinct numeric order, a lowercase analytics name and the
 * FeatureType it depends on. from reverses the order mapping, and the analyticsName and
 * featureType getters are exhaustive whens that need an entry for any new constant.
 */
package com.welvovia.claire.core.auth

enum class TrackingType(val order: Int) {
    PRODUCT_USAGE(0),
    SHAVING(1),
    FEMALE_HEALTH(2),
    DAYSY(3),
    NUTRITION(4),
    SLEEP(5),
    ALLERGY(6),
    MOOD(7),
    STEPS(8),
    DERMATITIS(9);

    val analyticsName: String get() = when (this) {
        PRODUCT_USAGE -> "product_usage"
        SHAVING -> "shaving"
        FEMALE_HEALTH -> "female_health"
        DAYSY -> "daysy"
        NUTRITION -> "nutrition"
        SLEEP -> "sleep"
        ALLERGY -> "allergy"
        MOOD -> "mood"
        STEPS -> "steps"
        DERMATITIS -> "dermatitis"
    }

    val featureType: FeatureType
        get() = when (this) {
            PRODUCT_USAGE -> FeatureType.PRODUCT_USAGE
            SHAVING -> FeatureType.SHAVING_TRACKING
            FEMALE_HEALTH -> FeatureType.OVULATION
            DAYSY -> FeatureType.DAYSY_TRACKING
            NUTRITION -> FeatureType.NUTRITION
            SLEEP -> FeatureType.SLEEP_TRACKING
            ALLERGY -> FeatureType.ALLERGY_TRACKING
            MOOD -> FeatureType.MOOD_TRACKING
            STEPS -> FeatureType.STEPS_TRACKING
            DERMATITIS -> FeatureType.ATOPIC_DERMATIT
        }

    companion object {
        /**
         * Linear search by order, e.g. from(3) returns DAYSY; a value with no matching order, such
         * as 10, makes first throw NoSuchElementException.
         */
        fun from(findValue: Int): TrackingType = TrackingType.values().first { it.order == findValue }
    }
}
