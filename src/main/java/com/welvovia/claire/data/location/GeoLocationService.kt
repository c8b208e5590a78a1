/*
 * Declares the HTTP call that posts a batch of GPS locations for one participant and returns the
 * server's message. The companion builds an implementation through ServiceClient from the given
 * network config, connectivity check and authenticator.
 */
package com.welvovia.claire.data.location

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ResponseMessage
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface GeoLocationService {

    @Headers("Authorization: ")
    @POST("/v2/geodata/participants/{participantId}")
    suspend fun setUserLocations(
        @Path("participantId") participantId: String,
        @Body locations: GpsLocations
    ): ResponseMessage

    companion object {

        /**
         * Each call builds a new ServiceClient, so callers that want one shared instance must keep
         * the result.
         */
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): GeoLocationService = ServiceClient(config, networkChecker, authenticator)
            .create(GeoLocationService::class.java)
    }
}
