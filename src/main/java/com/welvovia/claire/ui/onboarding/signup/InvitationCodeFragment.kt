/*
 * Shows the invitation code screen in Compose on the activity-scoped sign-up view model and turns
 * that model's navigation state into moves while the view is started. Closing, by the screen's
 * button or the back key, resets the model and goes to the account choice screen.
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
import com.welvovia.claire.feature.onboarding.signup.InvitationCodeScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * First sign-up step: hosts InvitationCodeScreen and follows the shared view model to the volunteer
 * code or the first sign-up question.
 */
@AndroidEntryPoint
class InvitationCodeFragment : Hilt_InvitationCodeFragment(), OnBackPressed {

    /**
     * Scoped to the activity, so the other sign-up fragments read and write the same instance and
     * its state outlives this fragment.
     */
    private val sharedViewModel: SignUpSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SkinlyTheme {
                InvitationCodeScreen(
                    viewModel = sharedViewModel,
                    onCloseButtonClicked = { onClosePressed() },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts when the view reaches STARTED and is cancelled when it drops
            // below, so navigation is never attempted while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { sharedViewModel.navigationState.collect(::handleNavigation) }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        onClosePressed()
        // True reports the back press as handled.
        return true
    }

    private fun onClosePressed() {
        // The sign-up state is cleared before going back to account choice.
        sharedViewModel.reset()
        findNavController().navigateSafely(OnboardingDirections.actionGlobalProvideAccountFragment())
    }

    private fun handleNavigation(navigationState: SignUpNavigationState) {
        // No else branch: a state with neither flag set navigates nowhere, and if both are set
        // only the volunteer code route is taken.
        when {
            navigationState.navigateToVolunteerCode ->
                findNavController().navigateSafely(R.id.action_invitationCodeFragment_to_volunteerCodeFragment)

            navigationState.navigateToNextSignUpQuestion ->
                findNavController().navigateSafely(R.id.action_invitationCodeFragment_to_signUpFragment)
        }
        // Runs after every collected state, including ones that matched no branch.
        sharedViewModel.resetNavigationState()
    }
}
