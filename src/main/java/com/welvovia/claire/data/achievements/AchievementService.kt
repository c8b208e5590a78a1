/*
 * Retrofit definition of the achievement tracker endpoints for one participant: GET returns the
 * achievement list and POST sends a JSON array of ids. create builds the implementation through
 * ServiceClient using the app's network config, connectivity check and authenticator.
 */
package com.welvovia.claire.data.achievements

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface AchievementService {

    @Headers("Authorization: ")
    @POST("v2/achievementstracker/participants/{participantId}/achievements")
    suspend fun saveAchievements(@Path("participantId") participantId: String, @Body achievementIds: List<String>)

    @Headers("Authorization: ")
    @GET("v2/achievementstracker/participants/{participantId}/achievements")
    suspend fun getAchievements(@Path("participantId") participantId: String): List<Achievement>

    companion object {
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): AchievementService {
            return ServiceClient(
                config,
                networkChecker,
                authenticator
            ).create(AchievementService::class.java)
        }
    }
}
