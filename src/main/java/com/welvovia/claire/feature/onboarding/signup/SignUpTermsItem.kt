/*
 * Renders the sign-up terms notice as a lazy-list item. Its embedded link reports the country held
 * in the form view state to the terms-of-service callback.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.views.MarkdownTextWithLink
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState

internal class SignUpTermsItem(
    private val keyboardController: SoftwareKeyboardController?,
    private val onTermsOfUseClicked: (Country) -> Unit,
    private val signUpFormViewState: SignUpFormViewState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A link click hides the keyboard before calling onTermsOfUseClicked. The country is read
        // from signUpFormViewState when the click happens, and a null keyboardController simply
        // skips hiding.
        MarkdownTextWithLink(
            textResId = R.string.sign_up_accept_terms,
            linkResId = R.string.legal_terms_of_service,
            onLinkClicked = {
                keyboardController?.hide()
                onTermsOfUseClicked(signUpFormViewState.country)
            },
        )
    }
}
