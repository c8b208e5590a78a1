/*
 * Builds the sign-up form as seven lazy-list rows in a fixed order: first name, last name, email,
 * email confirmation, password, sign-up button and terms. signUpFormItems packs its arguments into
 * SignUpFormLazyItems and runs it against the receiving LazyListScope, so each row reads the same
 * view state and gets only its own callback.
 */
package com.welvovia.claire.feature.onboarding.signup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState

/**
 * Holds the form's state and callbacks so that a single invoke can emit every row; signUpFormItems
 * builds a new instance on each call.
 */
private class SignUpFormLazyItems(
    private val signUpFormViewState: SignUpFormViewState,
    private val onFirstNameChanged: (String) -> Unit,
    private val onLastNameChanged: (String) -> Unit,
    private val onEmailChanged: (String) -> Unit,
    private val onEmailVerificationChanged: (String) -> Unit,
    private val onPasswordChanged: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSignUpClicked: () -> Unit,
    private val onTermsOfUseClicked: (Country) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Rows appear on screen in the order these item calls are made, so reordering them reorders
     * the form.
     */
    override fun invoke(lazyListScope: LazyListScope) =
        lazyListScope.run {
            item {
                FirstNameField(signUpFormViewState, onFirstNameChanged)
            }
            item {
                LastNameField(signUpFormViewState, onLastNameChanged)
            }
            item {
                // These row objects are invoked with the item's LazyItemScope as receiver, while
                // the name fields are plain calls.
                SignUpEmailItem(signUpFormViewState, onEmailChanged)(this)
            }
            item {
                SignUpEmailVerificationItem(signUpFormViewState, onEmailVerificationChanged)(this)
            }
            item {
                SignUpPasswordItem(signUpFormViewState, onPasswordChanged)(this)
            }
            item {
                SignUpButtonItem(signUpFormViewState, keyboardController, onSignUpClicked)(this)
            }
            item {
                // Unlike the other rows, the terms row takes the view state as its last argument.
                SignUpTermsItem(keyboardController, onTermsOfUseClicked, signUpFormViewState)(this)
            }
        }
}

/**
 * The form rows of SignUpFormScreen, added to the LazyColumn that hosts them.
 */
internal fun LazyListScope.signUpFormItems(
    signUpFormViewState: SignUpFormViewState,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onEmailVerificationChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    onSignUpClicked: () -> Unit,
    onTermsOfUseClicked: (Country) -> Unit,
) = SignUpFormLazyItems(
    signUpFormViewState, onFirstNameChanged, onLastNameChanged, onEmailChanged, onEmailVerificationChanged,
    onPasswordChanged, keyboardController, onSignUpClicked, onTermsOfUseClicked,
).invoke(this)
