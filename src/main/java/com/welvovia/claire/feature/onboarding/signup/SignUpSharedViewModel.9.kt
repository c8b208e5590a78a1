package com.welvovia.claire.feature.onboarding.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.exceptions.ServiceException
import com.welvovia.claire.core.network.exceptions.ServiceResponseException
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.core.utils.models.BeardAge
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.core.utils.models.HairColor
import com.welvovia.claire.core.utils.models.ShaveFrequency
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.shaving.models.ShavingData
import com.welvovia.claire.data.user.GuestUserRepository
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import com.welvovia.claire.feature.onboarding.signup.models.UserNotRegisteredReason
import com.welvovia.claire.feature.onboarding.signup.models.UserNotRegisteredResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException

class SignUpSharedViewModel constructor(
    private val userRepository: UserRepository,
    private val guestUserRepository: GuestUserRepository,
    private val localizationRepository: LocalizationRepository,
    private val pushPreferences: PushPreferences
) : ViewModel() {
    /**
     * Decides whether account creation also loads translations and common info.
     */
    var isOnBoardingForGuestUser: Boolean = false

    private var _navigationState = MutableStateFlow(SignUpNavigationState())
    private var _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    private val _signUpFormViewState = MutableStateFlow(SignUpFormViewState())

    private val _isUpdatingUserAccount = MutableStateFlow(false)

    /**
     * Answers gathered across sign-up steps; each stays null until its step sets it and is passed
     * into ShavingData as-is.
     */
    private var gender: Gender? = null
    private var hairColor: HairColor? = null
    private var beardStyle: BeardStyle? = null
    private var beardAge: BeardAge? = null
    private var shaveFrequency: ShaveFrequency? = null

    companion object

    /**
     * Sends the account first and then the shaving data under the same token. Login navigation
     * happens only if every call succeeds, and the finally block runs whether they succeed or
     * fail.
     */
    private fun updateUserAccountForGuestUser(token: String) {
        viewModelScope.launch {
            try {
                Log.debug("start userRepository.updateAccount", tag = "TEST")
                guestUserRepository.updateAccountGuestUser(getRegisterUser(), token)
                Log.debug("finish userRepository.updateAccount", tag = "TEST")

                // Shaving info is only sent for non-female users
                if (gender != Gender.FEMALE) {
                    // A null gender also passes this check, so shaving data is sent until FEMALE
                    // is chosen.
                    Log.debug("start shavingRepository.updateShavingInfo", tag = "TEST")
                    val shavingData = ShavingData(
                        hairColor,
                        beardStyle,
                        beardAge,
                        shaveFrequency
                    )
                    guestUserRepository.updateShavingInfoGuestUser(shavingData, token)
                    Log.debug("finish userRepository.updateShavingInfo", tag = "TEST")
                }
                // Not reached if either update throws, so a failed shaving update means no
                // navigation to login even after the account call succeeded.
                _navigationState.update { it.copy(showLogin = true) }
            } catch (httpException: HttpException) {
                Log.debug("updateAccount exception: $httpException", tag = "TEST")
                val response = httpException.response()
                var exception: Exception = httpException
                var reason: UserNotRegisteredReason? = null

                // With no response, the reason stays null and the message comes from the raw
                // HttpException.
                if (response != null) {
                    val errorBody: ResponseBody? = response.errorBody()
                    val type: Type =
                        object : TypeToken<UserNotRegisteredResponse>() {}.type
                    val errorResponse =
                        Gson().fromJson<UserNotRegisteredResponse>(errorBody?.charStream(), type)
                    // Only the status field is read; a body without one leaves reason null.
                    errorResponse?.status?.let {
                        reason = UserNotRegisteredReason.fromValue(it)
                    }

                    val serviceException = ServiceException.fromResponse(response)
                    exception =
                        ServiceResponseException.fromServiceException(serviceException)
                            ?: serviceException
                }
                // A parsed reason takes priority over the generic mapping. A reason with no branch
                // below leaves the error message unchanged.
                if (reason != null) {
                    when (reason) {
                        UserNotRegisteredReason.USER_ALREADY_REGISTERED_EXCEPTION -> {
                            _errorMessage.value =
                                ErrorMessage.GenericMessageById(R.string.sign_up_email_conflict_error)
                        }

                        UserNotRegisteredReason.VOLUNTEER_NUMBER_ALREADY_REGISTERED_EXCEPTION -> {
                            _errorMessage.value =
                                ErrorMessage.GenericMessageById(R.string.sign_up_volunteer_id_conflict_error)
                        }
                        else -> {}
                    }
                } else {
                    _errorMessage.value = exception.getErrorMessage()
                }
            } finally {
                // Runs on success and failure alike, so the register button ends up disabled
                // either way.
                _signUpFormViewState.update { it.copy(isRegisterButtonEnabled = false) }
                _isUpdatingUserAccount.value = false
            }
        }
    }

    private val registerForPush = MutableLiveData(false)
    /**
     * Only records the choice; the token is sent separately by sendPushTokenToServer.
     */
    fun registerForPush(doRegister: Boolean) {
        registerForPush.value = doRegister
    }

    fun sendPushTokenToServer() {
        viewModelScope.launch {
            userRepository.handleRegisterForPush(pushPreferences.pushToken)
        }
    }

    fun onAccountCreated() {
        Log.debug("onAccountCreated", tag = "TEST")
        viewModelScope.launch {
            // If appendAccount throws, the translation and common-info loads are skipped. The
            // error is only logged, and nextSignupStep still runs from the finally block.
            try {
                appendAccount()

                if (!isOnBoardingForGuestUser) {
                    localizationRepository.updateServerTranslations()
                    userRepository.getCommonInfo()
                }
            } catch (e: Throwable) {
                Log.debug("appendAccount: ${e.message} ${e.localizedMessage}", tag = "TEST")
            } finally {
                _signUpFormViewState.update { it.copy(isRegisterButtonEnabled = false) }
                nextSignupStep()
            }
        }
    }
}
