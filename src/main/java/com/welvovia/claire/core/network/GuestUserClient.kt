/*
 * Wraps one Retrofit instance for the routing services URL whose token callback reads a mutable
 * field.
 */
package com.welvovia.claire.core.network

import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import retrofit2.Retrofit

/**
 * Used for non-authenticated endpoints
 */
data class GuestUserClient(
        val networkConfig: NetworkConfig,
        val networkChecker: ConnectivityInterceptor.NetworkChecker) {

    private val retrofit: Retrofit

    private var authToken: String? = null

    init {
        retrofit = DefaultRetrofitBuilder.get(
                baseUrl = networkConfig.routingServicesUrl,
                userAgent = networkConfig.userAgent,
                networkChecker = networkChecker,
                getAuthToken = { authToken }
        ).build()
    }

    /**
     * Stores the token before creating the service; because the callback reads the field when
     * invoked, each call also changes the token seen by services created earlier.
     */
    fun <T> create(authToken: String?, service: Class<T>): T {

        this.authToken = authToken

        return retrofit.create(service)

    }

}
