/*
 * Shows an error screen when a device connection fails, and lets the user retry, cancel, open the
 * FAQ or set up a new Wi-Fi network. Navigation arguments supply the starting point and the first
 * failure kind, which updateFailureInfo turns into texts and an image. Retry asks the view model
 * to connect, and the observed deviceConnectedResult comes back through onRetryResult. That either
 * navigates onward or stores a new failureInfo and redraws. failureInfo is shared with
 * updateAddNetworkVisibility, and the snackbar field lets onPause dismiss the location-permission
 * prompt.
 */
package com.welvovia.claire.ui.home

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.welvovia.claire.R
import com.welvovia.claire.activities.SetupWifiActivity
import com.welvovia.claire.core.android.PermissionPreferences
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.isPermissionBlockedFromAsking
import com.welvovia.claire.core.android.extensions.action
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.utilities.FragmentResultRequestKey
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.network.exceptions.NoConnectivityException
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult
import com.welvovia.claire.data.device.wificonnectivity.DeviceSetupException
import com.welvovia.claire.databinding.ConnectionErrorBoxLayoutBinding
import com.welvovia.claire.feature.home.DeviceNotReadyViewModel
import com.welvovia.claire.feature.home.FailureInfo
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Hilt injects userPreferences and permissionPreferences when the fragment attaches, so both are
 * ready before onViewCreated reads them.
 */
@AndroidEntryPoint
class DeviceNotReadyFragment : Hilt_DeviceNotReadyFragment() {
    /**
     * Scoped to this fragment, so a retry in progress survives a view recreation while the
     * fragment stays alive.
     */
    private val viewModel: DeviceNotReadyViewModel by viewModels()
    /**
     * Bound to the view inflated in onCreateView and usable only while that view exists.
     */
    private val binding by viewBinding(ConnectionErrorBoxLayoutBinding::bind)

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var permissionPreferences: PermissionPreferences

    /**
     * Set only when the arguments carry a non-null starting point. A Connected result read while
     * it is unset throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceDiscoveryStartingPoint: DeviceDiscoveryStartingPoint
    /**
     * Starts as OTHER, is replaced from the arguments and again after each failed retry.
     */
    private var failureInfo: FailureInfo = FailureInfo.OTHER

    /**
     * Held only so onPause can dismiss a prompt that is still showing.
     */
    private var snackbar: Snackbar? = null

