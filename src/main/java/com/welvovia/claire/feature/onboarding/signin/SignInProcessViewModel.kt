/*
 * Signs a user in through the authenticator inside the view model's coroutine scope, then
 * refreshes server translations, common user info, optionally the first-measurement flag, and the
 * study configuration, in that order, before posting Success to loginResult. If any step throws,
 * the user is signed out again when a session exists, and Failed is posted; an HTTP failure that
 * carries a response is first turned into a service exception.
 */
package com.welvovia.claire.feature.onboarding.signin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.exceptions.ServiceException
import com.welvovia.claire.core.network.exceptions.ServiceResponseException
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.measurements.MeasurementRepository
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.data.user.UserRepository
import kotlinx.coroutines.launch
import retrofit2.HttpException
import javax.inject.Inject

class SignInProcessViewModel @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository,
    private val measurementRepository: MeasurementRepository,
    private val studyRepository: StudyRepository,
    private val localizationRepository: LocalizationRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {
  

    /**
     * Holds the outcome of the latest loginUser call, either Success with the authenticator's
     * sign-in result or Failed with the exception that stopped it.
     */
    val loginResult = MutableLiveData<LoginResult>()


    fun loginUser(loginUser: LoginUser, existingAccountName: String?) = viewModelScope.launch {
        try {
            val result = authenticator.signIn(loginUser.emailAddress, loginUser.password, existingAccountName)

            // Update server translations and common user info first, then update study configuration.
            localizationRepository.updateServerTranslations()
            userRepository.getCommonInfo()

            // The preference is nullable, so comparing with true treats null the same as an
            // incomplete profile and skips the measurement update.
            if (userPreferences.isSkinlyAccountProfileCompleted == true) {
                measurementRepository.updateCompletedFirstMeasurement()
            }
            studyRepository.updateStudyConfiguration()
            loginResult.value = LoginResult. Success(result)
        } catch (e: HttpException) {
            // Sign-in may already have succeeded before a later refresh step failed, so signing
            // out here keeps a failed login from leaving an active session.
            if(authenticator.isSignedIn()){
                authenticator.signOut()
            }
            loginResult.value =
                e.response()?.let {
                    LoginResult.Failed(
                        ServiceException.fromResponse(it).let { exception ->
                            ServiceResponseException.fromServiceException(exception)
                                ?: exception
                    }) }
                    ?: LoginResult.Failed(e)

        } catch (e: Exception) {

            if(authenticator.isSignedIn()){
                authenticator.signOut()
            }
            loginResult.value = LoginResult.Failed(e)
        }
    }
}
