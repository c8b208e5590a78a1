/*
 * Retrofit declaration of the shaving endpoints: profile info, per-participant history, settings
 * and a date-ranged history query. Each call is a suspend function, so Retrofit runs the request
 * and returns the decoded body, or Unit where none is declared. The companion's create hands this
 * interface to ServiceClient, which builds the instance from the network config, connectivity
 * checker and authenticator. Unlike the other endpoints, updateShavingInfo takes no participantId
 * path segment.
 */
package com.welvovia.claire.data.shaving

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.data.shaving.models.ShavingData
import com.welvovia.claire.data.shaving.models.ShavingHistory
import com.welvovia.claire.data.shaving.models.ShavingHistoryDays
import com.welvovia.claire.data.shaving.models.ShavingSettings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShavingService {

    @Headers("Authorization: ")
    @POST("v2/shaving/participants/shaving-info")
    suspend fun updateShavingInfo(@Body shavingData: ShavingData)

    /**
     * Posts one ShavingHistory; the POST and the GET below share a path and differ only in HTTP
     * method.
     */
    @Headers("Authorization: ")
    @POST("v2/shaving/participants/{participantId}/history")
    suspend fun saveShavingHistory(@Path("participantId") participantId: String, @Body shavingHistory: ShavingHistory)

    @Headers("Authorization: ")
    @POST("v2/shaving/participants/{participantId}/settings")
    suspend fun saveSettings(@Path("participantId") participantId: String, @Body settings: ShavingSettings)

    /**
     * Dates travel as plain query strings, so callers format them; the list arrives wrapped in
     * ShavingHistoryDays.
     */
    @Headers("Authorization: ")
    @GET("v2/shaving/participants/{participantId}/history")
    suspend fun getShavingHistory(@Path("participantId") participantId: String,
                                  @Query("fromDate") fromDate: String,
                                  @Query("toDate") toDate: String): ShavingHistoryDays

    companion object {

        /**
         * Callers get a new service instance from each call; nothing here caches it.
         */
        fun create(config: NetworkConfig,
                   networkChecker: ConnectivityInterceptor.NetworkChecker,
                   authenticator: Authenticator): ShavingService =
            ServiceClient(config, networkChecker, authenticator)
                .create(ShavingService::class.java)
    }
}
