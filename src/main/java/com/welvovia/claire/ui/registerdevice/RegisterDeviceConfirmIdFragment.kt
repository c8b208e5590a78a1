/*
 * Shows the device number and a hint image of where to find it, then registers the device when the
 * user confirms. State comes from a view model scoped to the activity and shared with the other
 * registration screens. The confirm button only starts the update; the outcome arrives through
 * LiveData observers that swap the button for a progress bar, go to the completion screen, show a
 * Snackbar or show an error dialog. Each observer is registered with viewLifecycleOwner, so it
 * gets values only while the fragment's view exists.
 */
package com.welvovia.claire.ui.registerdevice

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.contentView
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.databinding.FragmentRegisterDeviceConfirmIdBinding
import com.welvovia.claire.feature.registerdevice.DeviceNumberLocation
import com.welvovia.claire.feature.registerdevice.RegisterDeviceOrigin
import com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets the user confirm the device number before the device is registered.
 */
@AndroidEntryPoint
class RegisterDeviceConfirmIdFragment : Hilt_RegisterDeviceConfirmIdFragment(R.layout.fragment_register_device_confirm_id) {

    /**
     * Scoped to the activity, so values set on earlier registration screens, such as deviceNumber
     * and deviceRegistrationOrigin, are the same instance read here.
     */
    private val registerDeviceViewModel: SharedRegisterDeviceViewModel by activityViewModels()
    /**
     * Only valid while the view exists; the observers below touch it, which is why they are all
     * tied to viewLifecycleOwner.
     */
    private val binding: FragmentRegisterDeviceConfirmIdBinding by viewBinding(FragmentRegisterDeviceConfirmIdBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarRegisterDeviceConfirmId.fragmentToolbarTitle.text =
            getString(R.string.device_registration_title)
        binding.toolbarRegisterDeviceConfirmId.fragmentToolbarBackButton.setOnClickListener {
            // Clears any stored error message before leaving this screen.
            registerDeviceViewModel.resetDialogErrorMessage()
            findNavController().navigateUp()
        }
        binding.toolbarRegisterDeviceConfirmId.fragmentToolbarDismissButton.setOnClickListener {
            // How the screen is dismissed depends on where registration began: from HOME the back
            // stack is popped up to and including the intro fragment (inclusive is true); from
            // SETUP_WIFI the whole activity finishes; any other origin leaves the tap without
            // effect.
            when (registerDeviceViewModel.deviceRegistrationOrigin) {
                RegisterDeviceOrigin.HOME -> {
                    findNavController().popBackStack(
                        R.id.registerDeviceIntroFragment,
                        true
                    )
                }
                RegisterDeviceOrigin.SETUP_WIFI -> {
                    requireActivity().finish()
                }
                else -> {
                    // ignore
                }
            }
        }

        binding.confirmButton.setOnClickListener {
            // The result is not returned here; it comes back through the busy, finished, failed
            // and error-message observers.
            registerDeviceViewModel.updateDeviceInfo()
        }

        registerDeviceViewModel.deviceNumberLocation.observe(
            viewLifecycleOwner,
            selectedDeviceNumberLocationObserver
        )

        registerDeviceViewModel.deviceNumber.observe(viewLifecycleOwner, deviceNumberObserver)

        registerDeviceViewModel.busy.observe(viewLifecycleOwner, isBusyObserver)

        registerDeviceViewModel.finishedRegisteringDevice.observe(
            viewLifecycleOwner,
            finishedRegisteringDevice
        )

        registerDeviceViewModel.registeringDeviceFailed.observe(
            viewLifecycleOwner,
            registeringDeviceFailed
        )

        registerDeviceViewModel.dialogErrorMessageResId.observe(
            viewLifecycleOwner,
            dialogErrorMessageResIdObserver
        )
    }

    /**
     * A null id means no error is pending, so nothing is shown. On OK the message is reset first;
     * otherwise LiveData would deliver the same id again when the view is recreated and reopen the
     * dialog.
     */
    private val dialogErrorMessageResIdObserver = Observer<Int?> { errorMessageId ->
        errorMessageId ?: return@Observer
        val alert = AlertDialog.Builder(requireActivity())
        alert.setTitle(R.string.register_device_error_title)
        alert.setMessage(errorMessageId)
        alert.setPositiveButton(R.string.general_ok_button) { dialog, _ ->
            dialog.dismiss()

            registerDeviceViewModel.resetDialogErrorMessage()

            findNavController().navigateUp()
        }
        alert.create()
        alert.show()
    }

    private val selectedDeviceNumberLocationObserver =
        Observer<DeviceNumberLocation?> { deviceNumberLocation ->
            deviceNumberLocation ?: return@Observer

            // Picks the hint image for where the number is printed; any other location keeps the
            // current image.
            when (deviceNumberLocation) {
                DeviceNumberLocation.TopWhiteShell -> {
                    binding.idLocationHintImage.setImageResource(R.drawable.id_location_hint)
                }
                DeviceNumberLocation.BottomGrayBase -> {
                    binding.idLocationHintImage.setImageResource(R.drawable.id_location_hint_bottom)
                }
                else -> {
                    // no-op
                }
            }
        }

    /**
     * A null number sets null text, which leaves the field empty.
     */
    private val deviceNumberObserver = Observer<String?> { deviceNumber ->
        binding.deviceNumberTextView.text = deviceNumber
    }

    /**
     * The progress bar and confirm button are never visible together, so confirm cannot be tapped
     * again while a request is running.
     */
    private val isBusyObserver = Observer<Boolean> { isBusy ->
        binding.progressBarButton.visibility = if (isBusy) View.VISIBLE else View.GONE
        binding.confirmButton.visibility = if (isBusy) View.GONE else View.VISIBLE
    }

    /**
     * A false value is ignored; only true moves on to the completion screen.
     */
    private val finishedRegisteringDevice = Observer<Boolean> { finished ->
        if (!finished) return@Observer

        findNavController().navigateSafely(
            RegisterDeviceConfirmIdFragmentDirections.actionRegisterDeviceConfirmIdFragmentToRegisterDeviceCompletionFragment()
        )
    }

    /**
     * The payload carries nothing; each emission shows a long Snackbar on the activity's content
     * view and leaves the user on this screen to retry.
     */
    private val registeringDeviceFailed = Observer<Void?> {
        Snackbar.make(
            requireActivity().contentView,
            requireActivity().getString(R.string.general_service_not_available),
            Snackbar.LENGTH_LONG
        ).show()
    }
}
