/*
 * Gives an area id with its measurement's index and the measurement total.
 */
package com.welvovia.claire.feature.measurement

data class StepInfo(
    val areaId: Int,
    val measurementIndex: Int,
    val totalMeasurements: Int
)
