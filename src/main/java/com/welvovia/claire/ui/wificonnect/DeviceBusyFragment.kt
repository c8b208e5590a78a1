/*
 * Shows a fixed error box for a busy device, with every text, the image and both buttons filled in
 * onViewCreated from string and drawable resources. The OK button leaves this screen through the
 * navigation controller, and the help button opens the FAQ for the user's country. Hilt injects
 * userPreferences before the view is created, so onViewCreated can read it straight away.
 */
package com.welvovia.claire.ui.wificonnect

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.databinding.ConnectionErrorBoxLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * DeviceBusy error box.
 */
@AndroidEntryPoint
class DeviceBusyFragment : Hilt_DeviceBusyFragment(R.layout.connection_error_box_layout) {

    private val binding: ConnectionErrorBoxLayoutBinding by viewBinding(ConnectionErrorBoxLayoutBinding::bind)

    @Inject lateinit var userPreferences: UserPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.errorTitle.text = getString(R.string.device_busy_title)
        binding.errorSubtitle.text = getString(R.string.device_busy_subtitle)
        binding.errorBody.text = getString(R.string.device_busy_body)
        binding.errorImageView.setImageResource(R.drawable.ic_measurement_timeout)
        binding.errorImageView.visibility = View.VISIBLE

        binding.actionButton.text = getString(R.string.general_ok_button)
        binding.actionButton.setOnClickListener {
            // navigateUp returns to the previous destination on the back stack rather than opening
            // a new one.
            findNavController().navigateUp()
        }

        // Study participants get no help button, so the FAQ link can only be opened by users who
        // are not in a study.
        binding.helpButton.isVisible = !userPreferences.isParticipatingInStudy
        binding.helpButton.setOnClickListener {
            val context = requireContext()
            WebIntent.openFaq(context, userPreferences.countryOrDefault, userPreferences.isParticipatingInStudy)
        }

    }
}
