package com.welvovia.claire.feature.onboarding.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.exceptions.ServiceException
import com.welvovia.claire.core.network.exceptions.ServiceResponseException
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.models.BeardAge
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.utils.models.HairColor
import com.welvovia.claire.core.utils.models.ShaveFrequency
import com.welvovia.claire.data.shaving.ShavingRepository
import com.welvovia.claire.data.shaving.models.ShavingData
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import com.welvovia.claire.feature.onboarding.signup.models.UserNotRegisteredReason
import com.welvovia.claire.feature.onboarding.signup.models.UserNotRegisteredResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException

@HiltViewModel
class SignUpSharedViewModel @Inject constructor(
    private val shavingRepository: ShavingRepository,
    private val userRepository: UserRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    // Tracks whether onboarding was started from the guest onboarding flow.
    var isOnBoardingForGuestUser: Boolean = false
        private set

    /**
     * Must be assigned before updateUserAccount runs; reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _navigationState: MutableStateFlow<SignUpNavigationState>
    private lateinit var _errorMessage: MutableStateFlow<ErrorMessage>

    private val _signUpFormViewState: MutableStateFlow<SignUpFormViewState> =
        MutableStateFlow(SignUpFormViewState())

    private val _isUpdatingUserAccount: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    private var hairColor: HairColor? = null
    private var beardStyle: BeardStyle? = null
    private var beardAge: BeardAge? = null
    private var shaveFrequency: ShaveFrequency? = null

    companion object

    private fun updateUserAccount() {
        // Set before launching, so observers see the busy state immediately.
        _isUpdatingUserAccount.value = true
        viewModelScope.launch {
            try {
                // The account is appended only when no participant type is stored, and this
                // happens before updateAccount; a failure here skips every later step.
                if (userPreferences.participantType == null) {
                    appendAccount()
                } else {
                    Log.debug("appendAccount was not necessary", tag = "TEST")
                }

                Log.debug("start userRepository.updateAccount", tag = "TEST")
                val registerUser = getRegisterUser()
                userRepository.updateAccount(registerUser)
                Log.debug("finish userRepository.updateAccount", tag = "TEST")
                Log.debug("start userRepository.getCommonInfo", tag = "TEST")
                // Common info is fetched only after updateAccount completes, so it reflects the
                // update.
                userRepository.getCommonInfo()
                Log.debug("finish userRepository.getCommonInfo", tag = "TEST")

                // Shaving details are only stored for non-female users.
                if (userPreferences.gender != Gender.FEMALE) {
                    Log.debug("start shavingRepository.updateShavingInfo", tag = "TEST")
                    // Answers the user never picked stay null and are sent as null.
                    val shavingData = ShavingData(
                        hairColor = hairColor,
                        beardStyle = beardStyle,
                        beardAge = beardAge,
                        shaveFrequency = shaveFrequency
                    )
                    shavingRepository.updateShavingInfo(shavingData)
                    Log.debug("finish shavingRepository.updateShavingInfo", tag = "TEST")
                }

                // Guest onboarding goes to the head photo screen; every other flow goes to the
                // start/home screens.
                if (isOnBoardingForGuestUser) {
                    _navigationState.update {
                        it.copy(
                            isReportHeadPhotoScreenOnBoardingForGuestUserPresented = true
                        )
                    }
                } else _navigationState.update { it.copy(isStartMeOrMeHomePageScreensPresented = true) }
            } catch (e: HttpException) {
                Log.debug("updateAccount exception: $e", tag = "TEST")

                val response = e.response()
                var userNotRegisteredReason: UserNotRegisteredReason? = null
                // With no response, the original HttpException supplies the error message.
                val exception = if (response != null) {
                    // The error body is read here as a stream; OkHttp response bodies can be
                    // consumed only once.
                    val errorBody: ResponseBody? = response.errorBody()
                    val userNotRegisteredResponseType: Type =
                        object : TypeToken<UserNotRegisteredResponse>() {}.type
                    val userNotRegisteredResponse: UserNotRegisteredResponse? =
                        Gson().fromJson(errorBody?.charStream(), userNotRegisteredResponseType)
                    // A body without `status` leaves the reason null, so the generic message from
                    // `exception` is shown instead.
                    userNotRegisteredResponse?.status?.let { status ->
                        userNotRegisteredReason = UserNotRegisteredReason.fromValue(status)
                    }
                    val serviceException = ServiceException.fromResponse(response)
                    ServiceResponseException.fromServiceException(serviceException)
                        ?: serviceException
                } else {
                    e
                }

                // A recognised registration conflict replaces the generic message; any other
                // parsed reason falls into `else` and leaves the current error message unchanged.
                if (userNotRegisteredReason != null) {
                    when (userNotRegisteredReason) {
                        UserNotRegisteredReason.USER_ALREADY_REGISTERED_EXCEPTION ->
                            _errorMessage.value =
                                ErrorMessage.GenericMessageById(R.string.sign_up_email_conflict_error)
                        UserNotRegisteredReason.VOLUNTEER_NUMBER_ALREADY_REGISTERED_EXCEPTION ->
                            _errorMessage.value =
                                ErrorMessage.GenericMessageById(R.string.sign_up_volunteer_id_conflict_error)
                        else -> Unit
                    }
                } else _errorMessage.value = exception.getErrorMessage()
            } finally {
                _signUpFormViewState.update {
                    it.copy(
                        shouldNavigateToEnrollYourMale = false
                    )
                }
                _isUpdatingUserAccount.value = false
            }
        }
    }
}
