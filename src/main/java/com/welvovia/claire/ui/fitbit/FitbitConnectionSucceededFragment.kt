/*
 * Shows the confirmation card after a successful Fitbit authorization. onCreateView inflates the
 * layout, onViewCreated binds it to fill the title, body and button text, and the button closes
 * the host activity.
 */
package com.welvovia.claire.ui.fitbit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.ConfirmationBoxLayoutFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FitbitConnectionSucceededFragment : Hilt_FitbitConnectionSucceededFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.confirmation_box_layout_fragment, container, false)

    /**
     * Binds the view returned by onCreateView, so it is first read in onViewCreated.
     */
    private val binding by viewBinding(ConfirmationBoxLayoutFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardViewTitle.text =  getString(R.string.fitbit_authorization_success_title)
        binding.cardViewBody.text = getString(R.string.fitbit_authorization_success_message)
        binding.confirmationButton.text = getString(R.string.general_continue_button)
        binding.confirmationButton.setOnClickListener {
            // When no activity is attached, activity is null and the click is ignored.
            activity?.finish()
        }
    }
}
