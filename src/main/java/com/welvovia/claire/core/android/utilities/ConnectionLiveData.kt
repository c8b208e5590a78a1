/*
 * LiveData that reports context.connectedToWifi(false) while it has active observers. onActive
 * posts the current value and registers a network callback. Each availability or loss event
 * re-reads the status rather than inspecting the network passed in. onInactive unregisters the
 * callback.
 */
package com.welvovia.claire.core.android.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import com.welvovia.claire.core.android.extensions.connectedToWifi

class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue is used because network callbacks arrive off the main thread.
            postValue(connectedToLocalWifi)
        }

        override fun onLost(network: Network) {
            postValue(connectedToLocalWifi)
        }
    }

    override fun onActive() {
        super.onActive()
        postValue(connectedToLocalWifi)
        // From API 24 the default network is tracked; older versions register a plain
        // NetworkRequest instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        else NetworkRequest.Builder().run {
            connectivityManager.registerNetworkCallback(build(), networkCallback)
        }
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private val connectedToLocalWifi: Boolean
        get() = context.connectedToWifi(false)

}
