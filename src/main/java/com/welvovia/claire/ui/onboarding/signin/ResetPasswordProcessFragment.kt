/*
 * Runs a password reset for the email held in an activity-scoped view model, and shows the outcome
 * through a fragment-scoped view model that publishes a ResetPasswordResult as LiveData.
 * onViewCreated subscribes to that result first and then starts the request. On success it clears
 * the shared canGoBack flag and moves on to the final screen. On failure it maps the exception to
 * a message, passes it back as a fragment result and navigates up. onBackPressed always returns
 * true.
 */
package com.welvovia.claire.ui.onboarding.signin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import com.welvovia.claire.core.network.exceptions.ServiceException
import com.welvovia.claire.core.network.exceptions.ServiceResponseException
import com.welvovia.claire.core.network.exceptions.isHttpForbiddenException
import com.welvovia.claire.core.network.exceptions.isHttpUnauthorizedException
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordProcessViewModel
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordResult
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import retrofit2.HttpException

@AndroidEntryPoint
class ResetPasswordProcessFragment : Hilt_ResetPasswordProcessFragment(R.layout.fragment_reset_password_process),
    OnBackPressed {

    /**
     * Scoped to the activity, so it outlives this fragment; it supplies the email and receives the
     * canGoBack flag.
     */
    private val resetPasswordSharedViewModel: ResetPasswordViewModel by activityViewModels()
    private val viewModel: ResetPasswordProcessViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed; it is attached
        // before the request starts.
        viewModel.userSuccessfullyResetPassword.observe(viewLifecycleOwner, onUserSuccessObserver)
        // The request starts only when the shared email is set, and only on the first creation
        // of the view; with no email nothing happens and this screen stays open.
        if (savedInstanceState == null) {
            resetPasswordSharedViewModel.email.value?.let { viewModel.resetPassword(it) }
        }
    }

    /**
     * Either advances to the final screen or goes back with an error payload; it never stays on
     * this screen after a result.
     */
    private val onUserSuccessObserver: Observer<ResetPasswordResult> =
        Observer {
            if (it.success) {
                // Written before navigating, so the flag is already false when the final screen
                // appears.
                resetPasswordSharedViewModel.canGoBack.value = false
                requireView().findNavController().navigateSafely(R.id.action_resetPasswordProcessFragment_to_resetPasswordFinalFragment)
            } else {
                // A failed result must carry an exception; if it is null, this throws a
                // NullPointerException.
                val exception = it.exception!!
                // The branches are tested top to bottom and the first match wins, so a forbidden
                // ServiceException yields reset_password_error rather than its own message.
                val errorMessage = with(exception) {
                    // First option: unauthorized response, show the generic reset error
                    if (this is ServiceResponseException &&
                        this.serviceException.isHttpUnauthorizedException()
                    ) {
                        getString(R.string.reset_password_error)
                    }
                    // Second option: unauthorized or forbidden service error, show the generic reset error
                    else if (this is ServiceException &&
                        (isHttpUnauthorizedException() || this.isHttpForbiddenException())
                    ) {
                        getString(R.string.reset_password_error)
                    }
                    // Third option: Show error message from the server
                    else if (this is ServiceResponseException) {
                        // Shows the server's errors text, or the generic unavailable message when
                        // that field is null.
                        this.responseMessage.errors ?: getString(R.string.general_service_not_available)
                    }
                    // Fourth option: Show exception message
                    else if (this is ServiceException && !message.isNullOrBlank()) {
                        message!!
                    } else if (this is ServiceException) {
                        getString(R.string.general_service_not_available)
                    } else if (this is NoConnectivityException) {
                        getString(R.string.no_internet_connection)
                    } else if (this is IOException || this is HttpException) {
                        getString(R.string.general_service_not_available)
                    } else {
                        // Any other exception type is rethrown out of the observer callback
                        // instead of being shown.
                        throw this
                    }
                }

                // These result and bundle keys must match the ones read by whichever fragment
                // listens for the result.
                setFragmentResult(
                    "reset_password_message",
                    Bundle().apply {
                        putString("error_message", errorMessage)
                        // No snackbar for forbidden errors
                        putBoolean(
                            "should_show_snackbar",
                            exception !is ServiceException || !exception.isHttpForbiddenException()
                        )
                    },
                )
                // Pops this screen so the previous destination can handle the result just set.
                requireView().findNavController().navigateUp()
            }
        }

    override fun onBackPressed(): Boolean = true
}
