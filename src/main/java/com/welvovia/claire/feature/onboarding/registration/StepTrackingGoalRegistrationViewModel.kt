/*
 * Handles the onboarding step where the user sets a step goal. accept sends enabled settings with
 * that goal through StepSettingsRepository and exposes the outcome as State. skip only marks the
 * step done in UserPreferences.
 */
package com.welvovia.claire.feature.onboarding.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.data.steps.StepSettings
import com.welvovia.claire.data.steps.StepSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class StepTrackingGoalRegistrationViewModel @Inject constructor(
    private val stepSettingsRepository: StepSettingsRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    val state = MutableLiveData<State>()

    /**
     * Read once from the repository when the view model is constructed.
     */
    val currentStepGoal = stepSettingsRepository.stepGoal

    fun accept(goal: Int) {
        viewModelScope.launch {
            try {
                val settings = StepSettings(true, goal)
                // A Failure is rethrown so that it lands in the same catch as exceptions from
                // sendSettings, giving one Failed path. The completion flag is set only on
                // Success.
                when (val result = stepSettingsRepository.sendSettings(settings)) {
                    is GenericResult.Success -> {
                        userPreferences.userCompletedStepTrackingGoal = true
                        state.value = State.Finished
                    }
                    is GenericResult.Failure -> throw result.throwable
                }
            } catch (throwable: Throwable) {
                state.value = State.Failed(throwable)
            }
        }
    }

    /**
     * Skipping sends nothing to the repository but still sets userCompletedStepTrackingGoal, so
     * the step counts as done.
     */
    fun skip() {
        userPreferences.userCompletedStepTrackingGoal = true
        state.value = State.Skipped
    }

    sealed class State {
        data class Failed(val throwable: Throwable) : State()
        object Finished : State()
        object Skipped : State()
    }

}
