/*
 * Device details for the settings screen; every DeviceSyncState field starts as Connecting.
 */
package com.welvovia.claire.feature.settings.models

import com.welvovia.claire.data.device.models.BatteryLevel

/**
 * deviceNumber defaults to null, and showCertificatesInfo defaults to false alongside the
 * certificatesInfo state.
 */
data class DeviceInfoSection(
    val deviceNumber: String? = null,
    val showCertificatesInfo: Boolean = false,
    val certificatesInfo: DeviceSyncState<String> = DeviceSyncState.Connecting(),
    val firmwareVersion: DeviceSyncState<String> = DeviceSyncState.Connecting(),
    val batteryState: DeviceSyncState<BatteryLevel> = DeviceSyncState.Connecting(),
    val chargerState: DeviceSyncState<Boolean> = DeviceSyncState.Connecting(),
)
