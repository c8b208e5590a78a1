/*
 * Renders the sign-up form's continue button as a lazy-list item. The button is enabled from the
 * form view state, and each tap is forwarded to the caller.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welvovia.claire.core.views.ButtonWidth
import com.welvovia.claire.core.views.PrimaryButton
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState

/**
 * The enabled flag is read from signUpFormViewState on each composition, so the button follows
 * whatever state object this item was built with.
 */
internal class SignUpButtonItem(
    private val signUpFormViewState: SignUpFormViewState,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSignUpClicked: () -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // On click, the keyboard is hidden before onSignUpClicked runs. A null keyboardController
        // just skips the hiding step.
        PrimaryButton(
            modifier = Modifier.padding(vertical = 16.dp),
            text = stringResource(R.string.general_continue_button),
            enabled = signUpFormViewState.isSignUpButtonEnabled,
            width = ButtonWidth.DEFAULT,
            onClick = {
                keyboardController?.hide()
                onSignUpClicked()
            }
        )
    }
}
