/*
 * Sign-in events; success carries no payload, so a data object is enough.
 */
package com.welvovia.claire.feature.onboarding.signin

import com.welvovia.claire.core.android.Event

sealed interface SignInEvent : Event {

    data object SignInSuccess : SignInEvent
}
