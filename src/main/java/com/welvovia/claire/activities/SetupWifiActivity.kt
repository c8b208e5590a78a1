/*
 * Hosts the Wi-Fi setup flow in a navigation host, sending the main user through device
 * registration first when no device number has been registered yet. onCreate chooses the graph
 * once from UserPreferences. After that, onPause pops the QR code screen off the back stack, and
 * the toolbar's up action goes to the same nav controller.
 */
package com.welvovia.claire.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.databinding.ActivitySetupWifiBinding
import com.welvovia.claire.feature.registerdevice.RegisterDeviceOrigin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetupWifiActivity : Hilt_SetupWifiActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, SetupWifiActivity::class.java)
        }

        const val RESULT_ERROR_CANCELED = 100
    }

    private lateinit var binding: ActivitySetupWifiBinding

    @Inject lateinit var userPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySetupWifiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.findNavController()?.let { navController ->
            navController.navInflater.apply {
                // Both conditions are needed: non-main users, and main users who have already
                // registered, go straight to the Wi-Fi graph.
                if (userPreferences.isMainUser && !userPreferences.didRegisterDeviceNumber) {
                    val graph = navController.navInflater.inflate(R.navigation.deviceregistration)
                    // The origin is passed as its enum ordinal under deviceRegistrationOrigin, so
                    // it reaches the graph as an Int argument rather than as the enum.
                    val args = bundleOf("deviceRegistrationOrigin" to RegisterDeviceOrigin.SETUP_WIFI.ordinal)

                    navController.setGraph(graph, args)
                } else {
                    navController.navInflater.inflate(R.navigation.setupwifi).also {
                        navController.graph = it
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Leave the QR code screen when the activity goes to the background
        val navController = findNavController(R.id.nav_host_fragment)
        if (navController.currentDestination?.id == R.id.setupWifiQrCodeFragment) {
            navController.popBackStack()
        }
        super.onPause()
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.nav_host_fragment).navigateUp()
    }

    override fun finish() {
        // Plays the slide-down exit animation in place of the default close transition.
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }
}
