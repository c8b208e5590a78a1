/*
 * Onboarding screen that offers two choices. Sign up goes to the invitation code screen, and sign
 * in goes to the sign-in screen. Both buttons go through one shared navigation helper.
 */
package com.welvovia.claire.ui.onboarding

import android.os.Bundle
import android.view.View

import androidx.navigation.findNavController

import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.databinding.FragmentProvideAccountBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProvideAccountFragment : Hilt_ProvideAccountFragment(R.layout.fragment_provide_account) {
    private val binding by viewBinding(FragmentProvideAccountBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners are set here because the binding needs the inflated view.
        binding.signUpButton.setOnClickListener(this::onSignUpClicked)
        binding.signInButton.setOnClickListener(this::onSignInClicked)
    }

    private fun onSignUpClicked(view: View) {
        navigateTo(view, R.id.action_provideAccountFragment_to_invitationCodeFragment)
    }

    private fun onSignInClicked(view: View) {
        navigateTo(view, R.id.action_provideAccountFragment_to_signInFragment)
    }

    /**
     * Disables the clicked button during the navigate call and re-enables it afterwards. The same
     * view is also used to find the NavController.
     */
    private fun navigateTo(view: View, resId: Int) {
        view.isEnabled = false
        view.findNavController().navigateSafely(resId)
        view.isEnabled = true
    }

}
