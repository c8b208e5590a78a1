/*
 * Hosts the sign-up account verification step as a Compose screen and turns view model state into
 * navigation. The fragment-scoped view model reports whether verification is complete. When it is,
 * the fragment notifies the activity-scoped shared view model. The fragment also collects that
 * shared model's navigation state, maps it to one of three destinations, and then resets it. Back
 * presses are always reported as handled.
 */
package com.welvovia.claire.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.VerifyAccountViewModel
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.VerifyAccountScreen
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VerifyAccountFragment : Hilt_VerifyAccountFragment(), OnBackPressed {

    @Inject
    lateinit var userPreferences: UserPreferences

    private val viewModel: VerifyAccountViewModel by viewModels()
    /**
     * Scoped to the activity, so the same instance is shared with any other fragment of that
     * activity that requests it.
     */
    private val sharedViewModel: SignUpSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SkinlyTheme {
                VerifyAccountScreen(
                    viewModel,
                    { navigateToFAQ() },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop below STARTED and restart on each return to it, so navigation
            // is never attempted while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.isAccountVerificationCompleted.collect { handleVerification(it) } }
                launch { sharedViewModel.navigationState.collect { handleNavigation(it) } }
            }
        }
    }

    /**
     * Always returns true, reporting every back press as handled.
     */
    override fun onBackPressed(): Boolean = true

    private fun navigateToFAQ() {
        // The FAQ page is chosen from the stored country, or its default, and the study
        // participation flag.
        WebIntent.openFaq(
            requireContext(),
            userPreferences.countryOrDefault,
            userPreferences.isParticipatingInStudy,
        )
    }

    private fun handleVerification(isVerified: Boolean) {
        // A false value is ignored, so only completion moves the flow forward.
        if (isVerified) {
            sharedViewModel.onVerifyEmailConfirmationDone()
        }
    }

    private fun handleNavigation(navigationState: SignUpNavigationState) {
        // Only the first true flag is acted on. For example, if both the invitation code and
        // tracking flags are set, only the invitation code screen opens.
        when {
            navigationState.navigateToInvitationCode -> {
                findNavController().navigateSafely(R.id.action_verifyAccountFragment_to_invitationCodeFragment)
            }

            navigationState.navigateToNextSignUpQuestion -> {
                findNavController().navigateSafely(R.id.action_verifyAccountFragment_to_signUpFragment)
            }

            navigationState.navigateToTrackingFeatures -> {
                findNavController().navigateSafely(R.id.action_verifyAccountFragment_to_gpsRegistrationFragment)
            }
        }
        // Runs even when no flag matched, so the same flags do not trigger navigation again.
        sharedViewModel.resetNavigationState()
    }
}
