/*
 * Single-flag screen state that by default treats the first measurement as completed.
 */
package com.welvovia.claire.feature.measurement.selfieinfo

data class SelfieInfoViewState(
    val completedFirstMeasurement: Boolean = true
)
