/*
 * Keeps the height picked during sign-up and exposes the question screen built from it. The height
 * starts from the saved user preferences, spinner callbacks change it and rebuild the
 * SignUpQuestion state, and updateUserProfile sends it to the repository. Saving progress is a
 * state flow, while errors and the completion event go out through channels as one-shot values.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.data.user.models.UserConstants
import com.welvovia.claire.data.user.models.UserInfo
import com.welvovia.claire.feature.onboarding.signup.models.SignUpQuestion
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HeightViewModel @Inject constructor(
    userPreferences: UserPreferences,
    private val userRepository: UserRepository
) : ViewModel() {

    // States
    private val _signUpQuestion = MutableStateFlow(SignUpQuestion())
    val signUpQuestion = _signUpQuestion.asStateFlow()

    private val _isSaving = MutableStateFlow(false)
    val isSaving = _isSaving.asStateFlow()

    // Error messages
    private val _errorMessage = Channel<UiText>()
    /**
     * The default channel has no buffer, so a send waits for a collector and each message reaches
     * only one collector.
     */
    val errorMessage = _errorMessage.receiveAsFlow()

    // Events
    private var _eventsChannel = Channel<SignUpQuestionEvent>()
    val events = _eventsChannel.receiveAsFlow()

    // Variables
    private var height: Pair<Int, HeightUnit>

    init {
        // Value and unit are kept together; the spinner handlers read the current unit from here.
        height = Pair(userPreferences.height, userPreferences.heightUnit)

        viewModelScope.launch {
            _signUpQuestion.update {
                SignUpQuestionFactory.getSignUpQuestionHeight(userPreferences.height, userPreferences.heightUnit)
            }
        }
    }

    fun onSpinnerValueChanged(spinnerId: String, index: Int) {
        val selectableHeightUnits = SignUpQuestionHelper.getSelectableHeightUnits()
        // The index is a position in the list for that spinner; unknown ids change nothing but
        // still rebuild the state.
        when (SpinnerId.findById(spinnerId)) {
            SpinnerId.Height -> {
                height = Pair(
                    SignUpQuestionHelper.getSelectableHeightValues(height.second)[index].first,
                    height.second
                )
            }
            SpinnerId.HeightUnit -> {
                val heightUnit = selectableHeightUnits[index]
                // Changing the unit resets the value instead of converting it: IN gives 63, any
                // other unit gives 160.
                val newHeightValue = (if (heightUnit == HeightUnit.IN) UserConstants.defaultHeightInches else UserConstants.defaultHeightCm)
                height = Pair(newHeightValue, heightUnit)
            }
            else -> Unit
        }
        _signUpQuestion.value = SignUpQuestionFactory.getSignUpQuestionHeight(height.first, height.second)
    }

    fun updateUserProfile() {
        _isSaving.value = true

        val userInfo = when (height.second) {
            HeightUnit.CM -> UserInfo(heightCm = height.first)
            HeightUnit.IN -> UserInfo(heightIn = height.first)
        }

        // isSaving goes false in finally after success or failure, but only once the event or
        // error send returns.
        viewModelScope.launch {
            try {
                userRepository.updateUserInfo(userInfo)
                _eventsChannel.send(SignUpQuestionEvent.OnComplete)
            } catch (e: Exception) {
                _errorMessage.send(e.getErrorMessage())
            } finally {
                _isSaving.value = false
            }
        }
    }
}
