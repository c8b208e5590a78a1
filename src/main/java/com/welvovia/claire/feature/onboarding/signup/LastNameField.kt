/*
 * Renders the sign-up surname input inside a lazy list item, showing the form state's lastname and
 * forwarding each edit to the caller.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.welvovia.claire.core.views.MaterialTextField
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState

/**
 * Same setup as the first-name field except for its surname string resource and a larger
 * 70-character maxLength limit.
 */
@Composable
internal fun LazyItemScope.LastNameField(
    signUpFormViewState: SignUpFormViewState,
    onLastNameChanged: (String) -> Unit,
) = MaterialTextField(
    value = signUpFormViewState.lastname,
    onValueChange = {
        onLastNameChanged.invoke(it)
    },
    keyboardType = KeyboardType.Text,
    capitalization = KeyboardCapitalization.Sentences,
    imeAction = ImeAction.Next,
    labelResId = R.string.sign_up_surname,
    placeholderResId = R.string.sign_up_surname,
    maxLength = 70,
)
