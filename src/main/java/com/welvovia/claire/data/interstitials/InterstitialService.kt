/*
 * Describes the interstitial HTTP endpoints for Retrofit: one GET fetches a participant's
 * interstitials and three PUTs send a reaction, answer or event for one interstitial. Every path
 * is scoped by participantId, and the three PUTs also take an interstitial id, so a caller must
 * know both. Each method suspends, so it must be called from a coroutine. The companion builds the
 * implementation through a ServiceClient made from the given config, network checker and
 * authenticator.
 */
package com.welvovia.claire.data.interstitials

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ResponseData
import com.welvovia.claire.core.network.ResponseMessage
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface InterstitialService {

    companion object {
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): InterstitialService {
            // The network checker and authenticator go straight into the client, so every
            // generated call uses them.
            val client = ServiceClient(config, networkChecker, authenticator)
            return client.create(InterstitialService::class.java)
        }
    }

    @Headers("Authorization: ")
    @GET("v2/interstitial/participants/{participantId}/interstitials")
    suspend fun getInterstitials(
        @Path("participantId") participantId: String
    ): ResponseData<List<Interstitial>>

    @Headers("Authorization: ")
    @PUT("v2/interstitial/participants/{participantId}/interstitials/{id}/reactions")
    suspend fun sendReaction(
        @Path("participantId") participantId: String,
        @Path("id") interstitialId: Long,
        @Body reaction: InterstitialReaction
    ): ResponseMessage

    @Headers("Authorization: ")
    @PUT("v2/interstitial/participants/{participantId}/interstitials/{id}/answers")
    suspend fun sendAnswer(
        @Path("participantId") participantId: String,
        @Path("id") interstitialId: Long,
        @Body answer: InterstitialAnswer
    ): ResponseMessage

    @Headers("Authorization: ")
    @PUT("v2/interstitial/participants/{participantId}/interstitials/{id}/events")
    suspend fun sendEvent(
        @Path("participantId") participantId: String,
        @Path("id") interstitialId: Long,
        @Body event: InterstitialEvent
    ): ResponseMessage

}
