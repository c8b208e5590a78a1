/*
 * Exposes the current network, a deferred to await one, a change callback and Wi-Fi availability.
 */
package com.welvovia.claire.core.network

import java.net.Socket
import kotlinx.coroutines.Deferred

interface NetworkListener {

    val activeNetwork: Network?
    val networkAsync: Deferred<Network?>

    var onNetworkChanged: ((Network?) -> Unit)?

    val isWifiConnectionAvailable: Boolean

    interface Network {
        fun createSocket(): Socket
    }
}
