/*
 * Hosts the sign-up form Compose screen in a fragment and turns the shared view model's state into
 * navigation and sign-in. The screen's callbacks send back, close and terms-of-use taps to
 * fragment methods. While the view is at least STARTED, onViewCreated collects two flows. Each
 * navigation state is acted on and then cleared through resetNavigationState. Account manager info
 * triggers a sign-in on the activity, and its outcome is reported back to the shared view model.
 */
package com.welvovia.claire.ui.onboarding.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.OnboardingDirections
import com.welvovia.claire.R
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.hideKeyboard
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.signup.AccountManagerInformation
import com.welvovia.claire.feature.onboarding.signup.SignUpFormScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpFormFragment : Hilt_SignUpFormFragment(),
    OnBackPressed {

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Scoped to the hosting activity by activityViewModels, so the same instance and its sign-up
     * state are shared with other fragments of that activity.
     */
    internal val sharedViewModel: SignUpSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SkinlyTheme {
                SignUpFormScreen(
                    viewModel = sharedViewModel,
                    onBackButtonClicked = { onBackPressed() },
                    onCloseButtonClicked = {
                        onClosePressed()
                    },
                    onTermsOfUseClicked = {
                        onTermsOfUseClicked(it)
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted when
            // it returns, so no navigation is attempted while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { sharedViewModel.navigationState.collect { handleNavigation(it) } }
                launch { sharedViewModel.accountManagerSignIn.collect { handleAccountManagerInfo(it) } }
            }
        }
    }

    /**
     * Always returns true, so the back event counts as handled. The shared view model steps back
     * before this destination is popped.
     */
    override fun onBackPressed(): Boolean {
        sharedViewModel.previousSignUpStep()
        findNavController().navigateUp()
        return true
    }

    private fun onClosePressed() {
        view?.hideKeyboard()
        when {
            // Guest onboarding closes the whole activity. Otherwise the shared state is reset and
            // the flow jumps to the provide-account destination.
            sharedViewModel.isOnBoardingForGuestUser -> requireActivity().finish()
            else -> {
                sharedViewModel.reset()
                findNavController().navigateSafely(
                    OnboardingDirections.actionGlobalProvideAccountFragment()
                )
            }
        }
    }

    private fun onTermsOfUseClicked(country: Country) {
        WebIntent.openTermsOfService(requireContext(), country)
    }

    private fun handleNavigation(navigationState: SignUpNavigationState) {
        // Only the first true flag in this order is acted on. For example, if both the sign-up
        // error and verify-account flags are set, only the error screen opens.
        when {
            navigationState.navigateToRegistrationMandatory -> {
                findNavController().navigateSafely(R.id.action_signUpFormFragment_to_signUpRegistrationMandatoryFragment)
            }
            navigationState.navigateToSignUpError -> {
                findNavController().navigateSafely(R.id.action_signUpFormFragment_to_signUpErrorFragment)
            }
            navigationState.navigateToVerifyAccount -> {
                findNavController().navigateSafely(R.id.action_signUpFormFragment_to_verifyAccountFragment)
            }
            navigationState.navigateToNextSignUpQuestion -> {
                findNavController().navigateSafely(R.id.action_signUpFormFragment_to_signUpFragment)
            }
            navigationState.navigateToSignUpFinal -> {
                findNavController().navigateSafely(R.id.action_signUpFormFragment_to_signUpFinalFragment)
            }
        }

        // Runs after every emission, even when no flag matched, so a handled flag is not acted on
        // a second time.
        sharedViewModel.resetNavigationState()
    }

    private fun handleAccountManagerInfo(information: AccountManagerInformation?) {
        // A null emission carries nothing to sign in with and is ignored.
        if (information == null) return

        // Uses the fragment's own lifecycleScope rather than the view's, so sign-in is not
        // cancelled when only the view is destroyed.
        lifecycleScope.launch {
            try {
                (activity as OnboardingActivity).let {
                    it.signIn(information.email, information.token, it.finishAfterAuth)
                    // When finishAfterAuth is set, the coroutine ends here and onAccountCreated is
                    // not called.
                    if (it.finishAfterAuth) return@launch
                }
            } catch (e: Exception) {
                // On failure, the store failure is recorded, the error is logged and a snackbar is
                // shown. onAccountCreated is then skipped.
                sharedViewModel.onStoreAccountFailure()
                Log.error(e)
                Snackbar.make(
                    requireActivity().getContentView(),
                    getString(R.string.login_store_account_error),
                    Snackbar.LENGTH_LONG
                ).show()
                return@launch
            }

            // Reached only after signIn returns normally with finishAfterAuth false.
            sharedViewModel.onAccountCreated()
        }
    }
}
