/*
 * Shows the sign-up consent step as a Compose screen inside a fragment, using a view model scoped
 * to the host activity. Back and close taps from the screen come back into the fragment. The view
 * model signals the next step through a navigation state flow. The fragment collects that flow
 * while started, turns it into a navigation action and then clears it. Close either finishes the
 * activity for guest users or resets sign-up and jumps to the account screen.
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
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.signup.SignUpConsentScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpConsentFragment : Hilt_SignUpConsentFragment(), OnBackPressed {
    /**
     * Scoped to the activity, so every consent page pushed by the self action shares this same
     * instance and its state.
     */
    private val sharedViewModel: SignUpSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            SkinlyTheme {
                SignUpConsentScreen(
                    viewModel = sharedViewModel,
                    onBackButtonClicked = { onBackPressed() },
                    onCloseButtonClicked = { onClosePressed() }
                )
            }
        }
    }

    /**
     * Collection runs on the view lifecycle, not the fragment's, so it stops when the view is
     * destroyed even if the fragment stays on the back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collect navigation events only while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    sharedViewModel.navigationState.collect { data ->
                        handleNavigation(data)
                    }
                }
            }
        }
    }

    /**
     * Notifies the shared view model first, then pops one destination off the back stack.
     */
    override fun onBackPressed(): Boolean {
        sharedViewModel.onConsentNavigateBack()
        findNavController().navigateUp()
        return true
    }

    private fun onClosePressed() {
        // Guests leave by ending the whole activity. Other users get the shared sign-up state
        // cleared and are sent to the account destination.
        if (sharedViewModel.isOnBoardingForGuestUser) {
            requireActivity().finish()
        } else {
            sharedViewModel.reset()
            findNavController().navigateSafely(
                OnboardingDirections.actionGlobalProvideAccountFragment(),
            )
        }
    }

    private fun handleNavigation(navigationState: SignUpNavigationState) {
        // Only the first true flag in this order is acted on. If both navigateToNextConsent and
        // navigateToSignUpForm are set, only the self-navigation happens.
        when {
            navigationState.navigateToNextConsent -> {
                findNavController().navigateSafely(R.id.action_consentFragment_self)
            }

            navigationState.navigateToSignUpForm -> {
                findNavController().navigateSafely(R.id.action_consentFragment_to_signUpFormFragment)
            }

            navigationState.navigateToNextSignUpQuestion -> {
                findNavController().navigateSafely(R.id.action_consentFragment_to_signUpFragment)
            }

            navigationState.navigateToPersonalInfoForm -> {
                findNavController().navigateSafely(R.id.action_consentFragment_to_signUpPersonalInformationFragment)
            }
        }
        // Runs after every emission, even when no flag matched, so an already handled state is
        // cleared instead of being acted on again.
        sharedViewModel.resetNavigationState()
    }
}
