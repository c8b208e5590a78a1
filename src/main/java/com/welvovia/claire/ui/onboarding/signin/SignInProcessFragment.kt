/*
 * Sends the sign-in request when this screen is first created and acts on the result.
 * onViewCreated starts loginUser on the process view model and routes loginResult to
 * onLoginResult. A failure is turned into a message, the screen steps back, and a Snackbar shows
 * the message. A success stores the account through the onboarding activity inside a coroutine. It
 * then reads user and push preferences to choose the next screen: email verification, invitation
 * code or sign-up, GPS or push registration, or the main activity.
 */
package com.welvovia.claire.ui.onboarding.signin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import com.welvovia.claire.core.network.exceptions.ServiceException
import com.welvovia.claire.core.network.exceptions.ServiceResponseException
import com.welvovia.claire.core.network.exceptions.isHttpUnauthorizedException
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.feature.onboarding.signin.LoginResult
import com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel
import com.welvovia.claire.feature.onboarding.signin.SignInSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.models.SignUpStep
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException

@AndroidEntryPoint
class SignInProcessFragment : Hilt_SignInProcessFragment() {

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var pushPreferences: PushPreferences

    /**
     * Activity-scoped, so the credentials and the credentials error flag are shared with the
     * sign-in form that fills them in.
     */
    private val signInSharedViewModel: SignInSharedViewModel by activityViewModels()
    /**
     * Fragment-scoped: the login request and its result belong to this screen only.
     */
    private val signInProcessViewModel: SignInProcessViewModel by viewModels()

    /**
     * Assigned in onViewCreated; being lateinit, any read before that throws.
     */
    private lateinit var onboardingActivity: OnboardingActivity

