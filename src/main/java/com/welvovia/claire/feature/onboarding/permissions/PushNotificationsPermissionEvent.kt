/*
 * Declares the one navigation event the push notification permission screen emits, carrying the
 * next onboarding state to move to.
 */
package com.welvovia.claire.feature.onboarding.permissions

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.data.user.models.OnboardingState

sealed interface PushNotificationsPermissionEvent : Event {
    data class NavigationEvent(val onboardingState: OnboardingState) : PushNotificationsPermissionEvent
}
