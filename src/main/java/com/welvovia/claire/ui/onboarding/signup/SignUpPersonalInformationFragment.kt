/*
 * Hosts the personal-information step of sign-up as a Compose screen and turns the shared view
 * model's navigation flags into fragment navigation. The screen and this fragment share one
 * activity-scoped view model, so data entered here stays available across sign-up steps. The
 * screen's back and close buttons call back into the fragment, which updates the view model before
 * it navigates. Navigation flags are collected only while the view is at least started, and each
 * emission is cleared in the view model after it is handled.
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
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.OnboardingDirections
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.hideKeyboard
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.signup.SignUpPersonalInformationScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpPersonalInformationFragment : Hilt_SignUpPersonalInformationFragment(), OnBackPressed {

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Scoped to the hosting activity, so every sign-up fragment in that activity sees the same
     * instance and its data.
     */
    private val sharedViewModel: SignUpSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SkinlyTheme {
                    SignUpPersonalInformationScreen(
                        viewModel = sharedViewModel,
                        onBackButtonClicked = { onBackPressed() },
                        onCloseButtonClicked = ::onClosePressed
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // navigation is never attempted while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    sharedViewModel.navigationState.collect { handleNavigation(navigationState = it) }
                }
            }
        }
    }

    /**
     * Moves the view model back one step before popping, which keeps its current step in line with
     * the screen shown; returning true marks the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        sharedViewModel.previousSignUpStep()
        findNavController().navigateUp()
        return true
    }

    private fun onClosePressed() {
        sharedViewModel.reset()
        view?.hideKeyboard()
        // Guest onboarding ends by closing the whole activity; otherwise the user is sent to the
        // account screen.
        if (sharedViewModel.isOnBoardingForGuestUser) {
            requireActivity().finish()
        } else {
            sharedViewModel.reset()
            findNavController().navigateSafely(OnboardingDirections.actionGlobalProvideAccountFragment())
        }
    }

    private fun handleNavigation(navigationState: SignUpNavigationState) {
        // Tracking destinations are checked in a fixed order: location first, then steps, then
        // push. With both location and steps enabled the user goes to GPS registration; with
        // neither enabled, to push registration. Each destination gets isFromSignUp set to true.
        if (navigationState.navigateToTrackingFeatures) {
            val directions: NavDirections = when {
                userPreferences.isLocationTrackingFeatureEnabled -> {
                    SignUpPersonalInformationFragmentDirections
                        .actionSignUpPersonalInformationFragmentToGpsRegistrationFragment()
                        .apply { isFromSignUp = true }
                }
                userPreferences.isStepsTrackingFeatureEnabled -> {
                    SignUpPersonalInformationFragmentDirections
                        .actionSignUpPersonalInformationFragmentToStepTrackingRegistrationFragment()
                        .apply { isFromSignUp = true }
                }
                else -> {
                    SignUpPersonalInformationFragmentDirections
                        .actionSignUpPersonalInformationFragmentToPushRegistrationFragment()
                        .apply { isFromSignUp = true }
                }
            }

            findNavController().navigateSafely(directions)
        } else if (navigationState.navigateToSignUpForm) {
            findNavController().navigateSafely(R.id.action_signUpPersonalInformationFragment_to_signUpFormFragment)
        }
        // Runs after every emission, whether or not it navigated, so a flag that was acted on is
        // cleared rather than handled again.
        sharedViewModel.resetNavigationState()
    }

}
