/*
 * Reset-password events; the only case asks for navigation to reset-password completion.
 */
package com.welvovia.claire.feature.onboarding.signin

import com.welvovia.claire.core.android.Event

sealed interface ResetPasswordEvent : Event {

    data object NavigateToResetPasswordCompleted : ResetPasswordEvent
}
