/*
 * Shows the last step of a password reset as a confirmation card whose title, body and button text
 * come from string resources. Tapping the button sets a flag on a view model shared across the
 * activity, then returns to the sign-in screen.
 */
package com.welvovia.claire.ui.onboarding.signin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.databinding.ConfirmationBoxLayoutFragmentBinding
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordFinalFragment :
    Hilt_ResetPasswordFinalFragment(R.layout.confirmation_box_layout_fragment),
    OnBackPressed {

    private val binding by viewBinding(ConfirmationBoxLayoutFragmentBinding::bind)
    /**
     * Scoped to the activity, so fragments in the same activity share this instance and can read
     * the flag set below.
     */
    private val resetPasswordSharedViewModel: ResetPasswordViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardViewTitle.text = getString(R.string.reset_password_confirm_headline)
        binding.cardViewBody.text = getString(R.string.reset_password_confirm_copytext)
        binding.confirmationButton.text = getString(android.R.string.ok)
        binding.confirmationButton.setOnClickListener {
            // The flag is set before the pop, so it already holds true once the screens above
            // sign-in are removed.
            resetPasswordSharedViewModel.canGoBack.value = true
            // Passing false keeps signInFragment and pops only the destinations above it. If
            // signInFragment is not on the back stack, nothing is popped.
            view.findNavController().popBackStack(R.id.signInFragment, false)
        }
    }

    // Consumes the back press so the screen can only be left via the confirmation button.
    override fun onBackPressed(): Boolean = true
}
