/*
 * Holds the feature-details payload: a pollen exposure level that uses sentinel values for missing
 * or disabled data, and a nullable sleep average.
 */
package com.welvovia.claire.data.features

data class FeatureDetails (
    /**
     * level of max exposure to pollen
     * NO_VALUE indicates feature is enabled but data is not available
     * NO_TRACKING indicates feature is not enabled
     */
    val pollenExposureLevel: PollenExposureLevel,
    //total average sleep hours for current week. null if feature is not enabled
    val sleepHoursAverage: Double?
)
