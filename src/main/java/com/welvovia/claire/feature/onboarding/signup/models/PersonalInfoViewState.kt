/*
 * Immutable form state for the personal-details step of sign-up, holding the name, address and
 * phone fields as plain strings alongside flags for guest onboarding and fetching.
 */
package com.welvovia.claire.feature.onboarding.signup.models

import com.welvovia.claire.feature.onboarding.R

/**
 * indexSelectedTitle indexes into titlesResId, so the default 1 selects the second entry,
 * sign_up_title_ms; with the default three-entry list, valid indices are 0 to 2.
 */
data class PersonalInfoViewState(
    val isOnBoardingForGuestUser: Boolean = false,
    val isFetchingPersonalInfo: Boolean = false,
    val titlesResId: List<Int> = listOf(
        R.string.sign_up_title_mr,
        R.string.sign_up_title_ms,
        R.string.sign_up_title_diverse,
    ),
    val indexSelectedTitle: Int = 1,
    val firstName: String = "",
    val surname: String = "",
    val street: String = "",
    val houseNumber: String = "",
    val addition: String = "",
    val zipcode: String = "",
    val city: String = "",
    val mobilePhone: String = "",
    val isContinueButtonEnabled: Boolean = false
)
