/*
 * Holds the version, identity, battery and auth-token state reported for a device.
 */
package com.welvovia.claire.data.device.models

import com.welvovia.claire.data.device.wificonnectivity.DeviceId

data class SystemInfo(
    val versionMajorNumber: Int,
    val versionMinorNumber: Int,
    val revisionNumber: Int,
    val versionBuildNumber: Int,
    val deviceId: DeviceId,
    val batteryStatus: BatteryStatus,
    val hasValidAuthToken: Boolean,
    val didPerformFactoryReset: Boolean,
) {
    val version get() = "$versionMajorNumber.$versionMinorNumber.$revisionNumber.$versionBuildNumber"
}
