/*
 * Declares the Retrofit endpoints for the measurement summary, measurements in a date range and
 * selfie upload. The companion builds the implementation through ServiceClient. All three calls
 * carry a static Authorization header, and the upload adds a TIMEOUT header.
 */
package com.welvovia.claire.data.measurements

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ResponseData
import com.welvovia.claire.core.network.ResponseMessage
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MeasurementService {
    @Headers("Authorization: ")
    @GET("v1/api/user/getMeasurementsInfo")
    suspend fun getMeasurementsInfo(): ResponseData<MeasurementsInfo>

    @Headers("Authorization: ")
    @GET("v1/api/v2/participants/{participantId}/measurements/")
    suspend fun getMeasurementsForPeriod(@Path("participantId") participantId: String,
                                         @Query("fromDate") dateFrom: String,
                                         @Query("toDate") dateTo: String): ResponseData<MeasurementsInfo>

    @Multipart
    @Headers("Authorization: ", "TIMEOUT:60000")
    @POST("v1/api/user/uploadSelfie")
    suspend fun uploadSelfie(@Part content: MultipartBody.Part?): ResponseMessage

    companion object {
        /**
         * A new ServiceClient is built on each call, so callers should hold on to the result.
         */
        fun create(config: NetworkConfig, networkChecker: ConnectivityInterceptor.NetworkChecker, authenticator: Authenticator): MeasurementService {
            return ServiceClient(config, networkChecker, authenticator).create(MeasurementService::class.java)
        }
    }
}
