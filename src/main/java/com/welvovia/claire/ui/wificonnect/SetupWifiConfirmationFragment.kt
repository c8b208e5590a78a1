/*
 * Shows a confirmation card after a Wi-Fi setup, choosing its title and body from the
 * isFirstSetupWifi navigation argument. Pressing continue ends the hosting activity with RESULT_OK
 * instead of navigating inside it.
 */
package com.welvovia.claire.ui.wificonnect

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.ConfirmationBoxLayoutFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Confirmation screen after successful setup of a Wifi device or new network.
 *
 * Two cases are handled:
 * - Confirmation after first Wifi setup
 * - Confirmation after adding another Wifi network
 */
@AndroidEntryPoint
class SetupWifiConfirmationFragment
    : Hilt_SetupWifiConfirmationFragment(R.layout.confirmation_box_layout_fragment) {

    private val binding: ConfirmationBoxLayoutFragmentBinding by viewBinding(ConfirmationBoxLayoutFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no argument bundle is passed, the value falls back to true, so the first-setup
        // texts are shown.
        val isFirstSetupWifi = this.arguments?.let { SetupWifiConfirmationFragmentArgs.fromBundle(it).isFirstSetupWifi } ?: true
        val (title, body) = if (isFirstSetupWifi) {
            Pair(getString(R.string.setup_wifi_confirm_title),
                getString(R.string.setup_wifi_confirm_body))
        } else {
            Pair(getString(R.string.setup_wifi_new_network_added),
                getString(R.string.setup_wifi_confirm_new_network_copytext))
        }

        binding.cardViewTitle.text = title
        binding.cardViewBody.text = body

        binding.confirmationButton.text = getString(R.string.general_continue_button)
        binding.confirmationButton.setOnClickListener {
            // The activity is null when the fragment is detached, and the click then does nothing;
            // otherwise RESULT_OK goes back to the activity's caller.
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    }

}
