/*
 * Shows the guest user-info screen inside a Compose view and turns the shared view model's
 * navigation state into a move to the sign-up question step. The view model belongs to the host
 * activity, so this fragment reads and changes the same instance as the other sign-up fragments.
 * Each collected state is acted on and then reset, and both the cancel button and the back press
 * finish the activity instead of popping a destination.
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
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.signup.SignUpGuestUserInfoScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.models.SignUpNavigationState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Start of the guest onboarding: hosts SignUpGuestUserInfoScreen; continuing loads the consents and
 * goes on to the first sign-up question, cancelling leaves the activity.
 */
@AndroidEntryPoint
class SignUpGuestUserInfoFragment : Hilt_SignUpGuestUserInfoFragment(), OnBackPressed {

    /**
     * activityViewModels returns the instance owned by the host activity, so it outlives this
     * fragment and is the one that other fragments of that activity get the same way.
     */
    private val sharedViewModel: SignUpSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SkinlyTheme {
                SignUpGuestUserInfoScreen(
                    viewModel = sharedViewModel,
                    onCancelClicked = { requireActivity().finish() },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector starts each time the view reaches STARTED and is cancelled when it
            // falls below, and the scope ends with the view rather than with the fragment, so no
            // navigation is tried while stopped or after the view is gone.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { sharedViewModel.navigationState.collect(::handleNavigation) }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

    private fun handleNavigation(navigationState: SignUpNavigationState) {
        if (navigationState.navigateToNextSignUpQuestion) {
            findNavController().navigateSafely(R.id.action_signUpGuestUserInfoFragment_to_signUpFragment)
        }
        // The reset runs on every state, navigating or not, so a next-question flag that has been
        // acted on does not navigate a second time when collection restarts.
        sharedViewModel.resetNavigationState()
    }
}
