/*
 * Keeps the weight answer for a sign-up question screen. It starts from the stored preferences,
 * rebuilds the displayed question through SignUpQuestionFactory whenever a spinner changes, and
 * saves the selection through UserRepository. Both the spinner handler and the save read the same
 * weight pair, so the save always sends the last selection.
 */
package com.welvovia.claire.feature.onboarding.signup.question

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.data.user.models.UserConstants
import com.welvovia.claire.data.user.models.UserInfo
import com.welvovia.claire.feature.onboarding.signup.models.SignUpQuestion
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WeightViewModel @Inject constructor(
    userPreferences: UserPreferences,
    private val userRepository: UserRepository,
) : ViewModel() {

    private val _signUpQuestion = MutableStateFlow(SignUpQuestion())
    val signUpQuestion: StateFlow<SignUpQuestion> = _signUpQuestion.asStateFlow()

    private val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving.asStateFlow()

    /**
     * These rendezvous channels suspend each send until a collector receives it, and receiveAsFlow
     * hands each message to one collector only, so messages are never replayed.
     */
    private val _errorMessage = Channel<UiText>()
    val errorMessage: Flow<UiText> = _errorMessage.receiveAsFlow()

    private var _eventsChannel = Channel<SignUpQuestionEvent>()
    val events: Flow<SignUpQuestionEvent> = _eventsChannel.receiveAsFlow()

    /**
     * Holds the amount first and the unit second; spinner changes replace the whole pair.
     */
    private var weight: Pair<Int, WeightUnit> =
        Pair(
            first = userPreferences.weight,
            second = userPreferences.weightUnit
        )

    init {
        // Uses the same preferences that seeded weight, so the screen and the saved value agree
        // before any spinner moves.
        viewModelScope.launch {
            _signUpQuestion.update {
                SignUpQuestionFactory.getSignUpQuestionWeight(
                    selectedWeight = userPreferences.weight,
                    selectedUnit = userPreferences.weightUnit
                )
            }
        }
    }

    /**
     * The spinner id picks which half of the pair changes; the question is rebuilt afterwards in
     * every case, including unknown ids.
     */
    fun onSpinnerValueChanged(spinnerId: String, index: Int) {
        val weightUnits = SignUpQuestionHelper.getSelectableWeightUnits()
        when (SpinnerId.findById(spinnerId)) {
            SpinnerId.Weight -> {
                // The list depends on the current unit, so index refers to the values shown for
                // weight.second.
                val weightValues = SignUpQuestionHelper.getSelectableWeightValues(weight.second)
                weight = Pair(weightValues[index], weight.second)
            }

            SpinnerId.WeightUnit -> {
                val value = weightUnits[index]
                // Changing the unit resets the amount rather than converting it: LBS gives 154 and
                // any other unit gives 70.
                val newWeight = if (value == WeightUnit.LBS) UserConstants.defaultWeightLbs else UserConstants.defaultWeightKg
                weight = Pair(newWeight, value)
            }

            else -> Unit
        }
        _signUpQuestion.value = SignUpQuestionFactory.getSignUpQuestionWeight(
            selectedWeight = weight.first,
            selectedUnit = weight.second
        )
    }

    fun updateUserProfile() {
        // This is set before launching, and the finally block clears it whether the update
        // succeeds or throws.
        _isSaving.value = true

        // Only the field for the selected unit is set; for example, 70 KG becomes weightInKg = 70.
        val userInfo = when (weight.second) {
            WeightUnit.KG -> UserInfo(
                weightKg = weight.first
            )

            WeightUnit.LBS -> UserInfo(
                weightLb = weight.first
            )
        }

        viewModelScope.launch {
            try {
                userRepository.updateUserInfo(userInfo)
                // Completion is sent only after the repository call returns without throwing.
                _eventsChannel.send(SignUpQuestionEvent.OnComplete)
            } catch (e: Exception) {
                _errorMessage.send(e.getErrorMessage())
            } finally {
                _isSaving.value = false
            }
        }
    }
}
