/*
 * Shows the error screen after a failed firmware or certificate update, choosing its title,
 * subtitle and image from the failure name passed in the fragment arguments. onViewCreated reads
 * those arguments and fills the ConnectionErrorBoxLayout binding through one of two mapping
 * methods. It then wires the retry, cancel and help buttons. If the device was unreachable more
 * than once, an extra button opens SetupWifiActivity, and that activity's result leads on to retry
 * or cancel. If location permission can no longer be requested, a snackbar pointing to the app
 * settings appears instead, and onPause dismisses it.
 */
package com.welvovia.claire.ui.firmwareupdate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.FirmwareUpdateActivity
import com.welvovia.claire.activities.SetupWifiActivity
import com.welvovia.claire.core.android.PermissionPreferences
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.action
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.isPermissionBlockedFromAsking
import com.welvovia.claire.core.android.ui.ModalToolbar
import com.welvovia.claire.core.android.ui.modalToolbar
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.data.device.models.CertificateUpdateError
import com.welvovia.claire.data.device.models.FirmwareUpdateStep
import com.welvovia.claire.databinding.ConnectionErrorBoxLayoutBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the preference fields before onViewCreated reads them, so they must not be used
 * earlier.
 */
@AndroidEntryPoint
class FirmwareUpdateFailedFragment : Hilt_FirmwareUpdateFailedFragment() {

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var permissionPreferences: PermissionPreferences

    /**
     * Binds the view inflated in onCreateView, so the layout inflated there must match
     * ConnectionErrorBoxLayoutBinding.
     */
    private val binding by viewBinding(ConnectionErrorBoxLayoutBinding::bind)

