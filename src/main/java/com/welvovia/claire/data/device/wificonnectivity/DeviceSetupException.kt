package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.data.device.models.DeviceSetupStage

/**
 * @param failureStage Stage in which setup error occurred.
 * @param cause The error that occurred.
 */
class DeviceSetupException(
    val failureStage: DeviceSetupStage,
    cause: Throwable? = null,
    val logException: Boolean = true
) : Exception("Unable to complete device setup in stage $failureStage", cause)
