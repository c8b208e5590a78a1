/*
 * Events the Fitbit permission step emits: continue onboarding with a given state, or open Fitbit
 * setup with auth data.
 */
package com.welvovia.claire.feature.onboarding.permissions

import com.welvovia.claire.core.android.Event
import com.welvovia.claire.data.fitbit.FitbitAuthModel
import com.welvovia.claire.data.user.models.OnboardingState

/**
 * Sealed, so a when over these events needs no else branch.
 */
sealed interface FitbitPermissionEvent : Event {
    data class NavigationEvent(val onboardingState: OnboardingState) : FitbitPermissionEvent
    data class NavigateToFitbitSetup(val fitbitAuthModel: FitbitAuthModel) : FitbitPermissionEvent
}
