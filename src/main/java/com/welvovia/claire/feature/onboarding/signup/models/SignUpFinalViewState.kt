/*
 * Holds optional resource IDs for the final sign-up card's title, message and button text, each
 * null by default.
 */
package com.welvovia.claire.feature.onboarding.signup.models

data class SignUpFinalViewState(
    val cardTitleResId: Int? = null,
    val cardMessageResId: Int? = null,
    val buttonTextResId: Int? = null
)
