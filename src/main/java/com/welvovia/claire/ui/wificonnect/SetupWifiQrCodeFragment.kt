/*
 * Shows a Wi-Fi QR code built from the SSID and password passed as navigation arguments, and
 * starts device setup through the view model. onViewCreated sets the toolbar title by whether
 * setup is already complete, copies the arguments into the view model, then requests the QR code
 * and setup. Two observers tied to the view lifecycle draw the bitmap and route to a confirmation
 * or error screen.
 */
package com.welvovia.claire.ui.wificonnect

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.models.DeviceSetupStage
import com.welvovia.claire.databinding.FragmentSetupWifiQrCodeBinding
import com.welvovia.claire.feature.wificonnect.SetupWifiQrCodeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetupWifiQrCodeFragment : Hilt_SetupWifiQrCodeFragment(R.layout.fragment_setup_wifi_qr_code) {
    private val viewModel by viewModels<SetupWifiQrCodeViewModel>()
    private val binding by viewBinding(FragmentSetupWifiQrCodeBinding::bind)
    /**
     * Set in onViewCreated before any observer is registered, so the result observer always
     * forwards the current value to the confirmation screen.
     */
    private var isFirstSetupWifi: Boolean = false

    @Inject
    lateinit var devicePreferences: DevicePreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarTitle =
            if (!devicePreferences.isDeviceSetupComplete) {
                isFirstSetupWifi = true
                getString(R.string.setup_wifi_connection_title)
            } else {
                isFirstSetupWifi = false
                getString(R.string.general_add_new_network)
            }

        binding.toolbarSetupWifiQrCode.fragmentToolbarTitle.text = toolbarTitle
        binding.toolbarSetupWifiQrCode.fragmentToolbarBackButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Finishes the host activity, leaving the whole setup flow rather than going back one
        // screen.
        binding.toolbarSetupWifiQrCode.fragmentToolbarDismissButton.setOnClickListener {
            requireActivity().finish()
        }

        // The credentials must reach the view model before generateQrCode and setupDevice run
        // below; with no arguments, its fields keep their previous values.
        arguments?.let {
            val args = SetupWifiQrCodeFragmentArgs.fromBundle(it)
            viewModel.wifiSsid = args.wifiSsid
            viewModel.wifiPassword = args.wifiPassword
        }
        viewModel.qrBitmap.observe(
            viewLifecycleOwner,
            bitmapObserver,
        )
        viewModel.deviceSetupResult.observe(viewLifecycleOwner, deviceSetupResultObserver)
        // Pixel size comes from a dimension resource so the bitmap matches the image view on any
        // screen density.
        val size = resources.getDimensionPixelSize(R.dimen.qr_image_size)
        viewModel.generateQrCode(size)
        viewModel.setupDevice()
    }

    private val bitmapObserver =
        Observer<Bitmap> { bitmap ->
            binding.qrCodeImageView.setImageBitmap(bitmap)
        }

    /**
     * The first value marks success; on failure the stage must be non-null, because its name
     * becomes the error screen argument.
     */
    private val deviceSetupResultObserver =
        Observer<Pair<Boolean, DeviceSetupStage?>> { (result, deviceSetupStage) ->
            if (result) {
                view?.findNavController()?.navigateSafely(
                    SetupWifiQrCodeFragmentDirections
                        .actionSetupWifiQrCodeFragmentToSetupWifiConfirmationFragment2(isFirstSetupWifi),
                )
            } else {
                view?.findNavController()?.navigateSafely(
                    SetupWifiQrCodeFragmentDirections
                        .actionSetupWifiQrCodeFragmentToSetupWifiErrorFragment(
                            deviceSetupStage!!.name,
                        ),
                )
            }
        }
}
