package com.welvovia.claire.testing

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Robolectric's default network is a mobile one without the INTERNET capability, and it never calls the
 * registered network callbacks. This makes the active network a connected Wi-Fi with INTERNET and hands it
 * to every callback the app registers, as a phone on the device's Wi-Fi would.
 */
object TestNetwork {
    private const val WIFI_NET_ID = 1

    fun connectWifi(context: Context): Network {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val shadow = shadowOf(connectivityManager)
        val network = ShadowNetwork.newInstance(WIFI_NET_ID)
        val info = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        shadow.addNetwork(network, info)
        shadow.setActiveNetworkInfo(info)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadow.setNetworkCapabilities(network, capabilities)
        return network
    }

    /** Calls onAvailable on each callback registered so far that has not had it yet. */
    fun announce(context: Context, network: Network) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        for (callback in shadowOf(connectivityManager).networkCallbacks.toList()) {
            if (announced.add(callback)) callback.onAvailable(network)
        }
    }

    private val announced = java.util.Collections.newSetFromMap(java.util.WeakHashMap<ConnectivityManager.NetworkCallback, Boolean>())
}
