/*
 * Retrofit description of the allergy endpoints for one participant. Settings and history are each
 * read with GET and written with POST on the same path. create builds the implementation through
 * ServiceClient, which gets the network config, the connectivity checker and the authenticator.
 */
package com.welvovia.claire.data.allergy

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

interface AllergyService {

    /**
     * Settings lookup filtered by countryCode, with participantId filling the path segment.
     * Retrofit rejects a null path value when it builds the request.
     */
    @GET("v2/allergy/participants/{participantId}/settings")
    @Headers("Authorization: ")
    suspend fun getAllergens(
        @Path("participantId") participantId: String?,
        @Query("countryCode") countryCode: String
    ): AllergySettings?

    @GET("v2/allergy/participants/{participantId}/history")
    @Headers("Authorization: ")
    suspend fun getAllergyHistory(
        @Path("participantId") participantId: String?,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?
    ): AllergyHistoryDays

    /**
     * Posts one history entry as the request body. The function returns Unit, so success is
     * signalled only by not throwing, and a failed call surfaces as an exception.
     */
    @POST("v2/allergy/participants/{participantId}/history")
    @Headers("Authorization: ")
    suspend fun saveAllergyHistory(
        @Path("participantId") participantId: String?,
        @Body allergyHistory: AllergyHistory
    )

    @POST("v2/allergy/participants/{participantId}/settings")
    @Headers("Authorization: ")
    suspend fun saveAllergySettings(
        @Path("participantId") participantId: String?,
        @Body allergySettings: AllergySettings
    )

    companion object {
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): AllergyService {
            return ServiceClient(config, networkChecker, authenticator).create(AllergyService::class.java)
        }
    }
}
