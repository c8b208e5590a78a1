/*
 * Sealed outcome of a registration attempt: Success carries a token, while Failed carries the
 * exception and an optional reason.
 */
package com.welvovia.claire.feature.onboarding.signup.models

sealed class RegisterResult {
    data class Success(
        val token: String
    ) : RegisterResult()

    data class Failed(
        val exception: Exception,
        val reason: UserNotRegisteredReason? = null
    ) : RegisterResult()
}
