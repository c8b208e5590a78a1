package com.welvovia.claire.feature.onboarding.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import com.welvovia.claire.core.network.exceptions.ServiceException
import com.welvovia.claire.core.network.exceptions.ServiceResponseException
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.core.utils.Validators
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.data.candidate.CandidateRepository
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.signup.models.RegisterResult
import com.welvovia.claire.feature.onboarding.signup.models.SignUpFormViewState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import com.welvovia.claire.feature.onboarding.signup.models.SignUpRegistrationMandatoryViewState
import com.welvovia.claire.feature.onboarding.signup.models.UserNotRegisteredReason
import com.welvovia.claire.feature.onboarding.signup.models.VolunteerCodeViewState
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

internal class SignUpSharedViewModel @Inject constructor(
    private val candidateRepository: CandidateRepository,
    private val userPreferences: UserPreferences,
) : ViewModel() {
    /**
     * All lateinit flows below must be assigned before any handler runs; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _navigationState: MutableStateFlow<SignUpNavigationState>

    private lateinit var _dialogErrorMessageResId: MutableStateFlow<Int?>

    private lateinit var _errorMessage: MutableStateFlow<ErrorMessage>

    private lateinit var _accountManagerSignIn: MutableStateFlow<AccountManagerInformation?>

    private lateinit var _signUpFormViewState: MutableStateFlow<SignUpFormViewState>

    private lateinit var _registrationMandatoryViewState: MutableStateFlow<SignUpRegistrationMandatoryViewState>

    internal lateinit var _volunteerCodeViewState: MutableStateFlow<VolunteerCodeViewState>
    private var isInternalSkinlyUser = false

    private var isOnBoardingForGuestUser = false

    /**
     * Each edit handler clears the email-conflict, email-verification and password errors so a
     * message from the last sign-up attempt disappears once the user types, then recomputes the
     * button state.
     */
    fun onCredentialsLastNameChanged(newValue: String) {
        _signUpFormViewState.update {
            it.copy(
                lastname = newValue,
                emailConflictLocalizedErrorResId = null,
                emailVerificationErrorMessageId = null,
                passwordLoginErrorMessageId = null
            )
        }
        validateForm()
    }

    fun onEmailChanged(newValue: String) {
        _signUpFormViewState.update {
            it.copy(
                email = newValue,
                emailConflictLocalizedErrorResId = null,
                emailVerificationErrorMessageId = null,
                passwordLoginErrorMessageId = null
            )
        }

        // Email is mirrored into the registration-mandatory state so both screens see the same
        // address.
        _registrationMandatoryViewState.update { it.copy(email = newValue) }

        validateForm()
    }

    fun onEmailVerificationChanged(newValue: String) {
        _signUpFormViewState.update {
            it.copy(
                emailVerification = newValue,
                emailConflictLocalizedErrorResId = null,
                emailVerificationErrorMessageId = null,
                passwordLoginErrorMessageId = null
            )
        }
        validateForm()
    }

    fun onPasswordChanged(newValue: String) {
        _signUpFormViewState.update {
            it.copy(
                password = newValue,
                emailConflictLocalizedErrorResId = null,
                emailVerificationErrorMessageId = null,
                passwordLoginErrorMessageId = null
            )
        }
        validateForm()
    }

    /**
     * Only completeness gates the button. Email equality, spaces in the password and password
     * strength are checked later in onSignUpClicked, so their errors appear only after a click.
     */
    private fun validateForm() = with(_signUpFormViewState.value) {
        val isComplete = firstname.isNotEmpty() &&
                lastname.isNotEmpty() &&
                Validators.isValidEmail(email) &&
                Validators.isValidEmail(emailVerification) &&
                password.isNotBlank()

        _signUpFormViewState.update {
            it.copy(isSignUpButtonEnabled = isComplete)
        }
    }

    /**
     * Checks run in order and the first failure sets one error and returns without touching
     * isLoading.
     */
    fun onSignUpClicked() {
        if (_signUpFormViewState.value.email != _signUpFormViewState.value.emailVerification) {
            _signUpFormViewState.update {
                it.copy(
                    emailVerificationErrorMessageId = R.string.sign_up_email_verification_error
                )
            }
            return
        }

        if (_signUpFormViewState.value.password.contains(" ")) {
            _signUpFormViewState.update {
                it.copy(passwordLoginErrorMessageId = R.string.sign_in_password_space_error)
            }
            return
        }

        if (!Validators.isValidPassword(_signUpFormViewState.value.password)) {
            _signUpFormViewState.update {
                it.copy(passwordLoginErrorMessageId = R.string.sign_in_password_error)
            }
            return
        }

        // Loading starts here, and every branch below must clear it. A guest user goes straight to
        // account creation without the registration lookup.
        _signUpFormViewState.update {
            it.copy(isLoading = true)
        }

        if (isOnBoardingForGuestUser) {
            startAccountCreation()
        } else {
            checkCandidateRegistration()
        }
    }

    // region skinly manage account

    fun resetDialogErrorMessage() {
        // Clearing lets the same dialog message be raised again later.
        _dialogErrorMessageResId.value = null
    }

    fun resetRegistrationError() {
        _signUpFormViewState.update {
            it.copy(
                registrationErrorMessageResId = null,
                tagRegistrationErrorMessage = null
            )
        }
    }

    /**
     * Drops the pending account info so it is not stored twice, and ends the loading that a
     * successful registration left on.
     */
    fun onStoreAccountFailure() {
        _accountManagerSignIn.value = null
        _signUpFormViewState.update {
            it.copy(isLoading = false)
        }
    }

    private fun checkCandidateRegistration() {
        viewModelScope.launch {
            val result = candidateRepository.isCandidateEmailRegistered(email = _signUpFormViewState.value.email)
            if (result is GenericResult.Success) {
                Log.debug("isCandidateEmailRegistered response:", tag = "TEST")
                Log.debug("${result.value}", tag = "TEST")
                // A null lookup value counts as not registered and not approved, so it can still
                // lead to the volunteer-code step.
                if (result.value?.isRegisteredByUser == true) {
                    _dialogErrorMessageResId.value = R.string.error_address_already_in_use
                    _signUpFormViewState.update {
                        it.copy(isLoading = false)
                    }
                } else if (
                    !isInternalSkinlyUser &&
                    country == Country.GERMANY &&
                    _volunteerCodeViewState.value.volunteerCode.isEmpty() &&
                    result.value?.isCandidateApproved != true
                ) {
                    _navigationState.update {
                        it.copy(showVolunteerCode = true)
                    }
                    _signUpFormViewState.update {
                        it.copy(isLoading = false)
                    }
                } else {
                    startAccountCreation()
                }
            } else if (result is GenericResult.Failure) {
                _errorMessage.value = result.throwable.getErrorMessage()
                _signUpFormViewState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    private fun startAccountCreation() {
        viewModelScope.launch {
            val result = createAccount()

            when (result) {
                is RegisterResult.Failed -> {
                    val exception = result.exception
                    var isEmailConflict = false
                    // Default when no branch matches, e.g. any other exception type.
                    var localizedErrorResId = R.string.general_service_not_available
                    var errorMessage: String? = null
                    // we show backend error messages if it's not relevant for sign up - email issues only here
                    when {
                        result.reason == UserNotRegisteredReason.USER_ALREADY_REGISTERED_EXCEPTION -> {
                            localizedErrorResId = R.string.sign_up_email_conflict_error
                            isEmailConflict = true
                        }

                        result.reason == UserNotRegisteredReason.VOLUNTEER_NUMBER_ALREADY_REGISTERED_EXCEPTION -> {
                            localizedErrorResId = R.string.sign_up_volunteer_id_conflict_error
                        }

                        exception is ServiceResponseException && exception.serviceException.statusCode == 409 -> {
                            localizedErrorResId = R.string.sign_up_email_conflict_error
                            isEmailConflict = true
                        }

                        exception is ServiceException && exception.statusCode == 409 -> {
                            localizedErrorResId = R.string.sign_up_email_conflict_error
                            isEmailConflict = true
                        }

                        exception is ServiceResponseException && userPreferences.isParticipatingInStudy() -> {
                            localizedErrorResId = R.string.invalid_study_user_error
                        }

                        exception is ServiceResponseException -> {
                            // registrationErrorMessageResId keeps the general message here, and
                            // the backend text goes in tagRegistrationErrorMessage.
                            errorMessage = exception.responseMessage.errors
                        }
                        exception is ServiceException -> {
                            if (exception.message.isNullOrBlank()) {
                                localizedErrorResId =
                                    R.string.general_service_not_available
                            } else {
                                // A ServiceException with a message is rethrown from the
                                // coroutine, so the form update below does not run for it and
                                // isLoading stays true.
                                throw exception
                            }
                        }
                        exception is NoConnectivityException -> {
                            localizedErrorResId = R.string.no_internet_connection
                        }
                        exception is IOException || exception is HttpException -> {
                            localizedErrorResId = R.string.general_service_not_available
                        }
                    }

                    _signUpFormViewState.update {
                        it.copy(
                            emailConflictLocalizedErrorResId = if (isEmailConflict) R.string.sign_up_email_conflict_error else null,
                            registrationErrorMessageResId = localizedErrorResId,
                            tagRegistrationErrorMessage = errorMessage,
                            isLoading = false
                        )
                    }
                }

                is RegisterResult.Success -> {
                    // isLoading is not cleared on success. For a non-guest it stays on while the
                    // published account info is stored, and onStoreAccountFailure clears it if
                    // storing fails.
                    if (!isOnBoardingForGuestUser()) {
                        _accountManagerSignIn.value = AccountManagerInformation(
                            email = _signUpFormViewState.value.email,
                            authToken = result.token
                        )
                    } else {
                        // The guest account is appended before it is updated, both with the same
                        // token.
                        appendAccountForGuestUser(authToken = result.token)
                        updateUserAccountForGuestUser(authToken = result.token)
                    }
                }
            }
        }
    }

    // endregion

    companion object
}
