/*
 * Nullable-field form of UserFeature; toUserFeature throws IllegalStateException when featureType
 * is null.
 */
package com.welvovia.claire.core.auth

class SerializeUserFeature(val featureType: FeatureType?, val requiredMeasurements: Int?, val unlockCountdown: Int?) {
    fun toUserFeature() = UserFeature(checkNotNull(featureType), requiredMeasurements, unlockCountdown)
}
