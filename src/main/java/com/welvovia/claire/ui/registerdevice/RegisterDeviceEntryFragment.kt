/*
 * Lets the user type a device number during device registration and keeps the screen in step with
 * a view model scoped to the activity. Each text change is pushed into that view model; its
 * LiveData reports where the number is printed and whether it is valid. The first drives the
 * length limit, description and hint image, and the second enables Continue. Leaving the screen
 * depends on the recorded registration origin.
 */
package com.welvovia.claire.ui.registerdevice

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.afterTextChanged
import com.welvovia.claire.core.android.extensions.hideKeyboard
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.databinding.FragmentRegisterDeviceEntryBinding
import com.welvovia.claire.feature.registerdevice.DeviceNumberLocation
import com.welvovia.claire.feature.registerdevice.RegisterDeviceOrigin
import com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RegisterDeviceEntryFragment :
    Hilt_RegisterDeviceEntryFragment(R.layout.fragment_register_device_entry) {

    /**
     * Scoped to the activity, so the typed number outlives this fragment and the confirm screen
     * can read it from the same instance.
     */
    private val registerDeviceViewModel: SharedRegisterDeviceViewModel by activityViewModels()
    private val binding by viewBinding(FragmentRegisterDeviceEntryBinding::bind)

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarRegisterDeviceEntry.fragmentToolbarTitle.text =
            getString(R.string.device_registration_title)
        binding.toolbarRegisterDeviceEntry.fragmentToolbarBackButton.setOnClickListener {
            // Clears the number before going up, so a half-typed entry is not left behind in the
            // shared state.
            registerDeviceViewModel.setDeviceNumber("")
            findNavController().navigateUp()
        }
        binding.toolbarRegisterDeviceEntry.fragmentToolbarDismissButton.setOnClickListener {
            it.hideKeyboard()
            // With HOME, popping to the intro fragment inclusively removes it and every
            // registration screen above it. With SETUP_WIFI, the whole activity closes. Any other
            // origin leaves the dismiss tap with no effect.
            when (registerDeviceViewModel.deviceRegistrationOrigin) {
                RegisterDeviceOrigin.HOME -> {
                    findNavController().popBackStack(
                        R.id.registerDeviceIntroFragment,
                        true,
                    )
                }
                RegisterDeviceOrigin.SETUP_WIFI -> {
                    requireActivity().finish()
                }
                else -> {}
            }
        }

        // Every edit is forwarded, and the validity shown on the button is recomputed from the
        // view model's reply rather than checked here.
        binding.deviceIdEditText.afterTextChanged {
            registerDeviceViewModel.setDeviceNumber(it)
        }

        binding.continueButton.setOnClickListener {
            // The action passes no arguments, so the next screen depends on the number already
            // stored in the shared view model.
            findNavController().navigateSafely(
                RegisterDeviceEntryFragmentDirections
                    .actionRegisterDeviceEntryFragmentToRegisterDeviceConfirmIdFragment()
            )
        }

        binding.helpButton.setOnClickListener {
            WebIntent.openFaq(
                requireContext(),
                userPreferences.countryOrDefault,
                userPreferences.isParticipatingInStudy
            )
        }

        // Bound to the view lifecycle, so these observers stop before the binding is torn down and
        // resume with the current value when the view is recreated.
        registerDeviceViewModel.deviceNumberLocation.observe(
            viewLifecycleOwner,
            selectedDeviceNumberLocationObserver
        )

        registerDeviceViewModel.deviceNumberValid.observe(
            viewLifecycleOwner,
            deviceNumberValidObserver
        )
    }

    /**
     * Created along with the fragment but invoked only while the view exists, which is when it is
     * safe to touch binding.
     */
    private val selectedDeviceNumberLocationObserver =
        Observer<DeviceNumberLocation?> { deviceNumberLocation ->
            if (deviceNumberLocation == null) return@Observer

            when (deviceNumberLocation) {
                DeviceNumberLocation.TopWhiteShell -> {
                    // Appends a length filter equal to the upper bound of this location's size
                    // range, so input stops at the longest accepted number.
                    binding.deviceIdEditText.filters += InputFilter.LengthFilter(
                        deviceNumberLocation.sizeRange().last
                    )
                    binding.deviceEntryInfo.text =
                        getString(R.string.device_registration_entry_description)
                    binding.idLocationHintImage.setImageResource(R.drawable.id_location_hint)
                }
                DeviceNumberLocation.BottomGrayBase -> {
                    binding.deviceIdEditText.filters += InputFilter.LengthFilter(
                        deviceNumberLocation.sizeRange().last
                    )
                    binding.deviceEntryInfo.text =
                        getString(R.string.device_registration_entry_description_4digit)
                    binding.idLocationHintImage.setImageResource(R.drawable.id_location_hint_bottom)
                }
                else -> {}
            }
        }

    /**
     * Continue stays disabled until the view model reports the current number as valid.
     */
    private val deviceNumberValidObserver = Observer<Boolean> { isValid ->
        binding.continueButton.isEnabled = isValid
    }
}
