/*
 * Sign-in form state; defaults give empty fields, a disabled button, no processing and the blue
 * theme.
 */
package com.welvovia.claire.feature.onboarding.signin

import com.welvovia.claire.core.utils.models.Theme

data class SignInViewState(
    val email: String = "",
    val password: String = "",
    val passwordErrorResId: Int? = null,
    val isSignInButtonEnabled: Boolean = false,
    val isProcessingSignIn: Boolean = false,
    val theme: Theme = Theme.BLUE,
)
