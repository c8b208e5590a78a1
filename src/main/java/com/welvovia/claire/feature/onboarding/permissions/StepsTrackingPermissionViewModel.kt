/*
 * Handles the result of the step-tracking permission prompt. It first enables step settings
 * through the repository. On success it stores the user's choice and completion in userPreferences
 * and emits a navigation event with the next onboarding state. On failure it only sends an error
 * message and leaves the preferences unchanged.
 */
package com.welvovia.claire.feature.onboarding.permissions

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.steps.StepSettingsRepository
import com.welvovia.claire.data.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class StepsTrackingPermissionViewModel @Inject constructor(
    private val stepSettingsRepository: StepSettingsRepository,
    private val userPreferences: UserPreferences,
    private val userRepository: UserRepository,
) : EventViewModel<StepsTrackingPermissionEvent>() {

    /**
     * A rendezvous channel read as a flow, so each error message reaches one collector once.
     */
    private val _errorMessage = Channel<UiText>()
    val errorMessage: Flow<UiText> = _errorMessage.receiveAsFlow()

    fun onPermissionGiven(granted: Boolean) {
        viewModelScope.launch {
            // The repository is always called with true, whatever granted is. granted affects only
            // registeredForStepTracking, while userCompletedRegisterForStepTracking is set to true
            // either way.
            val result = stepSettingsRepository.setEnabled(true)
            when (result) {
                is GenericResult.Failure ->
                    _errorMessage.send(getErrorMessage(result.throwable))
                is GenericResult.Success -> {
                    userPreferences.isRegisteredForStepTracking = granted
                    userPreferences.userCompletedRegisterForStepTracking = true

                    val onboardingState = userRepository.getOnboardingState(true)
                    sendEventSync(StepsTrackingPermissionEvent.NavigationEvent(onboardingState))
                }
            }
        }
    }
}
