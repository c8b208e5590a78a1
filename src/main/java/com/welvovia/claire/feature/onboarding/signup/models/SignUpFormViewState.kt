package com.welvovia.claire.feature.onboarding.signup.models

import androidx.annotation.StringRes
import com.welvovia.claire.core.utils.models.Country

/**
 * ViewState for SignUp Screens
 */
data class SignUpFormViewState(
    val country: Country,
    val firstname: String = "",
    val lastname: String = "",
    val email: String = "",
    @StringRes val emailErrorResId: Int? = null,
    val emailVerification: String = "",
    @StringRes val emailVerificationErrorResId: Int? = null,
    val password: String = "",
    @StringRes val passwordErrorResId: Int? = null,
    val isSignUpButtonEnabled: Boolean = false,
    @StringRes val registerErrorMessageResId: Int? = null,
    val registerErrorMessageText: String? = null,
    val isBusyWithRegistration: Boolean = false
)
