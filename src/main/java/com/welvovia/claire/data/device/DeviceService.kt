/*
 * Declares the device endpoints as a Retrofit interface. register and updateFirmwareVersion each
 * post a single multipart part, checkUpdate passes the firmware version as a query parameter, and
 * downloadFirmware returns the raw body. Callers obtain an implementation through create.
 */
package com.welvovia.claire.data.device

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ResponseData
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.data.device.models.DeviceRegisterResponse
import com.welvovia.claire.data.device.models.FirmwareUpdate
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface DeviceService {

    /**
     * The response is wrapped in ResponseData, whose info field the repository reads.
     */
    @Multipart
    @Headers("Authorization: ")
    @POST("v1/api/v2/device/deviceRegister")
    suspend fun register(
        @Part content: MultipartBody.Part
    ): ResponseData<DeviceRegisterResponse>

    @Multipart
    @Headers("Authorization: ")
    @POST("v1/api/v2/device/updateFirmware")
    suspend fun updateFirmwareVersion(
        @Part content: MultipartBody.Part
    ): ResponseBody

    @GET("v1/api/v2/device/checkUpdate")
    @Headers("Authorization: ")
    suspend fun checkUpdate(
        @Query("fwVersion") firmwareVersion: String
    ): ResponseData<FirmwareUpdate>

    /**
     * Version and checksum are sent as query parameters; the body is returned unparsed so the
     * caller can read the bytes.
     */
    @GET("v1/api/v2/device/downloadFirmware")
    @Headers("Authorization: ")
    suspend fun downloadFirmware(
        @Query("version") version: String,
        @Query("checksum") checksum: String
    ): ResponseBody

    companion object {
        /**
         * Builds a ServiceClient from the configuration, connectivity checker and authenticator,
         * and lets it generate the implementation of this interface.
         */
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator
        ): DeviceService {
            val client =
                ServiceClient(config, networkChecker, authenticator)
            return client.create(DeviceService::class.java)
        }
    }
}