    /**
     * Stays null until the permission hint is shown and keeps a reference so onPause can dismiss
     * it.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.connection_error_box_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        modalToolbar = ModalToolbar(true, "", false, false, false)
        // The body text and the secondary action button stay hidden unless the DEVICE_UNAVAILABLE
        // branch shows them again after repeated connection attempts.
        binding.errorBody.visibility = View.GONE
        binding.actionButton.visibility = View.GONE

        // requireArguments throws if the fragment has no arguments bundle. When both keys are set,
        // only the firmware failure is used. When neither is set, the title, subtitle and image
        // keep the layout's defaults.
        val failedState = requireArguments().getString(FAILURE_STATE_ARG)
        val certificateStateFailedState = requireArguments().getString(CERTIFICATE_UPDATE_FAILURE_STATE_ARG)

        if (failedState != null) {
            updateOnFirmwareUpdateError(failedState)
        } else if (certificateStateFailedState != null) {
            updateOnCertificateUpdateError(certificateStateFailedState)
        }

        binding.errorImageView.visibility = View.VISIBLE

        binding.centerActionButton.text = getString(R.string.general_retry)
        binding.centerActionButton.visibility = View.VISIBLE
        binding.centerActionButton.setOnClickListener {
            retry()
        }
        binding.centerCancelButton.text = getString(R.string.general_cancel)
        binding.centerCancelButton.visibility = View.VISIBLE
        binding.centerCancelButton.setOnClickListener {
            cancel()
        }

        // Only the help button's visibility depends on study participation; its click listener is
        // attached either way and passes the same flag on to the FAQ.
        binding.helpButton.visibility =
            if (!userPreferences.isParticipatingInStudy) View.VISIBLE else View.GONE
        binding.helpButton.setOnClickListener {
            WebIntent.openFaq(
                requireContext(),
                userPreferences.countryOrDefault,
                userPreferences.isParticipatingInStudy
            )
        }
    }

    private fun updateOnFirmwareUpdateError(failureStateArgument: String) {
        // valueOf throws for a name that is not a FirmwareUpdateStep constant, and the else branch
        // throws for a constant that is not listed here, so the caller must pass a failure step.
        when (FirmwareUpdateStep.valueOf(failureStateArgument)) {
            FirmwareUpdateStep.DEVICE_UNAVAILABLE -> {
                binding.errorTitle.text = getString(R.string.firmware_device_unavailable_title)
                binding.errorSubtitle.text =
                    getString(R.string.firmware_device_unavailable_message)
                binding.errorImageView.setImageResource(R.drawable.claire_unavailable_image)
                // A missing count defaults to 0. A value of 2 or more shows the extra help text
                // and the add-network button; a value of 0 or 1 leaves both hidden.
                if ((arguments?.getInt(
                        DEVICE_CONNECT_ATTEMPTS_ARG,
                        0
                    ) ?: 0) > 1
                ) {
                    binding.errorBody.text = getString(R.string.device_not_found_body)
                    binding.errorBody.visibility = View.VISIBLE
                    // The action button gets the light primary background here because this branch
                    // is the only one that shows it.
                    binding.actionButton.background =
                        ActivityCompat.getDrawable(requireActivity(), R.drawable.primary_button_light_background)

                    binding.actionButton.text = getString(R.string.general_add_new_network)
                    binding.actionButton.visibility = View.VISIBLE
                    binding.actionButton.setOnClickListener {
                        addNewWiFi()
                    }
                }
            }
            FirmwareUpdateStep.DOWNLOAD_FAILED -> {
                binding.errorTitle.text =
                    getString(R.string.firmware_download_failed_title)
                binding.errorSubtitle.text =
                    getString(R.string.firmware_download_failed_message)

                binding.errorImageView.setImageResource(R.drawable.step_1_download_error)
            }
            FirmwareUpdateStep.CONFIRMING_FAILED -> {
                binding.errorTitle.text =
                    getString(R.string.firmware_confirm_failed_title)
                binding.errorSubtitle.text =
                    getString(R.string.firmware_confirm_failed_message)

                binding.errorImageView.setImageResource(R.drawable.step_1_download_error)
            }
            FirmwareUpdateStep.UPLOAD_FAILED -> {

                binding.errorTitle.text =
                    getString(R.string.firmware_upload_failed_title)
                binding.errorSubtitle.text =
                    getString(R.string.firmware_upload_failed_message)
                binding.errorImageView.setImageResource(R.drawable.step_2_install_error)
            }
            FirmwareUpdateStep.VERIFY_CONNECT_FAILED,
            FirmwareUpdateStep.VERIFY_VERSION_INCORRECT -> {
                binding.errorTitle.text =
                    getString(R.string.firmware_verifying_failed_title)
                binding.errorSubtitle.text =
                    getString(R.string.firmware_verifying_failed_message)
                binding.errorImageView.setImageResource(R.drawable.step_3_verify_error)
            }
            else -> throw IllegalArgumentException("Invalid failure state")
        }
    }

    private fun updateOnCertificateUpdateError(certificateFailureStateArgument: String) {
        // valueOf still throws for an unknown name, but unlisted constants fall to the else
        // branch, which leaves the layout defaults in place instead of throwing as the firmware
        // mapping does.
        when (CertificateUpdateError.valueOf(certificateFailureStateArgument)) {
            CertificateUpdateError.UNSUPPORTED, CertificateUpdateError.DEVICE_NOT_FOUND -> {
                binding.errorTitle.text =
                    getString(R.string.firmware_device_unavailable_title)
                binding.errorSubtitle.text =
                    getString(R.string.firmware_device_unavailable_message)

                binding.errorImageView.setImageResource(R.drawable.claire_unavailable_image)
            }
            CertificateUpdateError.BATTERY_INSUFFICIENT -> {
                binding.errorTitle.text =
                    getString(R.string.firmware_update_battery_low_title)
                binding.errorSubtitle.text =
                    getString(R.string.firmware_update_battery_low_message)

                binding.errorImageView.setImageResource(R.drawable.ic_low_battery_image)
            }
            // Upload and delete errors reuse the verifying-failed texts and image from the
            // firmware flow.
            CertificateUpdateError.UPLOAD_ERROR, CertificateUpdateError.DELETE_ERROR -> {
                binding.errorTitle.text =
                    getString(R.string.firmware_verifying_failed_title)
                binding.errorSubtitle.text =
                    getString(R.string.firmware_verifying_failed_message)

                binding.errorImageView.setImageResource(R.drawable.step_3_verify_error)
            }
            else -> Unit
        }
    }

    private fun addNewWiFi() {
        // When the permission check reports that the permission cannot be requested again, the
        // user can only grant it in the system settings, so the snackbar offers a settings link
        // instead of starting the Wi-Fi setup.
        if (requireActivity().isPermissionBlockedFromAsking(
                Manifest.permission.ACCESS_FINE_LOCATION,
                permissionPreferences
            )
        ) {
            val snackbar = Snackbar.make(
                requireActivity().getContentView(),
                getString(R.string.provide_location_permission),
                Snackbar.LENGTH_LONG
            )
            // Let the permission hint wrap over several lines.
            val snbText =
                snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
            snbText.maxLines = 5
            snackbar.action(getString(R.string.general_settings_link)) {
                // Opens this app's own details page in the system settings, identified by its
                // package name.
                val settingsIntent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireActivity().packageName, null)
                )
                startActivity(settingsIntent)
            }
            snackbar.show()
            // Keeps the shown snackbar so onPause can dismiss it; a later call replaces the
            // reference.
            this.snackbar = snackbar
        } else {
            val intent = Intent(requireActivity(), SetupWifiActivity::class.java)
            // The launcher delivers SetupWifiActivity's result to the callback below, so this
            // screen decides between retry and cancel once setup ends.
            setUpWifiResultLauncher.launch(intent)
            // Called right after the launch, so the new activity enters with the slide-up
            // animation.
            requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        }
    }

    /**
     * Initialized as a property, so the launcher is registered when the fragment is constructed,
     * before it is created, as registerForActivityResult requires.
     */
    private val setUpWifiResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                retry()
            }
            // Result code 100 leads to cancel. Any other code, including RESULT_CANCELED, is
            // ignored and leaves this screen showing.
            100 -> {
                cancel()
            }
        }
    }

    override fun onPause() {
        // Dismissed before the fragment pauses, so a long snackbar does not stay on screen after
        // the user leaves this destination.
        snackbar?.dismiss()

        super.onPause()
    }

    private fun retry() {
        // Pops only this error destination, returning to whatever destination lies below it on the
        // back stack; no update is restarted from here.
        val navController = findNavController()
        navController.popBackStack()
    }

    /**
     * Hosted in FirmwareUpdateActivity, whose graph holds neither destination below, the whole
     * activity closes. Otherwise the inclusive flag is false, so the home destination stays on the
     * stack. If home is not on the back stack, the fallback first-measurement destination is tried
     * instead.
     */
    private fun cancel() {
        if (activity is FirmwareUpdateActivity) {
            requireActivity().finish()
            return
        }
        val navController = findNavController()
        val successfullyPopped =
            navController.popBackStack(R.id.homeFragment, false)
        if (!successfullyPopped) {
            navController.popBackStack(R.id.fallbackFirstMeasurementFragment, false)
        }
    }

    companion object {
        /**
         * Argument keys that the navigating code must use. Firmware and certificate failures are
         * passed as enum constant names, and connect attempts as an Int.
         */
        const val FAILURE_STATE_ARG =
            "failure_state_arg"
        const val CERTIFICATE_UPDATE_FAILURE_STATE_ARG =
            "certificate_update_failure_state_arg"
        const val DEVICE_CONNECT_ATTEMPTS_ARG =
            "device_connect_attempts_arg"
    }
}
