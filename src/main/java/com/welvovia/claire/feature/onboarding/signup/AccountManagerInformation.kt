/*
 * Pairs an account email with its token as one immutable value.
 */
package com.welvovia.claire.feature.onboarding.signup

data class AccountManagerInformation(val email: String, val token: String)
