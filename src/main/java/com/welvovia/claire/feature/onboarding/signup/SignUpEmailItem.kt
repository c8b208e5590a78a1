/*
 * Renders the sign-up email field as a lazy-list item. It shows the email and its error from the
 * form view state and passes each edit to onEmailChanged.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.welvovia.claire.core.views.MaterialTextField
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState

internal class SignUpEmailItem(
    private val signUpFormViewState: SignUpFormViewState,
    private val onEmailChanged: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Input is capped at 70 characters. The field requests the Next IME action rather than
        // Done, and the error resource comes straight from emailErrorResId.
        MaterialTextField(
            value = signUpFormViewState.email,
            onValueChange = { onEmailChanged(it) },
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            labelResId = R.string.sign_up_email,
            maxLength = 70,
            errorResId = signUpFormViewState.emailErrorResId
        )
    }
}
