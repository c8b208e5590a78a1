/*
 * Declares the Retrofit calls that read and write a participant's Daysy history and settings. The
 * create method builds the implementation through ServiceClient from the given config,
 * connectivity check and authenticator. Each call suspends until the server replies, and the
 * participantId path segment scopes every request.
 */
package com.welvovia.claire.data.daysy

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

interface DaysyService {
    /**
     * Returns the days between fromDate and toDate, both sent as query strings.
     */
    @Headers("Authorization: ")
    @GET("v2/daysy/participants/{participantId}/history")
    suspend fun getHistory(
        @Path("participantId") participantId: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ): DaysyHistoryDays

    /**
     * Posts a single day's record and returns nothing on success.
     */
    @Headers("Authorization: ")
    @POST("v2/daysy/participants/{participantId}/history")
    suspend fun saveHistory(
        @Path("participantId") participantId: String,
        @Body dermatitisHistory: DaysyHistory
    )

    companion object {
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): DaysyService {
            return ServiceClient(config, networkChecker, authenticator).create(DaysyService::class.java)
        }
    }

    @Headers("Authorization: ")
    @POST("v2/daysy/participants/{participantId}/settings")
    suspend fun saveSettings(
        @Path("participantId") participantId: String,
        @Body settings: DaysySettings
    )
}
