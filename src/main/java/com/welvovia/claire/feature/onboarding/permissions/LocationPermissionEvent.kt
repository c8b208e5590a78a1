/*
 * Declares the one navigation event the location permission screen emits, carrying the next
 * onboarding state.
 */
package com.welvovia.claire.feature.onboarding.permissions

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.data.user.models.OnboardingState

sealed interface LocationPermissionEvent : Event {
    data class NavigationEvent(val onboardingState: OnboardingState) : LocationPermissionEvent
}
