/*
 * Hosts the Compose sign-up screen inside a fragment and turns navigation flags from the
 * activity-scoped SignUpSharedViewModel into Navigation component moves. While the view is at
 * least STARTED, each emitted navigation state picks at most one destination. The state is then
 * cleared through resetNavigationState so the same state does not trigger navigation twice. The
 * back and close buttons in the composable call back into this fragment.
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
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.signup.SignUpScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment(), OnBackPressed {

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * Scoped to the activity, so every instance of this fragment shares one view model and one
     * step position, including instances reached by navigating from this screen to itself for the
     * next question.
     */
    private val sharedViewModel: SignUpSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SkinlyTheme {
                SignUpScreen(
                    viewModel = sharedViewModel,
                    onBackButtonClicked = { onBackPressed() },
                    onCloseButtonClicked = { onClosePressed() },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so navigation is not
            // attempted while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    sharedViewModel.navigationState.collect(::handleNavigation)
                }
            }
        }
    }

    /**
     * Steps the view model back before popping the back stack, so the shown question matches the
     * restored destination; returning true reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        sharedViewModel.previousSignUpStep()
        findNavController().navigateUp()
        return true
    }

    private fun onClosePressed() {
        // A guest user leaves the whole activity; any other user has the sign-up state cleared
        // before the global jump to the provide-account screen.
        if (sharedViewModel.isOnBoardingForGuestUser) {
            requireActivity().finish()
        } else {
            sharedViewModel.reset()
            findNavController().navigateSafely(
                OnboardingDirections.actionGlobalProvideAccountFragment()
            )
        }
    }

    private fun handleNavigation(navigationState: SignUpNavigationState) {

        // The tracking flag takes priority over every other flag: GPS registration if location
        // tracking is enabled, else step tracking if enabled, else push registration, each marked
        // as coming from sign-up.
        if (navigationState.navigateToTrackingFeatures) {
            val direction: NavDirections =
                if (userPreferences.isLocationTrackingFeatureEnabled) {
                    SignUpFragmentDirections.actionSignUpFragmentToGpsRegistrationFragment()
                        .setIsFromSignUp(true)
                } else {
                    if (userPreferences.isStepsTrackingFeatureEnabled) {
                        SignUpFragmentDirections.actionSignUpFragmentToStepTrackingRegistrationFragment()
                            .setIsFromSignUp(true)
                    } else {
                        SignUpFragmentDirections.actionSignUpFragmentToPushRegistrationFragment()
                            .setIsFromSignUp(true)
                    }
                }

            findNavController().navigateSafely(direction)
        } else {
            val nextRouteId: Int? = when {
                navigationState.navigateToNextSignUpQuestion ->
                    R.id.action_signUpFragment_to_signUpFragment

                // The consent route needs an argument, so it navigates here with generated
                // directions and yields null to skip the route-id navigation below.
                navigationState.navigateToConsents -> {
                    findNavController().navigateSafely(
                        SignUpFragmentDirections.actionSignUpFragmentToConsentFragment(0)
                    )
                    null
                }

                navigationState.navigateToPersonalInfoForm ->
                    R.id.action_signUpFragment_to_signUpPersonalInformationFragment

                navigationState.navigateToSignUpForm ->
                    R.id.action_signUpFragment_to_signUpFormFragment

                else -> null
            }

            if (nextRouteId != null) {
                findNavController().navigateSafely(nextRouteId)
            }
        }

        // Runs after every state, including one where no flag was set.
        sharedViewModel.resetNavigationState()
    }
}
