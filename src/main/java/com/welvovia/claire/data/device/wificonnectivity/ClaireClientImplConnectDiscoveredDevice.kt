/*
 * Finds a device on Wi-Fi and connects to it. It needs Wi-Fi, resolves the device id, runs
 * discovery, and passes the found IP to connect.
 */
package com.welvovia.claire.data.device.wificonnectivity

import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import com.welvovia.claire.data.device.models.ClaireDevice
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint

suspend fun ClaireClientImpl.connectDiscoveredDevice(
    deviceId: DeviceId?,
    saveConnectedDevice: Boolean,
    timeout: Long,
    discoveryStartingPoint: DeviceDiscoveryStartingPoint,
    validAuthTokenRequired: Boolean
): ConnectResult {
    if (!networkListener.isWifiConnectionAvailable) {
        return ConnectResult.Failed(NoConnectivityException())
    }
    // The given id is used first, then the last connected id, and with neither the result is
    // Failed.
    val id = deviceId ?: devicePreferences.lastConnectedDeviceId ?: return ConnectResult.Failed()
    val foundDevice = discoverDevice(id, saveConnectedDevice, timeout, discoveryStartingPoint)

    // Both a null discovery result and a result with no IP give Failed.
    if (foundDevice?.ip != null) {
        return connect(
            ClaireDevice(id, foundDevice.ip),
            validAuthTokenRequired = validAuthTokenRequired
        )
    }
    return ConnectResult.Failed()
}
