/*
 * Holds one consent's display texts, whether it is required, and whether it was given, which
 * starts false.
 */
package com.welvovia.claire.feature.onboarding.signup.models

data class ConsentState(
    val id: String,
    val title: String,
    val consentText: String,
    val optInText: String,
    val buttonTitle: String,
    val consentLanguage: String?,
    val consentRequired: Boolean,
    val consentGiven: Boolean = false
)
