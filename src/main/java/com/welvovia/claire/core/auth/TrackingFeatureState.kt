/*
 * Holds one tracking feature's type together with its unlocked and enabled flags.
 */
package com.welvovia.claire.core.auth

data class TrackingFeatureState(
    val trackingFeature: TrackingType,
    val isUnlocked: Boolean,
    val isEnabled: Boolean
)
