/*
 * Retrofit calls to the app backend that register or delete the user's Fitbit link; create builds
 * them through ServiceClient with the shared Authenticator.
 */
package com.welvovia.claire.data.fitbit

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ResponseMessage
import com.welvovia.claire.core.network.ServiceClient
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor

import okhttp3.MultipartBody

import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FitbitService {
  /**
   * The single part built by buildMultipartBodyPart is sent unchanged; the relative path is
   * appended to the base URL's path.
   */
  @Headers("Authorization: ")
  @Multipart
  @POST("v1/fitbit/registerAccount")
  suspend fun registerAccount(
    @Part content: MultipartBody.Part
  ): ResponseMessage

  /**
   * Sends no body; the backend response maps to ResponseMessage.
   */
  @Headers("Authorization: ")
  @POST("v1/fitbit/deleteAccount")
  suspend fun deleteAccount(): ResponseMessage

  companion object {
    fun create(
      config: NetworkConfig,
      networkChecker: ConnectivityInterceptor.NetworkChecker,
      authenticator: Authenticator
    ): FitbitService = ServiceClient(
      config,
      networkChecker,
      authenticator
    ).create(FitbitService::class.java)
  }
}
