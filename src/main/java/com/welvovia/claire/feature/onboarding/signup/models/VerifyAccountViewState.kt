/*
 * Immutable view state whose fields all default, so a no-argument instance has no email, both
 * in-progress flags false, and no message resource id.
 */
package com.welvovia.claire.feature.onboarding.signup.models

data class VerifyAccountViewState(
    val email: String? = null,
    val isVerifyingAccount: Boolean = false,
    val isResendingEmail: Boolean = false,
    val isEmailResentMessageResId: Int? = null
)
