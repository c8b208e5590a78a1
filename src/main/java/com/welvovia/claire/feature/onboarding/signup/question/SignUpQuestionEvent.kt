/*
 * One-shot screen events; OnComplete is sent after the profile update succeeds.
 */
package com.welvovia.claire.feature.onboarding.signup.question

sealed interface SignUpQuestionEvent {
    data object OnComplete : SignUpQuestionEvent
}
