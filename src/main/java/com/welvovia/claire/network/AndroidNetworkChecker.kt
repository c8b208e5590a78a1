/*
 * Checks whether the currently active network reports internet capability, for use by the
 * connectivity interceptor.
 */
package com.welvovia.claire.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor

class AndroidNetworkChecker(private val context: Context) : ConnectivityInterceptor.NetworkChecker {
    override fun isInternetAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities =
            connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A missing manager, no active network or null capabilities all give false; the capability
        // says the network should reach the internet, not that this has been validated.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }
}
