/*
 * Shows the last screen of device registration: a confirmation card with a success title, a
 * subtitle and a Continue button. The registration origin comes from a view model scoped to the
 * activity, so this screen sees the value set earlier in the flow. From Wi-Fi setup, Continue
 * swaps the navigation graph for the setupwifi graph. From home, it posts a success result and
 * returns to the home fragment. Any other origin leaves the button without effect.
 */
package com.welvovia.claire.ui.registerdevice

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.utilities.FragmentResultRequestKey
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.ConfirmationBoxLayoutFragmentBinding
import com.welvovia.claire.feature.registerdevice.RegisterDeviceOrigin
import com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterDeviceCompletionFragment : Hilt_RegisterDeviceCompletionFragment(R.layout.confirmation_box_layout_fragment) {

    private val binding by viewBinding(ConfirmationBoxLayoutFragmentBinding::bind)

    /**
     * Scoped to the activity, so it is the same instance the other registration fragments use.
     */
    private val registerDeviceViewModel: SharedRegisterDeviceViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            cardViewTitle.text = getString(R.string.device_registration_success_title)
            cardViewBody.text = getString(R.string.device_registration_success_subtitle)
            confirmationButton.text = getString(R.string.general_continue_button)

            confirmationButton.setOnClickListener {
                when (registerDeviceViewModel.deviceRegistrationOrigin) {
                    RegisterDeviceOrigin.SETUP_WIFI -> {
                        val navGraph = findNavController().navInflater.inflate(R.navigation.setupwifi)
                        // Assigning a new graph replaces the current one and starts at that
                        // graph's start destination.
                        findNavController().graph = navGraph
                    }
                    RegisterDeviceOrigin.HOME -> {
                        // A fragment result reaches its listener once that fragment is started, so
                        // setting it before the pop lets home receive it on return.
                        setFragmentResult(
                            FragmentResultRequestKey.DEVICE_REGISTRATION_SUCCESS.value,
                            bundleOf("isCompletedSuccessfully" to true)
                        )
                        // With inclusive false, homeFragment stays on the stack and only the
                        // destinations above it are removed.
                        findNavController().popBackStack(R.id.homeFragment, false)
                    }
                    else -> {}
                }
            }
        }
    }
}
