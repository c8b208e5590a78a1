/*
 * Records the answer to the push notification prompt, registers the push token when permission is
 * granted, and sends a navigation event with the next onboarding state.
 */
package com.welvovia.claire.feature.onboarding.permissions

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.data.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class PushNotificationsPermissionViewModel @Inject constructor(
    private val pushPreferences: PushPreferences,
    private val userRepository: UserRepository,
) : EventViewModel<PushNotificationsPermissionEvent>() {

    fun onPermissionGiven(granted: Boolean) {
        // The prompt counts as answered even when permission is denied.
        pushPreferences.userCompletedRegisterForPush = true
        pushPreferences.isRegisteredForPush = granted

        // Registration runs in a coroutine that is not awaited, so the navigation event below is
        // sent without waiting for it; a denial skips registration entirely.
        if (granted) {
            viewModelScope.launch {
                userRepository.handleRegisterForPush(pushPreferences.pushToken)
            }
        }

        val onboardingState = userRepository.getOnboardingState(fitbitPermitted = true)
        sendEventSync(PushNotificationsPermissionEvent.NavigationEvent(onboardingState))
    }
}
