/*
 * Retrofit interface for the user endpoints under v1/api/user. An instance comes from create,
 * which hands the network config, connectivity checker and authenticator to ServiceClient. Most
 * requests send either one multipart part or a JSON body. createAccount, login, register and
 * resetUserPassword carry no Authorization header annotation. All the others declare an
 * Authorization header with an empty value.
 */
package com.welvovia.claire.data.user

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ResponseData
import com.welvovia.claire.core.network.ResponseMessage
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.utils.models.AppendAccountData
import com.welvovia.claire.data.device.models.DeviceInfo
import com.welvovia.claire.data.user.models.LoginResponse
import com.welvovia.claire.data.user.models.User
import com.welvovia.claire.data.user.models.UserInfo

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserService {

    @Multipart
    @POST("v1/api/user/createAccount")
    suspend fun createAccount(
        @Part content: MultipartBody.Part
    ): ResponseData<LoginResponse>

    @Multipart
    @POST("v1/api/user/login")
    suspend fun login(
        @Part content: MultipartBody.Part
    ): ResponseData<LoginResponse>

    /**
     * With no return type the response body is ignored, and Retrofit reports a non-2xx status by
     * throwing from the suspend call.
     */
    @Headers("Authorization: ")
    @Multipart
    @POST("v1/api/user/update")
    suspend fun updateAccount(
        @Part content: MultipartBody.Part
    )

    @Headers("Authorization: ")
    @Multipart
    @POST("v1/api/user/personalInfo")
    suspend fun getPersonalInfo(
        @Part content: MultipartBody.Part
    ): ResponseData<User.PersonalInfo>

    @Multipart
    @POST("v1/api/user/register")
    suspend fun register(
        @Part content: MultipartBody.Part
    ): ResponseData<LoginResponse>

    /**
     * The email goes as a URL query parameter instead of a multipart part like the other account
     * calls.
     */
    @POST("v1/api/user/resetUserPassword")
    suspend fun resetUserPassword(@Query("email") email: String): ResponseData<String>

    @GET("v1/api/user/commonInfo")
    @Headers("Authorization: ")
    suspend fun getCommonInfo(): ResponseData<User.CommonInfo>

    @Headers("Authorization: ")
    @POST("v1/api/user/appendAccount")
    suspend fun appendAccount(@Body appendAccountData: AppendAccountData)

    /**
     * This returns a ResponseMessage, unlike the Unit-returning endpoints, so the caller can read
     * the server's reply. deletePushId does the same.
     */
    @Headers("Authorization: ")
    @Multipart
    @POST("v1/api/user/setPushId")
    suspend fun setPushId(
        @Part content: MultipartBody.Part
    ): ResponseMessage

    @Headers("Authorization: ")
    @Multipart
    @POST("v1/api/user/deletePushId")
    suspend fun deletePushId(
        @Part content: MultipartBody.Part
    ): ResponseMessage

    @Headers("Authorization: ")
    @POST("v1/api/user/setDeviceInfo")
    suspend fun updateDeviceInfo(@Body deviceInfo: DeviceInfo)

    /**
     * This call and the next send their bodies to the same path. Each overload serializes its own
     * UserInfo type.
     */
    @Headers("Authorization: ")
    @POST("v1/api/user/updateUserInfo")
    suspend fun updateUserInfo(@Body userInfo: UserInfo)

    @Headers("Authorization: ")
    @POST("v1/api/user/updateUserInfo")
    suspend fun updateUserInfo(@Body userInfo: com.welvovia.claire.data.user.UserInfo)

    @Headers("Authorization: ")
    @POST("v1/api/user/verify")
    suspend fun verifyUser()

    companion object {
        // authenticator may be null. The returned instance is whatever ServiceClient creates for
        // this interface.
        fun create(
            config: NetworkConfig,
            networkChecker: ConnectivityInterceptor.NetworkChecker,
            authenticator: Authenticator?,
        ): UserService = ServiceClient(
            networkConfig = config,
            networkChecker = networkChecker,
            authenticator = authenticator
        ).create(UserService::class.java)
    }
}
