/*
 * Shows the first screen of device registration. It clears the activity-scoped shared registration
 * state, stores the origin taken from the fragment arguments, and moves on to the location picker
 * when the user continues. The dismiss listener reads the origin when clicked, so it sees the
 * value set later in onViewCreated: HOME navigates up, SETUP_WIFI finishes the activity, and any
 * other origin does nothing.
 */
package com.welvovia.claire.ui.registerdevice

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.databinding.FragmentRegisterDeviceIntroBinding
import com.welvovia.claire.feature.registerdevice.RegisterDeviceOrigin
import com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterDeviceIntroFragment :
    Hilt_RegisterDeviceIntroFragment(R.layout.fragment_register_device_intro) {

    private val binding by viewBinding(FragmentRegisterDeviceIntroBinding::bind)
    /**
     * Scoped to the activity, so later fragments in the flow share this state, including the
     * origin.
     */
    private val registerDeviceViewModel by activityViewModels<SharedRegisterDeviceViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when navigating back to this screen.
        registerDeviceViewModel.reset()

        with(binding.toolbarRegisterDeviceIntro) {
            fragmentToolbarTitle.text = getString(R.string.device_registration_title)
            fragmentToolbarBackButton.isGone = true
            fragmentToolbarDismissButton.setOnClickListener {

                when (registerDeviceViewModel.deviceRegistrationOrigin) {
                    RegisterDeviceOrigin.HOME -> {
                        findNavController().navigateUp()
                    }

                    RegisterDeviceOrigin.SETUP_WIFI -> {
                        requireActivity().finish()
                    }

                    else -> {
                    }
                }
            }
        }

        // A missing bundle or missing key both yield 0, which is then mapped by
        // RegisterDeviceOrigin.from.
        val origin = arguments?.getInt(ORIGIN, 0) ?: 0
        registerDeviceViewModel.setDeviceRegistrationOrigin(RegisterDeviceOrigin.from(origin))

        binding.continueButton.setOnClickListener {
            findNavController().navigateSafely(
                RegisterDeviceIntroFragmentDirections.actionRegisterDeviceIntroFragmentToRegisterDeviceIdLocationPickerFragment()
            )
        }
    }

    companion object {
        /**
         * Argument key under which callers pass the origin as an Int.
         */
        const val ORIGIN = "deviceRegistrationOrigin"
    }
}
