/*
 * Holds an optional battery level for view state, null unless one is supplied.
 */
package com.welvovia.claire.feature.measurement

import com.welvovia.claire.data.device.models.BatteryLevel

data class MeasurementCompletedViewState(
    val batteryLevel: BatteryLevel? = null
)
