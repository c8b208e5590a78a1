/*
 * A device identified by its DeviceId together with its IP address string.
 */
package com.welvovia.claire.data.device.models

import com.welvovia.claire.data.device.wificonnectivity.DeviceId

class ClaireDevice(val deviceId: DeviceId, val ip: String)
