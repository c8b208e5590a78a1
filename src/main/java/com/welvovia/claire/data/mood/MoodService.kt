/*
 * Declares the Retrofit endpoints for reading a participant's mood history, saving one history
 * entry and saving mood settings, each keyed by participant id in the path. The history read takes
 * fromDate and toDate as query strings and returns a MoodHistoryDays. Both POST calls send their
 * object as the request body and return nothing. create builds the implementation through a
 * ServiceClient configured with the network config, connectivity checker and authenticator.
 */
package com.welvovia.claire.data.mood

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

interface MoodService {

    /**
     * Request to retrieve current user current saved mood history
     */
    @Headers("Authorization: ")
    @GET("v2/mood/participants/{participantId}/history")
    suspend fun getMoodHistory(@Path("participantId") participantId: String, @Query("fromDate") fromDate: String, @Query("toDate") toDate: String): MoodHistoryDays

    /**
     * Request to save current mood history on the backend
     */
    @Headers("Authorization: ")
    @POST("v2/mood/participants/{participantId}/history")
    suspend fun saveMoodHistory(@Path("participantId") participantId: String, @Body moodHistory: MoodHistory)

    /**
     * Request to save the updated mood tracking settings to the backend
     */
    @Headers("Authorization: ")
    @POST("v2/mood/participants/{participantId}/settings")
    suspend fun saveMoodSettings(@Path("participantId") participantId: String, @Body moodSettings: MoodSettings)

    companion object {
        // Each call builds a new ServiceClient and a new service instance.
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): MoodService {
            return ServiceClient(
                networkConfig = config,
                networkChecker = networkChecker,
                authenticator = authenticator
            ).create(MoodService::class.java)
        }
    }
}
