/*
 * Carries one email string for the mandatory-registration view, empty until set.
 */
package com.welvovia.claire.feature.onboarding.signup.models

data class SignUpRegistrationMandatoryViewState(
    val email: String = ""
)
