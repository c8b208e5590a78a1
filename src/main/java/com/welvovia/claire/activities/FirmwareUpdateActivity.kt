/*
 * Hosts the firmware update navigation flow. It inflates its graph into the nav host without start
 * arguments, lets the nav controller handle up navigation, and plays a slide-down exit animation
 * on finish.
 */
package com.welvovia.claire.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.databinding.ActivityFirmwareUpdateBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FirmwareUpdateActivity : Hilt_FirmwareUpdateActivity() {
    private lateinit var binding: ActivityFirmwareUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFirmwareUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_firmware_update)?.run {
            findNavController().run {
                val inflateGraph = navInflater.inflate(R.navigation.firmwareupdate)
                // With no arguments, the graph opens its own start destination with an empty
                // argument set.
                setGraph(inflateGraph, null)
            }
        }
    }

    /**
     * navigateUp returns false when the controller cannot go further up, leaving the caller to
     * handle it.
     */
    override fun onSupportNavigateUp(): Boolean = findNavController(R.id.nav_host_fragment_firmware_update).navigateUp()


    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-down animation replaces the default exit.
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    companion object {

        /**
         * The intent carries no extras, since this activity reads none.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, FirmwareUpdateActivity::class.java)
        }

    }

}
