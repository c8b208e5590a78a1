/*
 * Retrofit definition of the endpoint that returns a day's tracking data, with a factory that
 * builds it on the shared ServiceClient.
 */
package com.welvovia.claire.data.trackinginfo

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.data.trackinginfo.models.TrackingInfo
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface TrackingInfoService {
    /**
     * The date arrives already formatted, and Retrofit substitutes it into the path segment.
     */
    @GET("v1/api/v2/commonInfo/trackingInfo/{date}")
    @Headers("Authorization: ")
    suspend fun getTrackingInfo(@Path("date") date: String): TrackingInfo

    companion object {
        /**
         * Each call builds a new ServiceClient, so callers should keep the returned service.
         */
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): TrackingInfoService =
            ServiceClient(config, networkChecker, authenticator)
                .create(TrackingInfoService::class.java)
    }
}
