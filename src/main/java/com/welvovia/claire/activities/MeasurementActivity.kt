/*
 * Hosts the guided measurement flow in a navigation graph and ties the measurement view model to
 * the activity's lifecycle. On creation it picks the first screen (routine instructions, selfie or
 * measuring), installs the graph, and observes the view model's error state. Each reported
 * exception is mapped to a failure type and shown on the failure screen. Back presses, and some
 * pause and stop events, cancel the measurement through the view model and close the activity.
 * Volume key-down events can be handed to a handler that screens set from outside.
 */
package com.welvovia.claire.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.GuidedMeasurementDirections
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.data.device.wificonnectivity.ConnectionClosedException
import com.welvovia.claire.data.device.wificonnectivity.DeviceShutDownException
import com.welvovia.claire.data.device.wificonnectivity.ShutdownReason
import com.welvovia.claire.data.device.wificonnectivity.TimeoutException
import com.welvovia.claire.data.measurements.MeasurementPreferences
import com.welvovia.claire.databinding.ActivityMeasurementBinding
import com.welvovia.claire.feature.measurement.MeasurementCancellationReason
import com.welvovia.claire.feature.measurement.MeasuringState
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.ui.measurement.MeasurementFailureType
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject

@AndroidEntryPoint
class MeasurementActivity : Hilt_MeasurementActivity() {

    private lateinit var binding: ActivityMeasurementBinding

    @Inject
    lateinit var measurementPreferences: MeasurementPreferences

    /**
     * Enabled from the start, so every back press cancels with USER_CANCEL and finishes the
     * activity instead of popping the navigation back stack.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            cancelMeasurement(MeasurementCancellationReason.USER_CANCEL)
        }
    }

    private val viewModel: MeasuringViewModel by viewModels()

    /**
     * When set, its Boolean result is returned from dispatchKeyEvent for volume key-down events,
     * so returning false does not fall through to the default handling.
     */
    var onVolumeButtonClickedHandler: (() -> Boolean)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        binding = ActivityMeasurementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The graph is set up only if the nav host fragment exists, and the start destination must
        // be set before the graph is assigned to the controller.
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let { fragment ->
            val navController = fragment.findNavController()

            val graph = navController.navInflater.inflate(R.navigation.measurement)

            // Routine instructions take precedence: a flow needing them starts there even when a
            // selfie is also required, and only when neither applies does it start at measuring.
            val startDestinationRes = if (measurementPreferences.measurementFlow.requiresRoutineInstructions()) {
                R.id.routineFragment
            } else if (viewModel.requiresSelfie) {
                R.id.createSelfieFragment
            } else {
                R.id.measuringFragment
            }
            graph.setStartDestination(startDestinationRes)

            navController.graph = graph
        }

        // Bound to the activity lifecycle, so errors are delivered only while the activity is at
        // least started.
        viewModel.errorState.observe(this, errorStateObserver)
    }

    /**
     * The SocketTimeoutException branch must come before IOException, since it is an IOException
     * subclass and would otherwise be reported as PROTOCOL_ERROR.
     */
    private val errorStateObserver = Observer<Exception> { error ->
        val failureType = when (error) {
            is TimeoutException -> MeasurementFailureType.TIMEOUT
            is SocketTimeoutException -> MeasurementFailureType.CONNECTION_TIMEOUT
            is ConnectionClosedException, is IOException -> MeasurementFailureType.PROTOCOL_ERROR
            is DeviceShutDownException -> {
                when (error.reason) {
                    ShutdownReason.LowBattery -> MeasurementFailureType.DEVICE_SWITCHED_OFF_LOW_BATTERY
                    ShutdownReason.UserAction -> MeasurementFailureType.DEVICE_SWITCHED_OFF_USER_ACTION
                }
            }
            else -> MeasurementFailureType.OTHER
        }

        // The chosen failure type travels as a navigation argument to the failure screen.
        val navDirections = GuidedMeasurementDirections.actionGlobalMeasurementFailedFragment().apply {
            setFailureType(failureType)
        }
        findNavController(R.id.nav_host_fragment).navigateSafely(navDirections)
    }

    override fun onPause() {
        super.onPause()
        // Cancels only mid-measurement; pausing while idle, or after the measurement has
        // completed, leaves it running.
        if (viewModel.measuringState.value == MeasuringState.MEASURING && !viewModel.isMeasurementCompleted) {
            cancelMeasurement(MeasurementCancellationReason.APP_TO_BACKGROUND)
        }
    }

    override fun onStop() {
        // Cancels on stop unless the selfie has been finished, and does so before the superclass
        // stop handling runs.
        if (!viewModel.finishedSelfie) {
            cancelMeasurement(MeasurementCancellationReason.APP_TO_BACKGROUND)
        }
        super.onStop()
    }

    private fun cancelMeasurement(cancellationReason: MeasurementCancellationReason) {
        viewModel.cancelMeasurement(cancellationReason)
        // The view model is told the reason first, then the activity closes, whatever screen is
        // showing.
        finish()
    }

    fun finishSelfie(imagePath: String) {
        viewModel.finishSelfie(imagePath)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val action = event.action
        val keyCode = event.keyCode
        return when (keyCode) {
            // Volume key presses go to the handler on key down, if one is set
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // For example, volume up with a handler set: on ACTION_DOWN the handler's result
                // is returned; on ACTION_UP the handler is skipped and default dispatch runs.
                onVolumeButtonClickedHandler?.takeIf { action == KeyEvent.ACTION_DOWN }?.invoke()
                    ?: super.dispatchKeyEvent(event)
            }
            else -> super.dispatchKeyEvent(event)
        }
    }

    companion object {
        const val RESULT_RETRY = 2

        /**
         * Builds an explicit intent with no extras; the start screen is decided later from
         * preferences and the view model.
         */
        fun newIntent(context: Context) = Intent(context, MeasurementActivity::class.java)
    }
}
