/*
 * Holds one Boolean per sign-up destination, all false by default, so a copy with one flag set to
 * true can signal which screen to open next.
 */
package com.welvovia.claire.feature.onboarding.signup.models

/**
 * Several flags may be true at once, and nothing in this class picks between them.
 */
data class SignUpNavigationState(
    val navigateToInvitationCode: Boolean = false,
    val navigateToVolunteerCode: Boolean = false,
    val navigateToConsents: Boolean = false,
    val navigateToNextConsent: Boolean = false,
    val navigateToPersonalInfoForm: Boolean = false,
    val navigateToSignUpForm: Boolean = false,
    val navigateToNextSignUpQuestion: Boolean = false,
    val navigateToSignUpError: Boolean = false,
    val navigateToRegistrationMandatory: Boolean = false,
    val navigateToVerifyAccount: Boolean = false,
    val navigateToTrackingFeatures: Boolean = false,
    val navigateToSignUpFinal: Boolean = false,
)
