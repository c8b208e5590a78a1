/*
 * Drives the onboarding screen that offers to connect a Fitbit account, turning the user's choices
 * into navigation events that carry the next onboarding state. The connected flag is copied once
 * from user preferences into the view state when the view model is built. Choosing to connect sets
 * a flag and sends an event holding the auth model. When the screen resumes, that flag and a fresh
 * onboarding state decide whether to move on. Skipping records the skip in a coroutine before
 * reading the next state.
 */
package com.welvovia.claire.feature.onboarding.permissions

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.data.fitbit.FitbitAuthModel
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.data.user.models.OnboardingState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FitbitPermissionViewModel @Inject constructor(
    private val fitbitAuthModel: FitbitAuthModel,
    private val userPreferences: UserPreferences,
    private val userRepository: UserRepository
) : EventViewModel<FitbitPermissionEvent>() {

    private val _viewState = MutableStateFlow(FitbitPermissionViewState())
    val viewState: StateFlow<FitbitPermissionViewState> = _viewState.asStateFlow()

    init {
        _viewState.update { it.copy(isFitbitConnected = userPreferences.isConnectedToFitbit) }
    }

    /**
     * Set only by onContinueWithFitbit, so onResume navigates only after a connect attempt and
     * never on the screen's first resume.
     */
    private var hasRequestedToConnectFitbit = false
    fun onResume() {
        Log.debug("onResume: hasRequestedToConnectFitbit = $hasRequestedToConnectFitbit")

        val onboardingState = userRepository.getOnboardingState(true)

        // While the state still asks for Fitbit, for example after the setup was left unfinished,
        // the screen stays put; any other state moves on.
        if (hasRequestedToConnectFitbit && onboardingState != OnboardingState.SHOULD_ASK_FOR_FITBIT) {
            sendEventSync(FitbitPermissionEvent.NavigationEvent(onboardingState = onboardingState))
        }
    }

    fun onContinueWithFitbit() {
        hasRequestedToConnectFitbit = true
        sendEventSync(FitbitPermissionEvent.NavigateToFitbitSetup(fitbitAuthModel))
    }

    fun onContinueWithoutFitbit() = viewModelScope.launch {
        userRepository.skipFitbitOnboarding()
        // Read after the skip has finished, so the returned state already reflects it.
        val onboardingState = userRepository.getOnboardingState(true)
        sendEvent(FitbitPermissionEvent.NavigationEvent(onboardingState = onboardingState))
    }

}
