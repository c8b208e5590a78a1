/*
 * Data for a home feature button. Locked fixes isCompleted to false and adds how many measurements
 * are required and still remaining, while Unlocked takes completion from the caller.
 */
package com.welvovia.claire.feature.home

import com.welvovia.claire.core.auth.UserFeature

sealed class FeatureButtonInfo(
    val feature: UserFeature,
    val isCompleted: Boolean,
    val hasOvulationSettings: Boolean,
    val sleepAverage: Double?
) {
    class Locked(
        feature: UserFeature,
        hasOvulationSettings: Boolean,
        sleepAverage: Double?,
        val measurementsRequired: Int,
        val measurementsRemaining: Int
    ) : FeatureButtonInfo(feature, false, hasOvulationSettings, sleepAverage)

    class Unlocked(
        feature: UserFeature,
        isCompleted: Boolean,
        hasOvulationSettings: Boolean,
        sleepAverage: Double?
    ) : FeatureButtonInfo(feature, isCompleted, hasOvulationSettings, sleepAverage)
}
