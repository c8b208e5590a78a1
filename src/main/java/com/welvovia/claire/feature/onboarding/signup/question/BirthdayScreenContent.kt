/*
 * Preview that renders SignUpQuestionScreen with a birthday question built from
 * DateHelper.startingDateBirthDayPicker.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.welvovia.claire.core.utils.DateHelper

@Preview
@Composable
private fun BirthdayScreenContent() {
    val snackbarHostState = SnackbarHostState()
    val signUpQuestion = SignUpQuestionFactory.getSignUpQuestionAge(DateHelper.startingDateBirthDayPicker)
    // Every callback is an empty lambda and the other arguments are fixed, so the preview draws
    // one static state without a view model.
    SignUpQuestionScreen(
        snackbarHostState,
        {},
        {},
        signUpQuestion,
        {_,_->},
        {},
        false,
        null,
        {},
        {},
        false
    )
}
