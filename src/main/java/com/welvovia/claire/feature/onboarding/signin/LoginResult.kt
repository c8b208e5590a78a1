/*
 * Login outcome: either a success token or the failure's exception.
 */
package com.welvovia.claire.feature.onboarding.signin

sealed class LoginResult {
    data class Success(val token: String): LoginResult()
    data class Failed(val exception: Exception): LoginResult()
}
