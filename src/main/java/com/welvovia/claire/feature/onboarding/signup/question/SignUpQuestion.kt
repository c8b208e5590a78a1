/*
 * Immutable description of one sign-up question screen: texts and image as resource ids, optional
 * action buttons paired with their click handlers, and optional spinner lists.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import com.welvovia.claire.core.views.models.spinner.SpinnerList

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
