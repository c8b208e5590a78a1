/*
 * Declares the backend's utility endpoint (its version) as a Retrofit interface, built through
 * ServiceClient like the other services.
 */
package com.welvovia.claire.data.util

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.data.util.models.BackendVersion

import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Retrofit generates the implementation of this interface at runtime when create is called.
 */
interface UtilService {

    /**
     * Performs a GET on a path relative to the Retrofit base URL. As a suspend function, it
     * returns the parsed body or throws when the request fails.
     */
    @GET("v1/api/version")
    @Headers("Authorization: ")
    suspend fun getVersion(): BackendVersion

    companion object {
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): UtilService {
            // Each call builds a new ServiceClient and a new service proxy, which is why
            // UtilRepositoryImpl creates it once and keeps it.
            return ServiceClient(config, networkChecker, authenticator).create(UtilService::class.java)
        }
    }
}
