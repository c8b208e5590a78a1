/*
 * Collects an email for a password reset and moves to the reset-process screen once the shared
 * view model reports the form as filled. Each edit is written into an activity-scoped view model
 * whose formFilled value drives whether the button is enabled. Errors come back as a fragment
 * result under RESET_PASSWORD_MESSAGE and show either as a snackbar or as an inline field error.
 * The toolbar goes up one level or, on dismiss, to the global provide-account destination.
 */
package com.welvovia.claire.ui.onboarding.signin

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.OnboardingDirections
import com.welvovia.claire.R
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.core.android.extensions.afterTextChanged
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.hideKeyboard
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.FragmentResetPasswordBinding
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment(R.layout.fragment_reset_password), OnBackPressed {

    /**
     * Scoped to the activity rather than this fragment, so its state outlives this fragment and
     * other fragments of the same activity see the same instance.
     */
    private val resetPasswordSharedViewModel: ResetPasswordViewModel by activityViewModels()

    private val binding by viewBinding(FragmentResetPasswordBinding::bind)

    /**
     * Missing keys fall back to a snackbar with empty text. For example, a bundle with
     * should_show_snackbar=false and error_message "X" puts "X" on the email field instead.
     */
    private val resetPasswordResultListener = { _: String, bundle: Bundle ->
        val shouldShowSnackbar = bundle.getBoolean(ARG_SHOULD_SHOW_SNACKBAR, true)
        val errorMessage = bundle.getString(ARG_ERROR_MESSAGE, "")
        if (shouldShowSnackbar) {
            Snackbar.make(requireActivity().getContentView(), errorMessage, Snackbar.LENGTH_LONG)
                .show()
        } else {
            binding.emailTextLayoutResetPassword.error = errorMessage
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering again replaces any earlier listener for this key, and results are delivered
        // only while this fragment is at least started.
        setFragmentResultListener(RESET_PASSWORD_MESSAGE, resetPasswordResultListener)

        binding.toolbarResetPassword.fragmentToolbarTitle.text =
            getString(R.string.reset_password)
        binding.toolbarResetPassword.fragmentToolbarBackButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbarResetPassword.fragmentToolbarDismissButton.setOnClickListener {
            view.hideKeyboard()
            view.findNavController()
                .navigateSafely(OnboardingDirections.actionGlobalProvideAccountFragment())
        }

        setTypefaces()

        // Tied to the view lifecycle so the observer is removed when the view is destroyed and is
        // not added twice on recreation.
        resetPasswordSharedViewModel.formFilled.observe(viewLifecycleOwner) {
            binding.resetPasswordButton.isEnabled = it
        }

        binding.emailEditText.afterTextChanged {
            resetPasswordSharedViewModel.email.value = it
        }
        // Gaining focus clears any inline error left by the result listener.
        binding.emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.emailTextLayoutResetPassword.error = ""
            }
        }
        // Stays disabled until the formFilled observer first delivers, which happens once the view
        // lifecycle is started.
        binding.resetPasswordButton.isEnabled = false
        binding.resetPasswordButton.setOnClickListener {
            onResetPasswordClicked(it)
        }

        resetPasswordSharedViewModel.resetForm()
    }

    private fun onResetPasswordClicked(view: View) {
        // Focus is dropped and the keyboard hidden before moving to the reset-process screen.
        binding.emailTextLayoutResetPassword.clearFocus()
        view.hideKeyboard()
        view.findNavController()
            .navigateSafely(R.id.action_resetPasswordFragment_to_resetPasswordProcessFragment)
    }

    /**
     * The cast requires the host activity to be an OnboardingActivity; any other host throws
     * ClassCastException.
     */
    private fun setTypefaces() {
        val font =
            ResourcesCompat.getFont(
                activity as OnboardingActivity,
                R.font.avenir_next_regular
            )
        binding.emailTextLayoutResetPassword.setTypeface(font)
    }

    override fun onBackPressed(): Boolean = false

    /**
     * Keys that a sender must use in its result bundle for the listener above to read them.
     */
    companion object {
        const val RESET_PASSWORD_MESSAGE = "reset_password_message"
        const val ARG_SHOULD_SHOW_SNACKBAR = "should_show_snackbar"
        const val ARG_ERROR_MESSAGE = "error_message"
    }
}
