/*
 * Renders the sign-up password field as a lazy-list item. It is bound to the password and its
 * error in the form view state, and each edit is passed to onPasswordChanged.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.welvovia.claire.core.views.MaterialTextField
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState

internal class SignUpPasswordItem(
    private val signUpFormViewState: SignUpFormViewState,
    private val onPasswordChanged: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // isSecret hides the typed characters and maxLength allows up to 100 characters. Done is
        // requested instead of the Next action that the email fields use.
        MaterialTextField(
            value = signUpFormViewState.password,
            onValueChange = { onPasswordChanged(it) },
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
            labelResId = R.string.sign_up_password,
            isSecret = true,
            maxLength = 100,
            errorResId = signUpFormViewState.passwordErrorResId,
        )
    }
}
