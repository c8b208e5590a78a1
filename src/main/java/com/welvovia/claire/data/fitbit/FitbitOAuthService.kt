/*
 * Exchanges a Fitbit authorization code for tokens through Retrofit; create builds the service on
 * FitbitBuilder's client, handing it a lambda that returns the optional authToken, which is null
 * by default.
 */
package com.welvovia.claire.data.fitbit

import com.welvovia.claire.core.network.FitbitBuilder
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface FitbitOAuthService {
  @Headers(
    "Authorization: ",
    "Content-Type: application/x-www-form-urlencoded"
  )
  /**
   * The leading slash makes the path resolve from the host root, ignoring any base URL path; all
   * four arguments go in the URL query, not the body.
   */
  @POST("/oauth2/token")
  suspend fun getOAuthToken(
    @Query("code") code: String,
    @Query("grant_type") grantType: String,
    @Query("client_id") clientId: String,
    @Query("redirect_uri") redirectUri: String
  ): FitbitAuthorizationResponse

  companion object {
    fun create(
      networkConfig: NetworkConfig,
      networkChecker: ConnectivityInterceptor.NetworkChecker,
      authToken: String? = null
    ): FitbitOAuthService {
      val client = FitbitBuilder.get(networkConfig, networkChecker) { authToken }
      val retrofit = client.build()
      return retrofit.create(FitbitOAuthService::class.java)
    }
  }
}
