/*
 * Identifiers for the app's toggleable features and graphs. TrackingType.featureType maps each
 * tracking type onto one of these values, and UserFeature and SerializeUserFeature each carry one.
 */
package com.welvovia.claire.core.auth

enum class FeatureType {
    REPORTS,
    OVULATION,
    GPS,
    NUTRITION,
    SAVE_NUTRITION_STATE,
    CUSTOM_PRODUCTS,
    PRODUCT_USAGE,
    OVULATION_GRAPH,
    SLEEP_TRACKING,
    ALLERGY_TRACKING,
    DONT_SAVE_PRODUCT_USAGE_STATE,
    TANNING_GRAPH,
    SLEEP_GRAPH,
    ALLERGY_GRAPH,
    CARD_HISTORY,
    EXPLORATION_MODE,
    PRODUCT_PHOTO,
    PRODUCT_GRAPH,
    MOOD_TRACKING,
    MOOD_GRAPH,
    HIGHLIGHTS,
    UV_GRAPH,
    AIR_QUALITY_GRAPH,
    STEPS_TRACKING,
    STEPS_GRAPH,
    SHARE_DEVICE,
    ATOPIC_DERMATIT,
    ALLOW_SKIP_SELFIE,
    MULTI_YEAR_HG,
    SHAVING_TRACKING,
    DAYSY_TRACKING
}
