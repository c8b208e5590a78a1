/*
 * Renders the sign-up first-name input inside a lazy list item, reading its text from the form
 * view state and sending every edit back through the callback.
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
 * Label and placeholder share one string resource; input is capped at 22 characters by maxLength,
 * with sentence capitalization and a Next keyboard action.
 */
@Composable
internal fun LazyItemScope.FirstNameField(
    signUpFormViewState: SignUpFormViewState,
    onFirstNameChanged: (String) -> Unit,
) = MaterialTextField(
    value = signUpFormViewState.firstname,
    onValueChange = {
        onFirstNameChanged.invoke(it)
    },
    keyboardType = KeyboardType.Text,
    capitalization = KeyboardCapitalization.Sentences,
    imeAction = ImeAction.Next,
    labelResId = R.string.sign_up_first_name,
    placeholderResId = R.string.sign_up_first_name,
    maxLength = 22,
)
