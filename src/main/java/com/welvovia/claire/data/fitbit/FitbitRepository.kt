/*
 * Contract for Fitbit linking: swap an auth code for tokens, register them with the backend, and
 * delete the account.
 */
package com.welvovia.claire.data.fitbit

import com.welvovia.claire.core.network.ResponseMessage

interface FitbitRepository {
  suspend fun getOAuthToken(fitbitAuthCode: String): FitbitAuthorizationResponse

  suspend fun registerAccount(fitbitAuthorization: FitbitAuthorizationResponse)

  suspend fun deleteAccount(): ResponseMessage
}
