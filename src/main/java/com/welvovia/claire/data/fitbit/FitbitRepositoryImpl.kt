/*
 * Runs the Fitbit flow in two steps: getOAuthToken sends the code with the stored client settings
 * straight to Fitbit, and registerAccount forwards the resulting tokens to the backend as a
 * multipart protobuf body. Backend calls share one lazily built FitbitService, while each token
 * exchange builds a fresh FitbitOAuthService.
 */
package com.welvovia.claire.data.fitbit

import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.network.NetworkConfig
import com.welvovia.claire.core.network.ResponseMessage
import com.welvovia.claire.core.network.buildMultipartBodyPart
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor
import com.welvovia.claire.core.protobuf.Fitbit

import javax.inject.Inject

class FitbitRepositoryImpl @Inject constructor(
  private val networkConfig: NetworkConfig,
  private val networkChecker: ConnectivityInterceptor.NetworkChecker,
  private val authenticator: Authenticator,
  private val fitbitAuthModel: FitbitAuthModel
) : FitbitRepository {

  /**
   * Built on the first registerAccount or deleteAccount call, then reused.
   */
  private val fitbitService: FitbitService by lazy {
    FitbitService.create(networkConfig, networkChecker, authenticator)
  }

  /**
   * grant_type is fixed to authorization_code; the model's authToken goes to the OAuth client
   * builder.
   */
  override suspend fun getOAuthToken(
    fitbitAuthCode: String
  ): FitbitAuthorizationResponse =
    FitbitOAuthService.create(networkConfig, networkChecker, fitbitAuthModel.authToken)
      .getOAuthToken(
        code = fitbitAuthCode,
        grantType = "authorization_code",
        clientId = fitbitAuthModel.clientId,
        redirectUri = fitbitAuthModel.redirectUri
      )

  override suspend fun registerAccount(
    fitbitAuthorization: FitbitAuthorizationResponse
  ) {
    // expiresIn is narrowed with toInt, so 28800L becomes 28800.
    val protoBody = Fitbit.FitbitAccountInfo.newBuilder()
      .setUserId(fitbitAuthorization.userId)
      .setAccessToken(fitbitAuthorization.accessToken)
      .setExpiresIn(fitbitAuthorization.expiresIn.toInt())
      .setRefreshToken(fitbitAuthorization.refreshToken)
      .setTokenType(fitbitAuthorization.tokenType)
      .setScope(fitbitAuthorization.scope)
    val body = protoBody.buildMultipartBodyPart()
    fitbitService.registerAccount(body)
  }

  override suspend fun deleteAccount(): ResponseMessage =
    fitbitService.deleteAccount()
}
