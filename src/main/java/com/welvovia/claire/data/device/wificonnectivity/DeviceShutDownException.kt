package com.welvovia.claire.data.device.wificonnectivity

/**
 * This exception signals, that device was shut down.
 */
class DeviceShutDownException(val reason: ShutdownReason) : Exception()
