/*
 * Feature with a non-null type plus an optional measurement requirement and unlock countdown.
 */
package com.welvovia.claire.core.auth

class UserFeature(val featureType: FeatureType, val requiredMeasurements: Int?, val unlockCountdown: Int?)
