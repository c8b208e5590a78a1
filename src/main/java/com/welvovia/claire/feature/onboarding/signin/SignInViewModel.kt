/*
 * Runs a sign-in screen: field edits update an immutable view state and re-check whether the
 * button may be enabled, and a sign-in runs in the view-model scope. The login step authenticates,
 * then refreshes translations, common info, permission state, theme and study data, and wraps the
 * outcome in a LoginResult. Unauthorized failures set an inline error resource, other failures go
 * out once through a message channel, and success is sent as a one-off event. Any exception during
 * these steps signs the user out, so every follow-up step must succeed for the login to count.
 */
package com.welvovia.claire.feature.onboarding.signin

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.domain.RefreshCommonInfoUseCase
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.exceptions.ServiceException
import com.welvovia.claire.core.network.exceptions.ServiceResponseException
import com.welvovia.claire.core.network.exceptions.isHttpUnauthorizedException
import com.welvovia.claire.core.utils.Validators
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.Theme
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.measurements.MeasurementRepository
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.feature.onboarding.R
import com.welvovia.claire.feature.onboarding.permissions.SyncPermissionState
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

class SignInViewModel @Inject constructor(
    private val authenticator: Authenticator,
    private val refreshCommonInfoUseCase: RefreshCommonInfoUseCase,
    private val measurementRepository: MeasurementRepository,
    private val studyRepository: StudyRepository,
    private val localizationRepository: LocalizationRepository,
    private val userPreferences: UserPreferences,
    private val syncPermissionState: SyncPermissionState
) : EventViewModel<SignInEvent>() {

    private val _viewState = MutableStateFlow(SignInViewState())
    val viewState: StateFlow<SignInViewState> = _viewState.asStateFlow()

    /**
     * A default Channel is rendezvous, so send suspends until a collector receives, and each
     * message reaches only one collector, never replayed after rotation.
     */
    private val _errorMessage = Channel<UiText>()
    val errorMessage: Flow<UiText> = _errorMessage.receiveAsFlow()

    fun onEmailChanged(newValue: String) {
        // Clearing errorRes on any edit hides the inline login error as soon as the user starts
        // correcting input.
        _viewState.update { it.copy(email = newValue, passwordErrorResId = null) }
        validateForm()
    }

    fun onPasswordChanged(newValue: String) {
        _viewState.update { it.copy(password = newValue, passwordErrorResId = null) }
        validateForm()
    }

    private fun validateForm() {
        val isValid =
            Validators.isValidEmail(_viewState.value.email) && _viewState.value.password.isNotBlank()
        _viewState.update { it.copy(isSignInButtonEnabled = isValid) }
    }

    fun onSignIn(context: Context) {
        // Set before launching so the loading state shows at once rather than after the coroutine
        // is scheduled.
        _viewState.update { it.copy(isProcessingSignIn = true) }

        viewModelScope.launch {
            // Credentials are read from the current state when the coroutine runs, not passed in
            // by the caller.
            val user = LoginUser(
                _viewState.value.email,
                _viewState.value.password
            )
            val result = loginUser(user, context)
            handleLoginResult(result)
        }
    }

    private suspend fun loginUser(loginUser: LoginUser, context: Context): LoginResult {
        return try {
            val response = authenticator.signIn(loginUser.emailAddress, loginUser.password)

            localizationRepository.updateServerTranslations()
            refreshCommonInfoUseCase.invoke()
            // Invoked as a function with the context; any exception it throws fails the whole
            // login.
            syncPermissionState (context)

            // sets the theme based on the fetched country
            val theme = if (userPreferences.countryOrDefault == Country.THAILAND) {
                Theme.RED
            } else {
                Theme.BLUE
            }

            _viewState.update { it.copy(theme = theme) }

            // Comparing with true treats a null answer the same as false.
            if (userPreferences.isSkinlyAccountProfileCompleted == true) {
                // Failure here is only logged, so a missing measurement flag never undoes a
                // successful sign-in.
                runCatching {
                    measurementRepository.updateCompletedFirstMeasurement()
                }.onFailure { error ->
                    Log.debug("Error fetching measurement info: ${error.message ?: error.toString()}")
                }
            }
            studyRepository.updateStudyConfiguration()

            LoginResult.Success(response)
        } catch (e: HttpException) {
            // Sign-out is guarded because the failure may come before signIn succeeded, leaving no
            // session to end.
            if (authenticator.isSignedIn()) {
                authenticator.signOut()
            }

            // With a response body, it becomes a ServiceException, upgraded to a
            // ServiceResponseException when one can be built; without a response, the raw
            // HttpException is kept.
            LoginResult.Failed(e.response()?.let {
                val serviceException = ServiceException.fromResponse(it)
                ServiceResponseException.fromServiceException(serviceException) ?: serviceException
            } ?: e)
        } catch (e: Exception) {
            if (authenticator.isSignedIn()) {
                authenticator.signOut()
            }
            LoginResult.Failed(e)
        }
    }

    private suspend fun handleLoginResult(loginResult: LoginResult) {
        when (loginResult) {
            is LoginResult.Failed -> {
                val exception = loginResult.exception
                // Unauthorized errors appear as the form's inline message and stop the loading
                // state; anything else becomes a one-time message from the exception.
                if ((exception is ServiceResponseException && exception.serviceException.isHttpUnauthorizedException())
                    ||
                    (exception is ServiceException && exception.isHttpUnauthorizedException())
                ) {
                    _viewState.update { it.copy(passwordErrorResId = R.string.login_login_error, isProcessingSignIn = false) }
                } else {
                    _viewState.update { it.copy(isProcessingSignIn = false) }
                    _errorMessage.send(exception.getErrorMessage())
                }
            }

            is LoginResult.Success -> {
                sendEventSync(SignInEvent.SignInSuccess)
            }
        }
    }

    /**
     * Success carries the string returned by signIn; Failed carries the exception to classify.
     */
    sealed class LoginResult {
        data class Success(val token: String) : LoginResult()
        data class Failed(val exception: Exception) : LoginResult()
    }

}
