/*
 * Declares the study backend's HTTP endpoints under the v2/study path as a Retrofit interface. Its
 * suspend functions map JSON responses to booleans, the study configuration or consent lists. The
 * companion's create builds the implementation through ServiceClient from the network config,
 * connectivity checker and authenticator.
 */
package com.welvovia.claire.data.study

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StudyService {

    @GET("v2/study/isCombinationAvailable")
    suspend fun isCombinationAvailable(
        @Query("studyNumber") studyNumber: String,
        @Query("volunteerNumber") volunteerNumber: String
    ): Boolean

    /**
     * Declares an Authorization header with an empty value; only the two participant endpoints
     * carry it.
     */
    @Headers("Authorization: ")
    @GET("v2/study/participants/{participantId}/activeStudy")
    suspend fun getStudyConfiguration(
        @Path("participantId") participantId: String
    ): StudyConfiguration

    /**
     * Because the return type is Response, an HTTP error status comes back as a value instead of
     * an exception.
     */
    @Headers("Authorization: ")
    @POST("v2/study/participants/{participantId}/studies/{studyId}/acceptedConsents")
    suspend fun sendAcceptedConsents(
        @Path("participantId") participantId: String,
        @Path("studyId") studyId: String,
        @Body acceptedConsents: AcceptedConsents
    ): Response<Unit>

    @GET("v2/study/consents")
    suspend fun getConsents(
        @Query("studyNumber") studyNumber: String,
        @Query("countryCode") countryCode: String
    ): List<Consent>

    /**
     * Here the study number goes in the path, whereas the other endpoints send it as a query
     * parameter.
     */
    @GET("v2/study/studies/verify/{studyNumber}")
    suspend fun verifyStudy(
        @Path("studyNumber") studyNumber: String
    ): Boolean

    companion object {
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): StudyService = ServiceClient(config, networkChecker, authenticator).create(StudyService::class.java)
    }
}
