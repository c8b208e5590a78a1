/*
 * Collects the user features that a build forces on through BuildConfig flags.
 * getForcedUserFeatures checks each flag in a fixed order and appends one feature for each enabled
 * flag, built by the private makeForcedFeature extension. The product-scanning flag is the only
 * one that removes an entry instead of adding one. The flags are build constants, so for a given
 * build every call yields the same contents.
 */
package com.welvovia.claire.utilities

import com.welvovia.claire.BuildConfig
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.auth.UserFeature

/**
 * Returns a fresh mutable list on each call, so callers can change it freely. The list is empty
 * when no flag is set, and its order follows the checks below.
 */
fun getForcedUserFeatures(): MutableList<UserFeature> {
    val result = mutableListOf<UserFeature>()

    // The mock skin report data flag, not a FORCE_ENABLE one, turns on the reports feature.
    if (BuildConfig.USE_MOCK_SKIN_REPORT_DATA) {
        result.add(FeatureType.REPORTS.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_NUTRITION) {
        result.add(FeatureType.NUTRITION.makeForcedFeature(startWeek = 0))
    }

    if (BuildConfig.FORCE_ENABLE_PRODUCT_USAGE) {
        result.add(FeatureType.PRODUCT_USAGE.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_OVULATION) {
        // Ovulation is the only forced feature with a nonzero start week, 10. Nutrition and Daysy
        // pass 0 explicitly, which is the same as the default.
        result.add(FeatureType.OVULATION.makeForcedFeature(startWeek = 10))
    }

    if (BuildConfig.FORCE_ENABLE_DAYSY_TRACKING) {
        result.add(FeatureType.DAYSY_TRACKING.makeForcedFeature(startWeek = 0))
    }

    if (BuildConfig.FORCE_ENABLE_LOCATION_TRACKING) {
        result.add(FeatureType.GPS.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_CUSTOM_PRODUCTS) {
        result.add(FeatureType.CUSTOM_PRODUCTS.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_SLEEP_TRACKING) {
        result.add(FeatureType.SLEEP_TRACKING.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_ALLERGY_TRACKING) {
        result.add(FeatureType.ALLERGY_TRACKING.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_MOOD_TRACKING) {
        result.add(FeatureType.MOOD_TRACKING.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_DERMATITIS_TRACKING) {
        result.add(FeatureType.ATOPIC_DERMATIT.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_OVULATION_GRAPH) {
        result.add(FeatureType.OVULATION_GRAPH.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_TANNING) {
        result.add(FeatureType.TANNING_GRAPH.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_SLEEP_GRAPH) {
        result.add(FeatureType.SLEEP_GRAPH.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_ALLERGY_GRAPH) {
        result.add(FeatureType.ALLERGY_GRAPH.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_MOOD_GRAPH) {
        result.add(FeatureType.MOOD_GRAPH.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_EXPLORATION_MODE) {
        result.add(FeatureType.EXPLORATION_MODE.makeForcedFeature())
    }

    if (BuildConfig.FORCE_PRODUCT_SCANNING_AVAILABLE) {
        // Removes the first PRODUCT_PHOTO entry already collected, if there is one. Entries added
        // after this step are not searched.
        result.find { it.featureType == FeatureType.PRODUCT_PHOTO}?.let { result.remove(it) }
    }

    if (BuildConfig.FORCE_ENABLE_PRODUCT_GRAPH) {
        result.add(FeatureType.PRODUCT_GRAPH.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_HIGHLIGHTS) {
        result.add(FeatureType.HIGHLIGHTS.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_UV_GRAPH) {
        result.add(FeatureType.UV_GRAPH.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_STEPS_GRAPH) {
        result.add(FeatureType.STEPS_GRAPH.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_AIR_QUALITY_GRAPH) {
        result.add(FeatureType.AIR_QUALITY_GRAPH.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_ALLOW_SKIP_SELFIE) {
        result.add(FeatureType.ALLOW_SKIP_SELFIE.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_MULTI_YEAR_HG) {
        result.add(FeatureType.MULTI_YEAR_HG.makeForcedFeature())
    }

    if (BuildConfig.FORCE_ENABLE_SHAVING_TRACKING) {
        result.add(FeatureType.SHAVING_TRACKING.makeForcedFeature())
    }

    return result
}

/**
 * The start week defaults to 0, and the third UserFeature argument is always null for forced
 * features.
 */
private fun FeatureType.makeForcedFeature(startWeek: Int = 0): UserFeature {
    return UserFeature(this, startWeek, null)
}
