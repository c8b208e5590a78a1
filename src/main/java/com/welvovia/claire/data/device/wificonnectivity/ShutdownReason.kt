package com.welvovia.claire.data.device.wificonnectivity

/// The reason for a device shutdown.
sealed class ShutdownReason {

    /// The device is shutting down due to low battery level.
    object LowBattery : ShutdownReason()

    /// The device is shutting down due to a user action.
    object UserAction : ShutdownReason()
}
