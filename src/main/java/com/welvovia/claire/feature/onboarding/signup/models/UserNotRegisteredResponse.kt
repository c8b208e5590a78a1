/*
 * Holds one status string, the only field this response model carries.
 */
package com.welvovia.claire.feature.onboarding.signup.models

data class UserNotRegisteredResponse(
    val status: String
)
