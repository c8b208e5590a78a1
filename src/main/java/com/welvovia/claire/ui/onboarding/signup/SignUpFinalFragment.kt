/*
 * Hosts the last sign-up screen in a ComposeView, themed with SkinlyTheme and driven by the
 * activity-scoped shared sign-up view model. Tapping continue resets that view model, then starts
 * MainActivity in a new task that replaces the current one. Back presses go to onBackPressed,
 * which always returns true.
 */
package com.welvovia.claire.ui.onboarding.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.onboarding.signup.SignUpFinalScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SignUpFinalFragment : Hilt_SignUpFinalFragment(), OnBackPressed {

    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * activityViewModels scopes this instance to the hosting activity, so other fragments in that
     * activity get the same object and its state.
     */
    private val sharedViewModel: SignUpSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SkinlyTheme {
                SignUpFinalScreen(
                    viewModel = sharedViewModel, onContinueClicked = {
                        finalizeOnBoarding()
                    })
            }
        }
    }

    private fun finalizeOnBoarding() {
        // The reset runs before MainActivity is launched.
        sharedViewModel.reset()
        val activity = requireActivity()
        startActivity(MainActivity.newIntent(activity).apply {
            // NEW_TASK combined with CLEAR_TASK clears the existing task first, so back from
            // MainActivity does not return to the onboarding screens.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    /**
     * The constant true ignores the current state of the screen.
     */
    override fun onBackPressed(): Boolean {
        return true
    }
}
