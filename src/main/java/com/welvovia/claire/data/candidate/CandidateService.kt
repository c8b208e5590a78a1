/*
 * Retrofit interface for two registration lookups by email, with the email sent as a query
 * parameter. create builds the interface through ServiceClient.
 */
package com.welvovia.claire.data.candidate

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.data.candidate.models.CandidateRegisteredResponse
import com.welvovia.claire.data.candidate.models.CandidateResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface CandidateService {
    /**
     * Unlike getCandidateByEmail, this endpoint declares no Authorization header annotation.
     */
    @GET("v2/registration/isCandidateEmailRegistered")
    suspend fun isCandidateEmailRegistered(@Query("email") email: String): CandidateRegisteredResponse

    @GET("v2/registration/candidateByEmail")
    @Headers("Authorization: ")
    suspend fun getCandidateByEmail(@Query("email") email: String): CandidateResponse

    companion object {
        /**
         * Accepts a nullable authenticator and passes it to ServiceClient unchanged. Each call
         * builds a new client, so callers that want to reuse one must keep the returned instance.
         */
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator?
        ): CandidateService {
            return ServiceClient(config, networkChecker, authenticator).create(CandidateService::class.java)
        }
    }
}
