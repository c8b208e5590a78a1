/*
 * Immutable display state for one consent screen; every text field defaults to empty and
 * consentIndex defaults to 0.
 */
package com.welvovia.claire.feature.onboarding.signup.models

data class SignUpConsentViewState(
    val consentIndex: Int = 0,
    val title: String = "",
    val consentText: String = "",
    val optInText: String = "",
    val buttonTitle: String = ""
)
