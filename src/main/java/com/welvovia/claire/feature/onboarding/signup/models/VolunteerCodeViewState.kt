/*
 * Immutable form state whose defaults give two empty inputs, a disabled continue flag, and null
 * error resource ids for both the code and checksum fields.
 */
package com.welvovia.claire.feature.onboarding.signup.models

data class VolunteerCodeViewState(
    val volunteerCode: String = "",
    val checksum: String = "",
    val isContinueButtonEnabled: Boolean = false,
    val volunteerCodeErrorResId: Int? = null,
    val checksumErrorResId: Int? = null
)
