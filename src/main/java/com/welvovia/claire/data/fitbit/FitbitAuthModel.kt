/*
 * Holds Fitbit OAuth client settings and builds the authorization URL that asks the user for an
 * authorization code.
 */
package com.welvovia.claire.data.fitbit

data class FitbitAuthModel(
  val clientId: String,
  val clientSecret: String,
  val redirectUri: String,
  val authToken: String
) {
  val responseType = "code"

  val scope = arrayOf("activity", "nutrition", "sleep")

  /**
   * Scopes are joined with %20, giving scope=activity%20nutrition%20sleep.
   */
  fun authenticationUrl() = "https://www.fitbit.com/oauth2/authorize?client_id=$clientId" +
      "&response_type=$responseType&redirect_uri=$redirectUri" +
      "&scope=${scope.joinToString("%20")}"

  companion object
}
