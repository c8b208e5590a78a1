/*
 * Turns ConnectivityManager callbacks into a flow of WifiInfo and checks whether a given WifiInfo
 * counts as usable Wi-Fi. The flow registers its callback only while it is collected, and the
 * other methods are one-shot queries on the injected managers.
 */
package com.welvovia.claire.core.android

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NetworkMonitor @Inject constructor(
    private val connectivityManager: ConnectivityManager,
    private val wifiManager: WifiManager
) {

    fun getWifiInfo(): Flow<WifiInfo?> = callbackFlow {
        val networkStateReceiver = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Passing FLAG_INCLUDE_LOCATION_INFO lets transportInfo carry location-sensitive
            // fields such as the SSID, and the safe cast sends null when the transport info is not
            // Wi-Fi.
            object : ConnectivityManager.NetworkCallback(
                ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO
            ) {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    trySend(networkCapabilities.transportInfo as? WifiInfo)
                }
            }
        } else {
            object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    // Before API 31 the WifiManager connection info is sent on every capability
                    // change.
                    trySend(wifiManager.connectionInfo)
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkStateReceiver)
        } else {
            // Before API 24 there is no default-network callback, so only Wi-Fi networks are
            // watched through a request.
            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
            connectivityManager.registerNetworkCallback(networkRequest, networkStateReceiver)
        }

        // Suspends until cancelled, so the callback stays registered only while the flow is
        // collected.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkStateReceiver)
        }
    }

    /**
     * True only if the active network uses Wi-Fi, is not a VPN unless acceptsVpn is set, Wi-Fi is
     * enabled and the SSID is not blank; wifiInfo is never matched to that network.
     */
    fun connectedToWifi(wifiInfo: WifiInfo, acceptsVpn: Boolean = false): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        val currentNetwork = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        if (!currentNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return false

        val isVpn = currentNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

        if (!acceptsVpn && isVpn) return false
        if (!wifiManager.isWifiEnabled) return false

        return wifiInfo.ssid.isNotBlank()
    }

    /**
     * An SSID wrapped in double quotes loses them, an unquoted one is returned unchanged, and a
     * null or blank SSID gives null.
     */
    fun getSsidDisplayValue(wifiInfo: WifiInfo): String? {
        return wifiInfo.ssid?.let {
            when {
                it.isBlank() -> null
                it.startsWith('"') && it.endsWith('"') -> it.substring(1, it.length - 1)
                else -> it
            }
        }
    }
}
