package com.welvovia.claire.data.device.models

// Contains information about the device itself
data class DeviceInfo(
    val deviceNumber: String,
)
