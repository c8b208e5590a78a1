/*
 * Shows a screen where the user picks where the device number is printed, on the top white shell
 * or the bottom gray base, using two radio buttons. Each click on a button that ends up checked
 * sends that location to the shared view model. An observer on the model's deviceNumberLocation
 * then checks the matching button and enables Continue only while a location is set. The toolbar's
 * dismiss action depends on where registration started.
 */
package com.welvovia.claire.ui.registerdevice

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.FragmentRegisterDeviceIdLocationPickerBinding
import com.welvovia.claire.feature.registerdevice.DeviceNumberLocation
import com.welvovia.claire.feature.registerdevice.RegisterDeviceOrigin
import com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterDeviceIdLocationPickerFragment : Hilt_RegisterDeviceIdLocationPickerFragment(
  R.layout.fragment_register_device_id_location_picker
) {

  /**
   * Scoped to the activity, so a location chosen here is still set when the user comes back to
   * this screen.
   */
  private val registerDeviceViewModel: SharedRegisterDeviceViewModel by activityViewModels()

  private val binding: FragmentRegisterDeviceIdLocationPickerBinding
    by viewBinding(FragmentRegisterDeviceIdLocationPickerBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.toolbarRegisterDeviceIdLocationPicker.fragmentToolbarTitle.text =
      getString(R.string.device_registration_title)

    binding.toolbarRegisterDeviceIdLocationPicker.fragmentToolbarBackButton.setOnClickListener {
      findNavController().navigateUp()
    }

    binding.toolbarRegisterDeviceIdLocationPicker.fragmentToolbarDismissButton.setOnClickListener {
      // HOME pops back to the intro screen and removes it too, SETUP_WIFI closes the whole
      // activity, and any other origin leaves the dismiss tap with no effect.
      when (registerDeviceViewModel.deviceRegistrationOrigin) {
        RegisterDeviceOrigin.HOME -> {
          findNavController().popBackStack(R.id.registerDeviceIntroFragment, true)
        }
        RegisterDeviceOrigin.SETUP_WIFI -> {
          requireActivity().finish()
        }
        else -> { }
      }
    }

    binding.topWhiteShell.setOnClickListener { onRadioButtonClicked(it) }
    binding.bottomGrayBase.setOnClickListener { onRadioButtonClicked(it) }

    binding.continueButton.setOnClickListener {
      findNavController().navigateSafely(
        RegisterDeviceIdLocationPickerFragmentDirections
          .actionRegisterDeviceIdLocationPickerFragmentToRegisterDeviceEntryFragment()
      )
    }

    // LiveData sends its current value when this view becomes active, so a recreated view gets its
    // checked button and Continue state back.
    registerDeviceViewModel.deviceNumberLocation.observe(
      viewLifecycleOwner,
      selectedDeviceNumberLocationObserver
    )
  }

  /**
   * Update locationSelected of [DeviceNumberLocation] on [SharedRegisterDeviceViewModel].
   */
  private fun onRadioButtonClicked(view: View) {
    // Views that are not radio buttons, and clicks that leave a button unchecked, change nothing.
    if (view is RadioButton) {
      // Is the button now checked?
      val checked = view.isChecked

      // Check which radio button was clicked
      when (view.getId()) {
        R.id.topWhiteShell -> {
          if (checked) {
            registerDeviceViewModel.deviceNumberLocationSelected(DeviceNumberLocation.TopWhiteShell)
          }
        }
        R.id.bottomGrayBase -> {
          if (checked) {
            registerDeviceViewModel.deviceNumberLocationSelected(DeviceNumberLocation.BottomGrayBase)
          }
        }
      }
    }
  }

  /**
   * [Observer] for the [LiveData] instance of the property
   * [deviceNumberLocation] from [SharedRegisterDeviceViewModel].
   *
   * Enables continue button and checks the matching view, if there is a non-null value,
   * otherwise disables continue button.
   */
  private val selectedDeviceNumberLocationObserver = Observer<DeviceNumberLocation?> { location ->
    when (location) {
      // Null means no location is chosen yet, so Continue stays disabled and the checked state of
      // the buttons is not touched.
      null -> {
        binding.continueButton.isEnabled = false
      }
      DeviceNumberLocation.BottomGrayBase -> {
        binding.continueButton.isEnabled = true
        // Setting isChecked in code does not fire the click listener, so this does not send the
        // location back into the view model.
        binding.bottomGrayBase.isChecked = true
      }
      DeviceNumberLocation.TopWhiteShell -> {
        binding.continueButton.isEnabled = true
        binding.topWhiteShell.isChecked = true
      }
    }
  }
}
