/*
 * Drives the step tracking onboarding prompt. accept and decline each ask StepSettingsRepository
 * to enable or disable tracking inside viewModelScope, then post Finished or Failed to state. skip
 * writes only local preferences and posts Skipped. The completion flag is written only after the
 * repository reports Success.
 */
package com.welvovia.claire.feature.onboarding.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.data.steps.StepSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class StepTrackingRegistrationViewModel @Inject constructor(
    private val stepSettingsRepository: StepSettingsRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    val state = MutableLiveData<State>()

    fun accept() {
        viewModelScope.launch {
            try {
                // A Failure is rethrown, so it and any exception from setEnabled both end in the
                // catch as State.Failed.
                when (val result = stepSettingsRepository.setEnabled(true)) {
                    is GenericResult.Success -> {
                        userPreferences.isRegisteredForStepTracking = true
                        userPreferences.userCompletedRegisterForStepTracking = true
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
     * Unlike accept, decline leaves isRegisteredForStepTracking unchanged and still reports
     * Finished, not a separate declined state.
     */
    fun decline() {
        viewModelScope.launch {
            try {
                when (val result = stepSettingsRepository.setEnabled(false)) {
                    is GenericResult.Success -> {
                        userPreferences.userCompletedRegisterForStepTracking = true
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
     * Skip makes no repository call, so the tracking setting held by the repository is left as it
     * was.
     */
    fun skip() {
        userPreferences.userCompletedRegisterForStepTracking = true
        state.value = State.Skipped
    }

    sealed class State {
        data class Failed(val throwable: Throwable) : State()
        object Finished : State()
        object Skipped : State()
    }

}
