/*
 * Retrofit declarations for one participant's nutrition endpoints: reading the meal item catalog,
 * posting a day's history, reading history between two dates and posting settings. Each call is a
 * suspend function keyed by participantId in the path. The companion builds the implementation
 * through ServiceClient from the given config, connectivity checker and authenticator.
 */
package com.welvovia.claire.data.nutrition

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

interface NutritionService {

    @Headers("Authorization: ")
    @GET("v1/nutrition/participants/{participantId}/meal")
    suspend fun getNutrition(@Path(value = "participantId") participantId: String): ResponseData<NutritionItems>

    @Headers("Authorization: ")
    @POST("v1/nutrition/participants/{participantId}/history")
    suspend fun setNutrition(
        @Path(value = "participantId") participantId: String,
        @Body nutritionDay: NutritionDay
    ): ResponseMessage

    /**
     * Both dates are plain query strings, so callers must format them; each returned day's date is
     * parsed back by NutritionDay's accessor.
     */
    @Headers("Authorization: ")
    @GET("v1/nutrition/participants/{participantId}/history")
    suspend fun getSelectedNutrition(
        @Path(value = "participantId") participantId: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ): ResponseData<List<NutritionDay>>

    @Headers("Authorization: ")
    @POST("v1/nutrition/participants/{participantId}/settings")
    suspend fun setSettings(
        @Path(value = "participantId") participantId: String,
        @Body nutritionSettings: NutritionSettings
    ): ResponseMessage

    companion object {

        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): NutritionService {
            // Each call constructs a new ServiceClient, so every service it returns carries the
            // config and authenticator passed in.
            return ServiceClient(
                config,
                networkChecker,
                authenticator
            ).create(NutritionService::class.java)
        }

    }

}
