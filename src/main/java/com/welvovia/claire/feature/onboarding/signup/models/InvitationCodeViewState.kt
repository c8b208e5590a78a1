/*
 * Immutable UI state for the invitation-code step; it starts with an empty code, continue disabled
 * and no error resource id.
 */
package com.welvovia.claire.feature.onboarding.signup.models

data class InvitationCodeViewState(
    val invitationCode: String = "",
    val isContinueButtonEnabled: Boolean = false,
    val isVerifyingStudyNumber: Boolean = false,
    val invitationCodeErrorResId: Int? = null
)