    /**
     * Activity-scoped, so the sign-up step set after login is visible to the sign-up screens
     * navigated to below.
     */
    private val signUpSharedViewModel: SignUpSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sign_in_process, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        onboardingActivity = activity as OnboardingActivity
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed, which
        // matters because the handler calls requireView.
        signInProcessViewModel.loginResult.observe(
            viewLifecycleOwner,
            onLoginResult
        )
        // Only a fresh creation starts the login, so a recreated fragment does not send a second
        // request and just observes the surviving view model's result.
        if (savedInstanceState == null) {
            signInProcessViewModel.loginUser(
                signInSharedViewModel.getLoginUser(),
                onboardingActivity.accountEmail
            )
        }
    }

    /**
     * Kept as a property so one Observer instance is built with the fragment and reused on every
     * view creation.
     */
    private val onLoginResult = Observer<LoginResult> {
        when (it) {
            is LoginResult.Failed -> {
                // Set only in the unauthorized branches and read after the message is shown, so
                // the form can mark the credentials as wrong.
                var isUnauthorized = false

                val message = when (val exception = it.exception) {
                    is ServiceResponseException -> {
                        // A 401 gets the login error text; any other wrapped error shows the
                        // server's errors text, or the generic unavailable message when that is
                        // null.
                        if (exception.serviceException.isHttpUnauthorizedException()) {
                            isUnauthorized = true
                            getString(R.string.login_login_error)
                        } else {
                            exception.responseMessage.errors
                                ?: getString(R.string.general_service_not_available)
                        }
                    }
                    is ServiceException -> {
                        if (exception.isHttpUnauthorizedException()) {
                            isUnauthorized = true
                            getString(R.string.login_login_error)
                        } else {
                            // The non-null assertion on the next line cannot throw, because the
                            // blank check has already ruled out null.
                            if (exception.message.isNullOrBlank()) getString(R.string.general_service_not_available)
                            else exception.message!!
                        }
                    }
                    is NoConnectivityException -> {
                        getString(R.string.no_internet_connection)
                    }
                    is IOException,
                    is HttpException -> {
                        // Plain I/O and Retrofit HTTP failures share the generic message; any
                        // exception type not matched here is rethrown instead of shown.
                        getString(R.string.general_service_not_available)
                    }
                    else -> throw exception
                }

                // showError navigates up first, so the message appears over the previous screen,
                // not over this progress screen.
                showError(message)
                if (isUnauthorized) {
                    // postValue delivers the flag asynchronously to the form's observers.
                    signInSharedViewModel.credentialsErrorVisible.postValue(true)
                }
            }
            is LoginResult.Success -> {
                // Both checkNotNull calls throw IllegalStateException if the shared form left the
                // email or password null.
                val credentialEmail = checkNotNull(signInSharedViewModel.email.value)
                val credentialPassword = checkNotNull(signInSharedViewModel.password.value)
                val token = it.token

                // Runs in lifecycleScope, so the work is cancelled if the fragment is destroyed
                // mid-way.
                lifecycleScope.launch {
                    try {
                        onboardingActivity.signIn(
                            credentialEmail,
                            token,
                            onboardingActivity.finishAfterAuth
                        )
                        // When the activity is set to finish after authentication, none of the
                        // onboarding navigation below runs.
                        if (onboardingActivity.finishAfterAuth) {
                            return@launch
                        }
                    } catch (ex: Exception) {
                        // Any failure while storing the account is logged and shown, and
                        // navigation is skipped.
                        Log.error(ex)
                        showError(getString(R.string.login_store_account_error))
                        return@launch
                    }

                    // Comparing with true treats a null flag as an incomplete profile.
                    val profileCompleted =
                        userPreferences.isSkinlyAccountProfileCompleted == true

                    // check if the user still needs to verify their email address
                    val needsEmailAddressVerification =
                        userPreferences.needsEmailAddressConfirmation
                    // The checks run in a fixed priority: email verification first, then profile
                    // completion, then GPS registration, then push registration, and only then the
                    // main activity.
                    if (needsEmailAddressVerification) {
                        // set the SignUp step to email confirmation and navigate the user to the verify account screen
                        signUpSharedViewModel.setSignUpStepToEmailConfirmation()
                        findNavController().navigateSafely(
                            R.id.action_signInProcessFragment_to_verifyAccountFragment
                        )
                    }
                    else if (!profileCompleted) {
                        // the setSignUpStepToCompleteProfile might also return an updated step based on the invitation status
                        val currentStep =
                            signUpSharedViewModel.setSignUpStepToCompleteProfile()

                        // if the user was not yet invited, it's important to go back to the InvitationCodeFragment
                        if (currentStep == SignUpStep.InvitationCode) {
                            findNavController().navigateSafely(
                                R.id.action_signInProcessFragment_to_invitationCodeFragment
                            )
                        }
                        // else we are fine to continue with the SignUpFragment again
                        else {
                            findNavController().navigateSafely(
                                R.id.action_signInProcessFragment_to_signUpFragment
                            )
                        }
                    } else {
                        // GPS registration is offered only while the feature is enabled and the
                        // user has not completed it; otherwise push registration is checked next.
                        if (!userPreferences.userCompletedRegisterForGpsTracking && userPreferences.isLocationTrackingFeatureEnabled)
                            requireView().findNavController()
                                .navigateSafely(R.id.action_signInProcessFragment_to_gpsRegistrationFragment)
                        else if (!pushPreferences.userCompletedRegisterForPush)
                            // Push registration comes only after GPS is done or disabled; when
                            // both are complete, the flags below clear the task, so Back cannot
                            // return to onboarding.
                            requireView().findNavController()
                                .navigateSafely(R.id.action_signInProcessFragment_to_pushRegistrationFragment)
                        else
                            startActivity(
                                MainActivity.newIntent(requireActivity())
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            )
                    }
                }
            }
        }
    }

    /**
     * Pops this screen, then attaches the Snackbar to the activity's content view, so it stays
     * visible after this fragment's view is gone.
     */
    private fun showError(message: String) {
        requireView().findNavController().navigateUp()

        Snackbar.make(
            requireActivity().getContentView(),
            message,
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
