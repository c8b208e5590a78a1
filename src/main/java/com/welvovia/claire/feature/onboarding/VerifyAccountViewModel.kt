/*
 * Drives an account-verification screen. On creation it loads the logged-in user's email into the
 * view state. It checks activation by calling getCommonInfo and then reading a stored flag, and it
 * asks the repository to resend the verification email. Three state flows carry the screen fields,
 * a one-way completion flag and a pending error. The reset methods clear the error and the resent
 * notice once the UI has shown them. Each network action sets its busy flag before launching and
 * clears it on failure.
 */
package com.welvovia.claire.feature.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.network.extensions.getErrorMessage
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.feature.onboarding.signup.models.VerifyAccountViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.IOException
import retrofit2.HttpException

internal class VerifyAccountViewModel @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository,
    private val userPreferences: UserPreferences,
) : ViewModel() {

    /**
     * Holds the email, the two busy flags and the optional resource id of the "email resent"
     * notice.
     */
    private val _verifyAccountViewState = MutableStateFlow(VerifyAccountViewState())
    val verifyAccountViewState: StateFlow<VerifyAccountViewState> =
        _verifyAccountViewState.asStateFlow()

    private val _isAccountVerificationCompleted = MutableStateFlow(false)
    var isAccountVerificationCompleted: StateFlow<Boolean> =
        _isAccountVerificationCompleted.asStateFlow()

    private val _errorMessage = MutableStateFlow<ErrorMessage?>(null)
    val errorMessage: StateFlow<ErrorMessage?> = _errorMessage.asStateFlow()

    /**
     * Runs once per ViewModel instance, so the email is fetched a single time for the screen's
     * lifetime.
     */
    init {
        viewModelScope.launch {
            try {
                val user = authenticator.getLoginUser()
                    ?: throw Exception("Unable to fetch account details!")
                _verifyAccountViewState.update { it.copy(email = user.emailAddress) }
            } catch (e: Exception) {
                // toString includes the exception class name as well as its message.
                _errorMessage.value = ErrorMessage.GenericMessage(e.toString())
            }
        }
    }

    /**
     * Clearing the id stops the resent notice from being shown again after it has been consumed.
     */
    fun resetEmailSentMessage() {
        _verifyAccountViewState.update { it.copy(isEmailResentMessageResId = null) }
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    fun verifyEmailConfirmation() {
        _verifyAccountViewState.update { it.copy(isVerifyingAccount = true) }

        viewModelScope.launch {
            try {
                userRepository.getCommonInfo()
                // The flag is read only after getCommonInfo returns, and comparing with true
                // treats a null flag as not activated.
                if(userPreferences.isActivated == true) {
                    _isAccountVerificationCompleted.value = true
                } else {
                    _errorMessage.value =
                        ErrorMessage.GenericMessageById(R.string.verify_account_check_inbox)
                    _verifyAccountViewState.update { it.copy(isVerifyingAccount = false) }
                }
            } catch (e: HttpException) {
                _verifyAccountViewState.update { it.copy(isVerifyingAccount = false) }
                _errorMessage.value = e.getErrorMessage()
            } catch (e: IOException) {
                _verifyAccountViewState.update { it.copy(isVerifyingAccount = false) }
                _errorMessage.value = e.getErrorMessage()
            }
        }
    }

    fun resendEmailVerification() {
        _verifyAccountViewState.update { it.copy(isResendingEmail = true) }

        viewModelScope.launch {
            try {
                userRepository.verifyUser()
                // Clearing the busy flag and setting the notice in one update lets observers see
                // both changes together.
                _verifyAccountViewState.update {
                    it.copy(
                        isResendingEmail = false,
                        isEmailResentMessageResId = R.string.verify_account_email_resent
                    )
                }
            } catch (e: HttpException) {
                _verifyAccountViewState.update { it.copy(isResendingEmail = false) }
                _errorMessage.value = e.getErrorMessage()
            } catch (e: IOException) {
                _verifyAccountViewState.update { it.copy(isResendingEmail = false) }
                _errorMessage.value = e.getErrorMessage()
            }
        }
    }
}
