/*
 * Lets the user type the password for the Wi-Fi network the phone is on, then passes that
 * network's SSID and the password to the QR code screen. Network state arrives through a
 * ConnectionLiveData observer that is attached in onResume and detached in onPause, so
 * onViewCreated must create it first. Each update toggles the connected and not-connected groups
 * and re-reads the SSID. On Android 8 and up the password field stays hidden until location access
 * is confirmed, either at once or through the permission launcher's callback. Snackbars shown by
 * the location checks are kept in one field so onPause can dismiss them.
 */
package com.welvovia.claire.ui.wificonnect

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.SetupWifiActivity
import com.welvovia.claire.core.android.LocationPermission
import com.welvovia.claire.core.android.PermissionPreferences
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.action
import com.welvovia.claire.core.android.extensions.afterTextChanged
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.getSsid
import com.welvovia.claire.core.android.extensions.hideKeyboard
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.android.utilities.ConnectionLiveData
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.databinding.FragmentSetupWifiConnectionBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetupWifiConnectionFragment :
    Hilt_SetupWifiConnectionFragment(R.layout.fragment_setup_wifi_connection),
    OnBackPressed {

    private val binding by viewBinding(FragmentSetupWifiConnectionBinding::bind)

    /**
     * Current network name, or null when none was read; isConnectedToWifi treats null as not
     * connected, and the continue button passes it to the QR code screen.
     */
    private var ssid: String? = null

    /**
     * Last snackbar shown by either location check, kept only so onPause can dismiss it; each new
     * one overwrites the previous reference.
     */
    private var snackBar: Snackbar? = null

    private lateinit var connectionLiveData: ConnectionLiveData

    @Inject
    lateinit var permissionPreferences: PermissionPreferences

    @Inject
    lateinit var devicePreferences: DevicePreferences


    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires. Granting reads the SSID at once and reveals
     * the password field; refusing leaves the screen by popping the back stack.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                ssid = requireActivity().getSsid()

                // Connected state here comes from whether an SSID was read, not from the live
                // data, so a null SSID shows the not-connected group.
                initializeUI(isConnectedToWifi())

                // show SSID since user granted permission
                binding.ssidTextView.text = ssid
                showPasswordTextView(true)
            } else {
                // without location permission the SSID cannot be read, so leave this screen
                requireView().findNavController().popBackStack()
            }
        }

    /**
     * Attached with observeForever, which ignores the view lifecycle, so it touches the binding
     * only while resumed because onPause removes it again.
     */
    private val networkObserver = Observer<Boolean> { isConnected ->
        // change the view based on wifi connection
        initializeUI(isConnected)

        ssid = activity?.let { it.getSsid() }

        // show SSID in UI
        binding.ssidTextView.text = ssid

        // Warns about a network whose name suggests a 5 GHz band: "Home-5G" shows the warning,
        // "Home" hides it, and a null SSID gives false so the warning hides.
        binding.invalidNetworkTextView.isVisible = ssid?.contains("5g", ignoreCase = true) == true
    }

    private fun isConnectedToWifi(): Boolean = ssid != null

    private val setupWifiActivity: SetupWifiActivity
        get() = (activity as SetupWifiActivity)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.passwordText.clearFocus()

        // After device setup is complete this screen adds a new network and shows a hint box;
        // during first setup the hint box is hidden and the setup title is used.
        val toolbarTitle: String =
            if (devicePreferences.isDeviceSetupComplete) {
                binding.wifiConnectHintBox.root.isVisible = true
                binding.wifiConnectHintBox.hintBoxContent.hintBoxTitle.text =
                    getString(R.string.add_new_network_hintbox_title)
                binding.wifiConnectHintBox.hintBoxContent.hintBoxBody.text =
                    getString(R.string.add_new_network_hintbox_body)
                getString(R.string.general_add_new_network)
            } else {
                binding.wifiConnectHintBox.root.isVisible = false
                getString(R.string.setup_wifi_connection_title)
            }

        // initialize the toolbar in UI
        binding.toolbarSetupWifiConnection.fragmentToolbarTitle.text = toolbarTitle
        binding.toolbarSetupWifiConnection.fragmentToolbarBackButton.isVisible = false
        // Dismiss closes the whole hosting activity, not just this screen.
        binding.toolbarSetupWifiConnection.fragmentToolbarDismissButton.setOnClickListener {
            requireActivity().finish()
        }

        // Created here, before onResume attaches the observer; a recreated view gets a fresh
        // instance.
        connectionLiveData = ConnectionLiveData(requireContext())

        // disable the button at the beginning
        binding.continueToQrCodeButton.isEnabled = false
        binding.continueToQrCodeButton.setOnClickListener {
            // Ignores taps once navigation has already left this destination, so a quick double
            // tap cannot navigate twice.
            if (findNavController().currentDestination?.id == R.id.setupWifiConnectionFragment) {
                view.hideKeyboard()

                // The password is passed as typed, including surrounding spaces; only the blank
                // check below gates the button.
                val password: String = binding.passwordText.text.toString()
                val action =
                    SetupWifiConnectionFragmentDirections.actionSetupWifiConnectionFragmentToSetupWifiQrCodeFragment(
                        ssid!!,
                        password
                    )

                view.findNavController().navigateSafely(action)
            }
        }

        // Validate the input and toggle the "Continue" button ability
        binding.passwordText.afterTextChanged {
            // Blank text such as "   " counts as invalid and disables the button; the hint box is
            // hidden once a valid password exists but is not shown again when the text is cleared.
            val isPasswordValid = binding.passwordText.text?.isNotBlank()!!

            binding.continueToQrCodeButton.isEnabled = isPasswordValid
            if (isPasswordValid) {
                binding.wifiConnectHintBox.root.isVisible = false
            }
        }

        binding.passwordText.setOnClickListener {
            binding.wifiConnectHintBox.root.isVisible = false
        }
        // Returning false lets the EditText still handle the touch, so focus and cursor placement
        // keep working while the hint box is hidden.
        binding.passwordText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                binding.wifiConnectHintBox.root.isVisible = false
            }
            false
        }

        // Done on the keyboard only closes it and drops focus; it does not press continue. Other
        // actions return false so default handling applies.
        binding.passwordText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.passwordText.clearFocus()
                    view.hideKeyboard()
                    true
                }
                else -> false
            }
        }
    }

    /*
    * Observes the network state and checks location access every time the fragment is resumed
    */
    override fun onResume() {
        super.onResume()
        // Paired with removeObserver in onPause; attaching here means each return to the screen
        // re-reads the SSID.
        connectionLiveData.observeForever(networkObserver)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // the password field stays hidden until location service and permission are confirmed
            showPasswordTextView(false)
            // From Android 9 the permission is requested only when the GPS provider is on;
            // otherwise the settings snackbar appears, and the next onResume, for example after
            // coming back from settings, repeats both checks.
            if (checkLocationServiceEnabled()) {
                checkLocationPermission()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // the password field stays hidden until location permission is confirmed
            showPasswordTextView(false)
            checkLocationPermission()
        } else {
            // no location check before Android 8
            showPasswordTextView(true)
        }
    }

    override fun onPause() {
        // Dismissing here keeps an indefinite snackbar from outliving the visible screen.
        snackBar?.dismiss()
        connectionLiveData.removeObserver(networkObserver)
        super.onPause()
    }

    /**
     * Exactly one of the two groups is visible after any call; the default argument shows the
     * not-connected group.
     */
    private fun initializeUI(isConnected: Boolean = false) {
        if (isConnected) {
            binding.wifiAvailableGroup.isVisible = true
            binding.wifiUnavailableGroup.isVisible = false
        } else {
            binding.wifiAvailableGroup.isVisible = false
            binding.wifiUnavailableGroup.isVisible = true
        }
    }

    private fun showPasswordTextView(show: Boolean) {
        if (show) {
            binding.passwordTextLayout.isVisible = true
            binding.passwordText.isVisible = true
            binding.passwordTextLayout.isHintEnabled = true
            binding.passwordTextLayout.endIconDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.password_toggle_drawable)
            binding.passwordTextLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        } else {
            // isInvisible keeps the field's layout space so the screen does not shift when it
            // appears; the hint and end icon are cleared too, and showing restores them with the
            // password toggle.
            binding.passwordTextLayout.isInvisible = true
            binding.passwordText.isInvisible = true
            binding.passwordTextLayout.isHintEnabled = false
            binding.passwordTextLayout.endIconDrawable = null
            binding.passwordTextLayout.endIconMode = TextInputLayout.END_ICON_NONE
        }
    }

    private fun checkLocationPermission() {
        // The result is destructured into a granted flag and a snackbar; when not granted, the
        // launcher passed in delivers any later answer to the callback above, and the snackbar is
        // kept for onPause.
        val (isPermissionGranted, snackbar) = LocationPermission.request(
            requireActivity(),
            activityResultLauncher,
            permissionPreferences = permissionPreferences
        )
        when (isPermissionGranted) {
            true -> showPasswordTextView(true)
            else -> snackBar = snackbar
        }
    }

    /**
     * Returns whether the GPS location provider is enabled; otherwise shows a snackbar
     * that leads to the location settings.
     */
    private fun checkLocationServiceEnabled(): Boolean {
        val manager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so a device with just network location enabled still
        // gets the settings prompt.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val contentView = requireActivity().getContentView()
            val message = getString(R.string.allow_location_access)
            // Indefinite length keeps the prompt up until it is dismissed, which onPause does
            // through the snackBar field.
            val snackbar = Snackbar.make(contentView, message, Snackbar.LENGTH_INDEFINITE)
            // set the message max lines to 5 before it ellipsizes
            (snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView).maxLines = 5
            val actionText = requireActivity().getString(R.string.settings_title)
            snackbar.action(actionText) {
                // Opens the system location settings; returning from there resumes the fragment
                // and runs the checks again.
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                snackbar.context.startActivity(intent)
            }
            snackbar.show()
            snackBar = snackbar
            return false
        }
        // location service is enabled, ok to proceed
        return true
    }

    /**
     * Returns false on every call, whatever the screen state.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
}
