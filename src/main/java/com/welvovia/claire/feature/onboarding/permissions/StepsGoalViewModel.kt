/*
 * Drives the onboarding screen where the user picks a daily step goal. The choices come from
 * Constants.StepTracking.goals, and the starting selection comes from the repository's stored
 * goal. Changing the selection only updates viewState. Confirming saves the goal with step
 * tracking enabled. On failure it reports the error through errorMessage; on success it records
 * completion in userPreferences and emits a navigation event carrying the next onboarding state.
 */
package com.welvovia.claire.feature.onboarding.permissions

import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.utilities.Constants
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.steps.StepSettings
import com.welvovia.claire.data.steps.StepSettingsRepository
import com.welvovia.claire.data.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StepsGoalViewModel @Inject constructor(
    private val stepSettingsRepository: StepSettingsRepository,
    private val userPreferences: UserPreferences,
    private val userRepository: UserRepository,
) : EventViewModel<StepsGoalEvent>() {

    private val _viewState = MutableStateFlow(StepsGoalViewState())
    val viewState: StateFlow<StepsGoalViewState> = _viewState.asStateFlow()

    /**
     * A default rendezvous channel: send suspends until the screen collects it, and receiveAsFlow
     * hands each message to a single collector, so each error is delivered once.
     */
    private val _errorMessage = Channel<UiText>()
    val errorMessage: Flow<UiText> = _errorMessage.receiveAsFlow()

    init {
        _viewState.value = StepsGoalViewState(
            stepsGoalList = Constants.StepTracking.goals.map { it to it.toString() },
            currentStepsGoal = stepSettingsRepository.stepGoal.takeIf { it in Constants.StepTracking.goals }
                ?: Constants.StepTracking.goals.first()
        )
    }

    fun onStepsGoalChanged(selectedIndex: Int) {
        // selectedIndex must lie within stepsGoalList or this throws. For a list such as
        // [(5000,"5000"), (8000,"8000")], index 1 stores 8000 as currentStepsGoal.
        val selectedValue = _viewState.value.stepsGoalList[selectedIndex].first
        _viewState.update {
            it.copy(currentStepsGoal = selectedValue)
        }
    }

    fun onStepsGoalConfirmation() {
        // isSaving is set before the coroutine starts, so the UI shows the save at once. Only the
        // failure branch sets it back to false.
        _viewState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            val settings = StepSettings(isEnabled = true, stepsGoal = viewState.value.currentStepsGoal)
            when (val result = stepSettingsRepository.sendSettings(settings)) {
                is GenericResult.Failure -> {
                    _viewState.update { it.copy(isSaving = false) }
                    _errorMessage.send(getErrorMessage(result.throwable))
                }
                is GenericResult.Success -> {
                    userPreferences.userCompletedStepTrackingGoal = true
                    val onboardingState = userRepository.getOnboardingState(true)
                    sendEventSync(StepsGoalEvent.NavigationEvent(onboardingState))
                }
            }
        }
    }
}
