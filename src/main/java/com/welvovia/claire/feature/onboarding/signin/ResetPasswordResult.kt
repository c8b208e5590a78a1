package com.welvovia.claire.feature.onboarding.signin

/**
 * Success results carry response. Failures carry exception and leave response null.
 */
data class ResetPasswordResult(
    val success: Boolean,
    val response: String? = null,
    val exception: Throwable? = null
)
