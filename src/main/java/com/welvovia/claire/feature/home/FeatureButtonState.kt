/*
 * Same shape as FeatureButtonInfo plus an optional next cycle date. Locked always reports
 * isCompleted as false and carries the required and remaining measurement counts, while Unlocked
 * passes completion through. Because the class is sealed, a when over it can cover both cases
 * without an else branch.
 */
package com.welvovia.claire.feature.home

import com.welvovia.claire.core.auth.UserFeature

import java.time.OffsetDateTime

sealed class FeatureButtonState(
    val feature: UserFeature,
    val isCompleted: Boolean,
    val hasOvulationSettings: Boolean,
    val nextCycleDate: OffsetDateTime?,
    val sleepAverage: Double?
) {
    class Locked(
        feature: UserFeature,
        hasOvulationSettings: Boolean,
        nextCycleDate: OffsetDateTime?,
        sleepAverage: Double?,
        val measurementsRequired: Int,
        val measurementsRemaining: Int
    ) : FeatureButtonState(feature, false, hasOvulationSettings, nextCycleDate, sleepAverage)

    class Unlocked(
        feature: UserFeature,
        isCompleted: Boolean,
        hasOvulationSettings: Boolean,
        nextCycleDate: OffsetDateTime?,
        sleepAverage: Double?
    ) : FeatureButtonState(feature, isCompleted, hasOvulationSettings, nextCycleDate, sleepAverage)
}
