/*
 * Declares the Retrofit endpoints for one participant's sleep data: fetching history between two
 * dates, posting a single day's history, and posting settings. Each call declares an Authorization
 * header and runs as a suspend function, so it must be called from a coroutine. The companion
 * builds the implementation through ServiceClient from the given config, connectivity checker and
 * authenticator.
 */
package com.welvovia.claire.data.sleep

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

interface SleepService {

    @Headers("Authorization: ")
    @GET("v2/sleeptracker/participants/{participantId}/history")
    suspend fun getSleepHistory(@Path("participantId") participantId: String,
                                @Query("fromDate") fromDate: String,
                                @Query("toDate") toDate: String): SleepHistoryDays

    @Headers("Authorization: ")
    @POST("v2/sleeptracker/participants/{participantId}/history")
    suspend fun saveSleepHistory(@Path("participantId") participantId: String, @Body sleepHistory: SleepHistory)

    @Headers("Authorization: ")
    @POST("v2/sleeptracker/participants/{participantId}/settings")
    suspend fun saveSleepSettings(@Path("participantId") participantId: String, @Body sleepSettings: SleepSettings)

    companion object {
        fun create(config: NetworkConfig, networkChecker: ConnectivityInterceptor.NetworkChecker,
                   authenticator: Authenticator): SleepService =
                ServiceClient(config, networkChecker, authenticator).create(SleepService::class.java)
    }

}
