/*
 * Retrofit interface for the guest-account endpoints. Each method is a suspend call with no return
 * value, so any response body is discarded and a non-success status surfaces as an exception from
 * Retrofit. create passes the token, which may be null, to a GuestUserClient, and that client
 * builds the implementation.
 */
package com.welvovia.claire.data.user

import com.welvovia.claire.core.network.GuestUserClient
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.utils.models.AppendAccountData
import com.welvovia.claire.data.shaving.models.ShavingData

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface GuestUserService {

    @Headers("Authorization: ")
    @POST("v1/api/user/appendAccount")
    suspend fun appendAccount(@Body appendAccountData: AppendAccountData)

    @Headers("Authorization: ")
    @Multipart
    @POST("v1/api/user/update")
    suspend fun updateAccount(@Part content: MultipartBody.Part)

    @Headers("Authorization: ")
    @POST("v2/shaving/participants/shaving-info")
    suspend fun updateShavingInfo(@Body shavingData: ShavingData)

    companion object {
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authToken: String?
        ) = GuestUserClient(config, networkChecker)
            .create(authToken, GuestUserService::class.java)
    }
}
