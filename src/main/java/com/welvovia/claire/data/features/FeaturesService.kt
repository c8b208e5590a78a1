/*
 * Declares the features HTTP endpoint as a Retrofit interface. The companion builds an
 * implementation through ServiceClient, which it gives the network config, connectivity checker
 * and authenticator.
 */
package com.welvovia.claire.data.features

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor

import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Service for features API http requests
 */
interface FeaturesService {

    /**
     * Get user's feature details.
     * @return feature details instance
     */
    @GET("/v1/api/v2/features/details")
    @Headers("Authorization: ")
    suspend fun getDetails(): FeatureDetails

    companion object {
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): FeaturesService {

            // Each call builds a new ServiceClient, so callers such as the repository keep the
            // returned instance rather than calling create again.
            return ServiceClient(config, networkChecker, authenticator).create(FeaturesService::class.java)
        }
    }
}
