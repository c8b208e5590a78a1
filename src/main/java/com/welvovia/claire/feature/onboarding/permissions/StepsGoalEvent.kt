/*
 * Declares the steps goal screen's navigation event, which carries the onboarding state to move to
 * next.
 */
package com.welvovia.claire.feature.onboarding.permissions

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.data.user.models.OnboardingState

sealed interface StepsGoalEvent : Event {
    data class NavigationEvent(val onboardingState: OnboardingState) : StepsGoalEvent
}
