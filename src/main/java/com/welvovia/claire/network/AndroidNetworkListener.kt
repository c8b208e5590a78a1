/*
 * Waits for a network of one transport type (Wi-Fi by default) and hands it out as a Deferred,
 * registering the connectivity callback only on first access to networkAsync. Callback events
 * assign the private network property, whose setter notifies onNetworkChanged, completes any
 * pending deferred and, on null, drops the deferred and unregisters. A deferred completes only
 * once, so later changes reach callers only through onNetworkChanged until a null resets it and
 * the next networkAsync access registers again.
 */
package com.welvovia.claire.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.welvovia.claire.core.network.NetworkListener

import java.net.Socket

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AndroidNetworkListener(context: Context, private val transportType: Int = NetworkCapabilities.TRANSPORT_WIFI) :
    ConnectivityManager.NetworkCallback(), NetworkListener {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    override var onNetworkChanged: ((NetworkListener.Network?) -> Unit)? = null
    private var network: NetworkListener.Network? = null
        set(value) {
            onNetworkChanged?.invoke(value)
            deferred?.also {
                // Only the first complete takes effect; later calls leave the value already
                // delivered.
                it.complete(value)
            }
            // Clearing the deferred makes the next networkAsync access create a new one and
            // register again, matching this unregister.
            if(value == null) {
                deferred = null
                unregister()
            }
        }

    override val activeNetwork: NetworkListener.Network?
        get() = connectivityManager.activeNetwork?.let {
            AndroidNetwork(it)
        }

    override val isWifiConnectionAvailable: Boolean
        // Reports whether the default network uses Wi-Fi, regardless of transportType.
        get() = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    private fun register() {
        // Only networks with this transport are reported, for example cellular ones if
        // TRANSPORT_CELLULAR was passed in.
        val request = NetworkRequest.Builder()
            .addTransportType(transportType)
            .build()
        connectivityManager.registerNetworkCallback(request, this)
    }

    private fun unregister() {
        connectivityManager.unregisterNetworkCallback(this)
    }

    private var deferred: CompletableDeferred<NetworkListener.Network?>? = null

    override val networkAsync: Deferred<NetworkListener.Network?>
        get() {
            // An existing deferred, pending or already completed, is returned without registering
            // again.
            deferred?.also { return it }
            deferred = CompletableDeferred()
            register()
            return deferred!!
        }

    override fun onAvailable(network: Network) {
        this.network = AndroidNetwork(network)
    }

    override fun onUnavailable() {
        // The null is applied after a 100 ms delay on an IO thread, so in this case the setter and
        // onNetworkChanged run off the callback thread.
        CoroutineScope(Dispatchers.IO).launch {
            delay(100)
            this@AndroidNetworkListener.network = null
        }
    }

    override fun onLost(network: Network) {
        this.network = null
    }

    /**
     * Sockets come from the network's own socket factory, so they are bound to this network rather
     * than to the default one.
     */
    class AndroidNetwork(val network: Network) : NetworkListener.Network {
        override fun createSocket(): Socket {
            return network.socketFactory.createSocket()
        }
    }
}
