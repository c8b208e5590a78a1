/*
 * Reset-password form state; defaults mean empty email, disabled button, not processing.
 */
package com.welvovia.claire.feature.onboarding.signin

data class ResetPasswordViewState(
    val email: String = "",
    val isActionButtonEnabled: Boolean = false,
    val isProcessingResetPassword: Boolean = false,
)
