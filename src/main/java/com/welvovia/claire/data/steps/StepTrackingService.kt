/*
 * Retrofit description of the participant step tracker endpoints: read and save the settings, and
 * read and upload the daily step history. create hands the interface to ServiceClient, which
 * builds the implementation from the network config, the connectivity checker and the
 * authenticator. All four calls are suspend functions keyed by the participant id in the path.
 */
package com.welvovia.claire.data.steps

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

interface StepTrackingService {

    @Headers("Authorization: ")
    @GET("v2/stepstracker/participants/{participantId}/settings")
    suspend fun getStepSettings(@Path("participantId") participantId: String): StepSettings
    @Headers("Authorization: ")
    @POST("v2/stepstracker/participants/{participantId}/settings")
    suspend fun saveStepSettings(@Path("participantId") participantId: String, @Body stepSettings: StepSettings)

    /**
     * The range bounds are sent as plain strings, so callers must format the dates the way the
     * server expects.
     */
    @GET("v2/stepstracker/participants/{participantId}/steps")
    @Headers("Authorization: ")
    suspend fun getStepsHistory(@Path("participantId") participantId: String, @Query("fromDate") startDate: String, @Query("toDate") endDate: String): StepsHistoryResponse
    /**
     * Uploads many daily entries in one request.
     */
    @Headers("Authorization: ")
    @POST("v2/stepstracker/participants/{participantId}/steps/histories")
    suspend fun saveStepsHistory(@Path("participantId") participantId: String, @Body stepsHistory: List<StepsHistory>)

    companion object {
        fun create(networkConfig: NetworkConfig,
                   networkChecker: ConnectivityInterceptor.NetworkChecker,
                   authenticator: Authenticator): StepTrackingService =
                ServiceClient(networkConfig, networkChecker, authenticator).create(StepTrackingService::class.java)
    }
}
