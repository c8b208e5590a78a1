/*
 * Declares the Retrofit endpoints for a participant's ovulation data: day entries are read from
 * and posted to ovulation/days, and settings are posted to ovulation/settings. Each call is a
 * suspend function that places the participant id in the path. Instances come from create, which
 * hands the network config, connectivity checker and authenticator to ServiceClient and asks it
 * for an implementation of this interface.
 */
package com.welvovia.claire.data.ovulation

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ResponseData
import com.welvovia.claire.core.network.ResponseMessage
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OvulationService {

    /**
     * Both date bounds are sent as plain query strings, so the caller formats them before the
     * call.
     */
    @Headers("Authorization: ")
    @GET("v1/api/v2/participants/{participantId}/ovulation/days")
    suspend fun getFlowIntensities(
        @Path("participantId") participantId: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ) : ResponseData<OvulationDays>

    /**
     * The same days read as cycle status days (bleeding type and complaints).
     */
    @Headers("Authorization: ")
    @GET("v1/api/v2/participants/{participantId}/ovulation/days")
    suspend fun getCycleStatusDays(
        @Path("participantId") participantId: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ) : ResponseData<com.welvovia.claire.data.ovulation.models.OvulationDays>

    /**
     * Each request carries a single FlowIntensityDay, so sending several days takes one call per
     * day.
     */
    @Headers("Authorization: ")
    @POST("v1/api/v2/participants/{participantId}/ovulation/days")
    suspend fun setFlowIntensity(
        @Path("participantId") participantId: String,
        @Body ovulationDay: FlowIntensityDay
    ) : ResponseMessage

    @Headers("Authorization: ")
    @POST("v1/api/v2/participants/{participantId}/ovulation/settings")
    suspend fun setSettings(
        @Path("participantId") participantId: String,
        @Body ovulationSettings: OvulationSettings
    ) : ResponseMessage

    /**
     * This overload shares the path of the earlier day reads but sends only toDate. Kotlin picks
     * it over the two-bound version by its parameter count.
     */
    @Headers("Authorization: ")
    @GET("v1/api/v2/participants/{participantId}/ovulation/days")
    suspend fun getFlowIntensities(
        @Path("participantId") participantId: String,
        @Query("toDate") toDate: String
    ) : ResponseData<OvulationDays>

    companion object {
        // A new ServiceClient is built on every call, so callers that want one shared service
        // instance must keep the returned object themselves.
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): OvulationService {
            return ServiceClient(config, networkChecker, authenticator).create(OvulationService::class.java)
        }
    }

}
