/*
 * Shows the error box for a failed user-data lookup during sign-up by filling a reused
 * connection-error layout with fixed title, body and button strings. Its one button pops this
 * screen and then opens the sign-in destination.
 */
package com.welvovia.claire.ui.onboarding.signup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.ConnectionErrorBoxLayoutBinding
import com.welvovia.claire.ui.onboarding.ProvideAccountFragmentDirections
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignUpErrorFragment : Hilt_SignUpErrorFragment(R.layout.connection_error_box_layout) {

    /**
     * The binding is tied to the layout passed to the superclass constructor, so it is only valid
     * while that view exists.
     */
    private val binding by viewBinding(ConnectionErrorBoxLayoutBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.errorTitle.text = getString(R.string.failed_to_retrieve_user_data_title)
        binding.errorBody.text = getString(R.string.failed_to_retrieve_user_data_subtitle)
        binding.actionButton.text = getString(R.string.failed_to_retrieve_user_data_action)
        binding.actionButton.setOnClickListener {
            with(view.findNavController()) {
                // Popping before navigating takes this error screen off the back stack, so going
                // back from sign-in does not land here again.
                popBackStack()
                navigateSafely(ProvideAccountFragmentDirections.actionGlobalSignInFragment())
            }
        }
    }
}
