/*
 * Wraps a Compose screen that tells the user registration is required, and connects its buttons to
 * navigation and to external web pages. The screen shares a view model scoped to the hosting
 * activity, so closing resets that model before jumping to the account-providing destination. The
 * help link reads country and study participation from injected user preferences.
 */
package com.welvovia.claire.ui.onboarding.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.OnboardingDirections
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.signup.SignUpRegistrationMandatoryScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SignUpRegistrationMandatoryFragment : Hilt_SignUpRegistrationMandatoryFragment(),
    OnBackPressed {

    /**
     * Scoped to the activity rather than this fragment, so its state outlives this fragment and is
     * cleared only by an explicit reset.
     */
    internal val sharedViewModel: SignUpSharedViewModel by activityViewModels()

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the fragment's entire view; the callbacks are lambdas, so
        // requireContext and findNavController run at click time, while the fragment is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                SkinlyTheme {
                    SignUpRegistrationMandatoryScreen(
                        viewModel = sharedViewModel,
                        onCloseClicked = { onClosePressed() },
                        onOpenRegistrationPortalClicked = { handleActionButtonClick() },
                        onNavigateUp = { findNavController().navigateUp() },
                        onNeedHelpClicked = { navigateToFAQ() }
                    )
                }
            }
        }
    }

    private fun onClosePressed() {
        // Resetting before navigating keeps the activity-scoped state from carrying into a later
        // sign-up attempt.
        sharedViewModel.reset()
        findNavController().navigateSafely(
            OnboardingDirections.actionGlobalProvideAccountFragment()
        )
    }

    private fun handleActionButtonClick() {
        WebIntent.openRegistrationPortal(
            context = requireContext(),
            url = "https://registration.example"
        )
    }

    private fun navigateToFAQ() {
        // Preferences are read on each click, so values changed after the view was created are
        // picked up.
        WebIntent.openFaq(
            context = requireContext(),
            country = userPreferences.countryOrDefault,
            isParticipatingInStudy = userPreferences.isParticipatingInStudy
        )
    }

    override fun onBackPressed() = true  // Block implicit back operation

}
