/*
 * Records the answer to the location permission prompt and sends a navigation event with the
 * onboarding state that follows.
 */
package com.welvovia.claire.feature.onboarding.permissions

import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.user.UserRepository
import javax.inject.Inject

class LocationPermissionViewModel @Inject constructor(
    private val userPreferences: UserPreferences,
    private val userRepository: UserRepository,
) : EventViewModel<LocationPermissionEvent>() {

    fun onPermissionGiven(granted: Boolean) {
        userPreferences.isRegisteredForGpsTracking = granted
        // Marked complete whether or not permission was granted, so a denial still counts as
        // answered. Both preferences are written before the onboarding state is read so that the
        // state reflects them.
        userPreferences.userCompletedRegisterForGpsTracking = true

        val onboardingState = userRepository.getOnboardingState(fitbitPermitted = true)
        sendEventSync(LocationPermissionEvent.NavigationEvent(onboardingState))
    }
}
