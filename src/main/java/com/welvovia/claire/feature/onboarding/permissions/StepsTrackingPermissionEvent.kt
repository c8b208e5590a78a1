/*
 * A one-off event from the step-tracking permission screen, carrying the onboarding state to
 * navigate to.
 */
package com.welvovia.claire.feature.onboarding.permissions

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.data.user.models.OnboardingState

sealed interface StepsTrackingPermissionEvent : Event {
    data class NavigationEvent(val onboardingState: OnboardingState) : StepsTrackingPermissionEvent
}
