/*
 * Renders the confirming email field of the sign-up form as a lazy-list item. It works like the
 * email item but is bound to emailVerification, its own error and onEmailVerificationChanged.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.welvovia.claire.core.views.MaterialTextField
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState

internal class SignUpEmailVerificationItem(
    private val signUpFormViewState: SignUpFormViewState,
    private val onEmailVerificationChanged: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The field uses the same 70-character cap and email keyboard as the email field, so any
        // value that fits there also fits here. Its error comes from emailVerificationErrorResId,
        // kept separate from the email's.
        MaterialTextField(
            value = signUpFormViewState.emailVerification,
            onValueChange = { onEmailVerificationChanged(it) },
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            labelResId = R.string.sign_up_form_email_verification,
            maxLength = 70,
            errorResId = signUpFormViewState.emailVerificationErrorResId,
        )
    }
}
