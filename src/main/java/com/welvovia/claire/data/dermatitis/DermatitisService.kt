/*
 * Declares the Retrofit endpoints for a participant's dermatitis history and settings, and a
 * factory that builds them through ServiceClient. History is read as DermatitisHistoryDays and
 * written as DermatitisHistory on the same path. Settings are written separately.
 */
package com.welvovia.claire.data.dermatitis

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DermatitisService {
    companion object {
        /**
         * Passes the config, network checker and authenticator to a new ServiceClient, then asks
         * that client to implement this interface.
         */
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator,
        ): DermatitisService {
            return ServiceClient(
                config,
                networkChecker,
                authenticator
            ).create(DermatitisService::class.java)
        }
    }

    /**
     * fromDate and toDate go out as query strings exactly as the caller formats them.
     */
    @GET("v2/adermatit/participants/{participantId}/history")
    @Headers("Authorization: ")
    suspend fun getDermatitisHistory(
        @Path("participantId") participantId: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
    ): DermatitisHistoryDays

    /**
     * Shares its path with the GET and differs only by verb. It declares no result, so any
     * response body is not read.
     */
    @POST("v2/adermatit/participants/{participantId}/history")
    @Headers("Authorization: ")
    suspend fun saveDermatitisHistory(
        @Path("participantId") participantId: String,
        @Body dermatitisHistory: DermatitisHistory,
    )

    /**
     * Sends the two settings flags as the request body.
     */
    @POST("v2/adermatit/participants/{participantId}/settings")
    @Headers("Authorization: ")
    suspend fun saveSettings(
        @Path("participantId") participantId: String,
        @Body settings: DermatitisSettings,
    )
}