    /**
     * The container is not attached here because the fragment manager adds the returned view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.connection_error_box_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the defaults stay, and deviceDiscoveryStartingPoint remains unset.
        arguments?.let {
            val args = DeviceNotReadyFragmentArgs.fromBundle(it)
            args.deviceDiscoveryStartingPoint?.let { deviceDiscoveryStartingPoint = it }
            failureInfo = args.failureInfo
        }
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so binding
        // access inside them stays valid.
        viewModel.deviceConnectedResult.observe(viewLifecycleOwner, ::onRetryResult)
        viewModel.allowsAlternateNetworkSelection.observe(viewLifecycleOwner, ::updateAddNetworkVisibility)

        // Height in dp is pixels divided by density. For example, 1920 px at density 3.0 gives 640
        // dp and keeps the image, while 1280 px at 2.5 gives 512 dp and hides it.
        val metrics = requireContext().resources.displayMetrics
        val dpHeight = metrics.heightPixels / metrics.density

        updateFailureInfo(failureInfo)

        binding.centerActionButton.text = getString(R.string.general_retry)
        binding.centerCancelButton.text = getString(R.string.general_cancel)
        binding.actionButton.text = getString(R.string.general_add_new_network)

        binding.centerActionButton.visibility = View.VISIBLE
        binding.centerCancelButton.visibility = View.VISIBLE

        // Hide the image on small screens
        if (dpHeight <= 550.0) {
            binding.errorImageView.visibility = View.GONE
        } else {
            binding.errorImageView.visibility = View.VISIBLE
        }

        binding.spaceCenter.visibility = View.GONE

        binding.actionButton.background =
            ActivityCompat.getDrawable(requireActivity(), R.drawable.primary_button_light_background)
        // Retry stays in place and shows progress, while cancel leaves the screen.
        binding.centerActionButton.setOnClickListener {
            retry()
        }
        binding.centerCancelButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.actionButton.setOnClickListener {
            addNewWiFi()
        }
        // Study participants get no help button.
        binding.helpButton.visibility = if (userPreferences.isParticipatingInStudy) View.GONE else View.VISIBLE
        binding.helpButton.setOnClickListener {
            WebIntent.openFaq(requireContext(), userPreferences.countryOrDefault, userPreferences.isParticipatingInStudy)
        }
    }

    /**
     * Each branch sets all four views, so any call fully replaces what an earlier failure kind
     * showed.
     */
    private fun updateFailureInfo(failureInfo: FailureInfo) {
        when (failureInfo) {
            FailureInfo.OTHER -> {
                binding.errorTitle.text = getString(R.string.device_not_found_title)
                binding.errorSubtitle.text = getString(R.string.device_not_found_subtitle)
                binding.errorBody.text = getString(R.string.device_not_found_body)
                binding.errorImageView.setImageResource(R.drawable.wi_fi_symbol)
            }
            FailureInfo.NO_WIFI -> {
                binding.errorTitle.text = getString(R.string.not_connected_to_wifi_title)
                binding.errorSubtitle.text = getString(R.string.not_connected_to_wifi_subline)
                binding.errorBody.text = getString(R.string.device_not_found_body)
                binding.errorImageView.setImageResource(R.drawable.wi_fi_symbol)
            }
            FailureInfo.DEVICE_NO_AUTH_TOKEN -> {
                binding.errorTitle.text = getString(R.string.device_no_auth_token_title)
                binding.errorSubtitle.text = getString(R.string.device_no_auth_token_subtitle)
                binding.errorBody.text = getString(R.string.device_no_auth_token_body)
                binding.errorImageView.setImageResource(R.drawable.claire_unavailable_image)
            }
        }
        // The Wi-Fi symbol is tinted grey. The tint is cleared for the unavailable image because
        // the same ImageView is reused, and a grey tint from an earlier failure would otherwise
        // stay on it.
        if (failureInfo != FailureInfo.DEVICE_NO_AUTH_TOKEN) {
            ImageViewCompat.setImageTintList(
                binding.errorImageView,
                ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.lightgrey))
            )
        } else {
            ImageViewCompat.setImageTintList(binding.errorImageView, null)
        }
    }

    private fun retry() {
        // INVISIBLE keeps the button's layout space so the progress bar takes its place without
        // shifting the layout. Only the Failed branch of onRetryResult restores it.
        binding.centerActionButton.visibility = View.INVISIBLE
        binding.errorBoxCenterActionProgressBar.visibility = View.VISIBLE

        viewModel.connectToClaireDevice()
    }

    private fun onRetryResult(connectResult: ConnectResult) {
        // On Connected the button is not restored, since the screen navigates away. Any starting
        // point other than MEASUREMENT or EXPLORATION_MODE throws IllegalStateException.
        when (connectResult) {
            is ConnectResult.Connected -> when (deviceDiscoveryStartingPoint) {
                DeviceDiscoveryStartingPoint.MEASUREMENT -> navigateToMeasurement()
                DeviceDiscoveryStartingPoint.EXPLORATION_MODE -> navigateToExplorationMode()
                else -> error("Connection result not implemented for select deviceDiscoveryStartingPoint")
            }
            is ConnectResult.Failed -> {
                binding.centerActionButton.visibility = View.VISIBLE
                binding.errorBoxCenterActionProgressBar.visibility = View.INVISIBLE
                // DeviceSetupException maps to DEVICE_NO_AUTH_TOKEN and NoConnectivityException to
                // NO_WIFI. Every other exception falls back to OTHER.
                failureInfo = when (connectResult.exception) {
                    is DeviceSetupException -> FailureInfo.DEVICE_NO_AUTH_TOKEN
                    is NoConnectivityException -> FailureInfo.NO_WIFI
                    else -> FailureInfo.OTHER
                }
                updateFailureInfo(failureInfo)
            }
        }
    }

    private fun navigateToMeasurement() {
        // The previous destination receives an empty bundle under the success key and then becomes
        // current again through navigateUp. If the view is already gone, no navigation happens.
        setFragmentResult(FragmentResultRequestKey.DEVICE_DISCOVERY_SUCCESS.value, Bundle.EMPTY)
        view?.findNavController()?.navigateUp()
    }

    private fun navigateToExplorationMode() {
        val action =
            DeviceNotReadyFragmentDirections.actionDeviceNotReadyFragmentToExplorationModeFragment()
        findNavController().navigateSafely(action)
    }

    private fun updateAddNetworkVisibility(canAddNewWiFi: Boolean) {
        // The body shows only when a new network may be added and the failure is not a missing
        // auth token. The add-network button depends on the flag alone.
        binding.errorBody.visibility =
            if (canAddNewWiFi && failureInfo != FailureInfo.DEVICE_NO_AUTH_TOKEN) View.VISIBLE else View.GONE
        binding.actionButton.visibility = if (canAddNewWiFi) View.VISIBLE else View.GONE
    }

    private fun addNewWiFi() {
        // Any connection attempt still running is stopped before the user is taken to network
        // setup or asked for permission.
        viewModel.cancelConnectToClaireDevice()

        // When location permission can no longer be requested, the user is sent to system settings
        // by a snackbar. Otherwise the Wi-Fi setup activity opens.
        if (requireActivity().isPermissionBlockedFromAsking(
                Manifest.permission.ACCESS_FINE_LOCATION,
                permissionPreferences
            )
        ) {
            snackbar = requireActivity().getContentView().let {
                Snackbar.make(
                    it,
                    getString(R.string.provide_location_permission),
                    Snackbar.LENGTH_LONG
                ).apply {
                    // Up to five lines are allowed so the long permission message is not cut
                    // short.
                    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).maxLines =
                        5
                    action(getString(R.string.general_settings_link)) {
                        Intent().apply {
                            // The package URI opens this app's own details page in system
                            // settings.
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", requireActivity().packageName, null)
                        }.also { intent ->
                            startActivity(intent)
                        }
                    }
                    show()
                }
            }
        } else {
            startActivity(SetupWifiActivity.newIntent(requireActivity()))
            // The new activity slides up while this one plays no exit animation.
            requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.nothing)

            // Pop this fragment after delay
            Looper.myLooper()?.let {
                // We know that this will only be called from the main thread, so that enables us to use the compiler assertion
                @Suppress("WrongThread")
                val handler = Handler(it)
                // The pop waits for the medium animation time so the back stack changes after the
                // transition. With no looper on the current thread, no pop is scheduled.
                handler.postDelayed({
                    findNavController().popBackStack()
                }, resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            }
        }
    }

    override fun onPause() {
        // Dismissed before pausing so a long snackbar does not stay over whatever comes next.
        snackbar?.dismiss()
        super.onPause()
    }
}
