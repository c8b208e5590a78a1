/*
 * Runs the sign-in screen by copying email and password input into a view model shared with the
 * host activity, and drawing that model's form state back onto the views. onViewCreated first
 * registers observers and resets the form. When the activity's purpose is Login, it then fills in
 * the account email, and only after that attaches the text, focus and keyboard listeners. Because
 * the fill-in runs after resetForm, the account email replaces whatever the reset left in the
 * email value. The login button itself only clears focus, hides the keyboard and navigates onward.
 */
package com.welvovia.claire.ui.onboarding.signin

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.welvovia.claire.OnboardingDirections
import com.welvovia.claire.R
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.core.android.extensions.afterTextChanged
import com.welvovia.claire.core.android.extensions.hideKeyboard
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.FragmentSignInBinding
import com.welvovia.claire.feature.onboarding.signin.SignInSharedViewModel
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment(R.layout.fragment_sign_in),
    OnBackPressed {

    private val binding by viewBinding(FragmentSignInBinding::bind)
    private val sharedViewModel by activityViewModels<SignInSharedViewModel>()

    /**
     * Writing an empty string instead of a message removes the password error once the value turns
     * false.
     */
    private val passwordInvalidObserver = Observer<Boolean> { isInvalid ->
        binding.passwordTextLayoutSignIn.error = if (isInvalid) {
            getString(R.string.sign_in_password_error)
        } else {
            ""
        }
    }

    /**
     * Only a true value is acted on, and it turns errors on before setting the message. A false
     * value leaves the message showing until the password field gains focus or passwordInvalid
     * sets it again.
     */
    private val credentialsErrorVisibleObserver = Observer<Boolean> { isVisible ->
        if (isVisible) {
            binding.passwordTextLayoutSignIn.isErrorEnabled = true
            binding.passwordTextLayoutSignIn.error = getString(R.string.login_login_error)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarSignIn.fragmentToolbarTitle.text = getString(R.string.login_title)

        // The back button stays hidden for every purpose, while the dismiss button is hidden only
        // in the Login case below.
        binding.toolbarSignIn.fragmentToolbarBackButton.isVisible = false

        binding.toolbarSignIn.fragmentToolbarDismissButton.setOnClickListener {
            view.hideKeyboard()
            view.findNavController().navigateSafely(
                OnboardingDirections.actionGlobalProvideAccountFragment()
            )
        }

        setTypefaces()

        // This cast throws if the fragment is hosted by any activity other than
        // OnboardingActivity.
        val onboardingActivity = activity as OnboardingActivity

        sharedViewModel.formFilled.observe(viewLifecycleOwner) { formFilled ->
            binding.loginButton.isEnabled = formFilled
        }
        sharedViewModel.passwordInvalid.observe(
            viewLifecycleOwner,
            passwordInvalidObserver
        )
        sharedViewModel.credentialsErrorVisible.observe(
            viewLifecycleOwner,
            credentialsErrorVisibleObserver
        )

        // The button starts disabled and is enabled only when formFilled reports true.
        binding.loginButton.isEnabled = false
        binding.loginButton.setOnClickListener(::onSignInClicked)
        binding.forgotPasswordButton.setOnClickListener {
            requireView().findNavController().navigateSafely(
                R.id.action_signInFragment_to_resetPasswordFragment
            )
        }

        sharedViewModel.resetForm()

        // In Login mode the dismiss button is hidden, so the user cannot leave for the account
        // screen.
        if (onboardingActivity.purpose == OnboardingActivity.Purpose.Login) {
            binding.toolbarSignIn.fragmentToolbarDismissButton.isVisible = false
            binding.emailEditText.setText(onboardingActivity.accountEmail)
            sharedViewModel.email.value = onboardingActivity.accountEmail
        }

        binding.emailEditText.afterTextChanged {
            sharedViewModel.email.value = it
        }

        // Typing clears the credentials flag, but its observer ignores false, so the shown message
        // is not removed here.
        binding.passwordEditText.afterTextChanged {
            sharedViewModel.password.value = it
            sharedViewModel.credentialsErrorVisible.value = false
        }

        binding.passwordTextLayoutSignIn.setEndIconDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.password_toggle_drawable
            )
        )
        // The custom drawable is set before password-toggle mode so the toggle uses it.
        binding.passwordTextLayoutSignIn.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE

        binding.emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.emailTextLayoutSignIn.error = ""
            }
        }

        binding.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.passwordTextLayoutSignIn.error = ""
            }
        }

        // Returning true consumes the Done action, so the default handling does not run. Any other
        // action returns false and falls through to the system.
        binding.passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.emailEditText.clearFocus()
                    binding.passwordEditText.clearFocus()
                    requireView().hideKeyboard()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * The view passed in is the clicked login button, which matches the OnClickListener signature
     * of the method reference.
     */
    private fun onSignInClicked(view: View) {
        binding.emailEditText.clearFocus()
        binding.passwordEditText.clearFocus()
        view.hideKeyboard()
        view.findNavController().navigateSafely(
            R.id.action_signInFragment_to_signInProcessFragment
        )
    }

    /**
     * Both input layouts get the same regular font, loaded through the host activity's context.
     */
    private fun setTypefaces() {
        val onboardingActivity = (activity as OnboardingActivity)
        val regular =
            ResourcesCompat.getFont(onboardingActivity, R.font.avenir_next_regular)

        binding.emailTextLayoutSignIn.typeface = regular
        binding.passwordTextLayoutSignIn.typeface = regular
    }

    /**
     * Always returns false for back presses, whatever the Login or dismiss state.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
