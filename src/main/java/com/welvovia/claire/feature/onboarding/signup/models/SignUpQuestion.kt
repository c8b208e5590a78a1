/*
 * Describes how one sign-up question screen is built: its buttons, image, title and subtitle, and
 * the answers it offers.
 */
package com.welvovia.claire.feature.onboarding.signup.models

import com.welvovia.claire.core.views.models.spinner.SpinnerList

/**
 * Each action button pairs an Int with its callback; a null list means none are given.
 */
data class SignUpQuestion(
    val showBackButton: Boolean = true,
    val showCloseButton: Boolean = false,
    val imageResId: Int = 0,
    val headerTitleResId: Int = 0,
    val subtitleResId: Int? = null,
    val hasContinueButton: Boolean = false,
    val actionButtons: List<Pair<Int, () -> Unit>>? = null,
    val spinners: List<SpinnerList>? = null
)
