package com.welvovia.claire.core.network.interceptors

import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request with [NoConnectivityException] before it is sent when there is no internet.
 */
class ConnectivityInterceptor(private val networkChecker: NetworkChecker) : Interceptor {

    interface NetworkChecker {
        fun isInternetAvailable(): Boolean
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!networkChecker.isInternetAvailable()) throw NoConnectivityException()
        return chain.proceed(chain.request())
    }
}
