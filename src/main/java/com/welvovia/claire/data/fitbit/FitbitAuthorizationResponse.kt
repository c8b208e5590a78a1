/*
 * Gson maps the snake_case JSON of Fitbit's token response onto these fields, which
 * registerAccount later copies into a protobuf message.
 */
package com.welvovia.claire.data.fitbit

import com.google.gson.annotations.SerializedName

data class FitbitAuthorizationResponse(
  @SerializedName("access_token")
  var accessToken: String,

  @SerializedName("expires_in")
  var expiresIn: Long,

  @SerializedName("refresh_token")
  var refreshToken: String,

  @SerializedName("token_type")
  var tokenType: String,

  @SerializedName("user_id")
  var userId: String,

  @SerializedName("scope")
  var scope: String
)
