/*
 * Runs a password reset request in the view model's coroutine scope and posts a
 * ResetPasswordResult to LiveData, with the response text on success and otherwise the caught
 * exception.
 */
package com.welvovia.claire.feature.onboarding.signin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.network.exceptions.ServiceException
import com.welvovia.claire.core.network.exceptions.ServiceResponseException
import com.welvovia.claire.data.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ResetPasswordProcessViewModel @Inject constructor(
    private val userRepository: UserRepository
): ViewModel() {
    val userSuccessfullyResetPassword = MutableLiveData<ResetPasswordResult>()

    fun resetPassword(
        email: String
    ) {
        viewModelScope.launch {
            try {
                val response = userRepository.resetUserPassword(email)
                // A null repository response makes the non-null assertion throw, and the Throwable
                // branch then reports it as a failure.
                userSuccessfullyResetPassword.value = ResetPasswordResult(true, response!!)
            } catch (exception: HttpException) {
                // An HttpException that carries a response is converted to a ServiceException,
                // which is replaced by a ServiceResponseException when that mapping returns
                // non-null; with no response, the HttpException itself is kept.
                userSuccessfullyResetPassword.value = ResetPasswordResult(false, null, exception.response()?.let {
                    val serviceException = ServiceException.fromResponse(it)
                    ServiceResponseException.fromServiceException(serviceException) ?: serviceException
                } ?: exception)
            } catch (exception: Throwable) {
                userSuccessfullyResetPassword.value = ResetPasswordResult(false, null, exception)
            }
        }
    }
}
