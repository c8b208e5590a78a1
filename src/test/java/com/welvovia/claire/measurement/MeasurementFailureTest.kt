package com.welvovia.claire.measurement

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.data.device.wificonnectivity.DeviceShutDownException
import com.welvovia.claire.data.device.wificonnectivity.ShutdownReason
import com.welvovia.claire.data.device.wificonnectivity.TimeoutException
import com.welvovia.claire.data.measurements.MeasurementFlow
import com.welvovia.claire.feature.measurement.MeasuringViewModel
import com.welvovia.claire.testing.TestUser
import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * D6: a failed measurement shows the screen of its failure type; retry hands MeasurementActivity.RESULT_RETRY back.
 * And when leaving the app cancels a measurement.
 */
@RunWith(RobolectricTestRunner::class)
class MeasurementFailureTest {
    private val app get() = ClaireApplication.getInstance()

    private fun open(flow: MeasurementFlow): Pair<MeasurementActivity, NavController> {
        TestUser.signedIn()
        app.measurementPreferences.measurementFlow = flow
        val activity = Robolectric.buildActivity(MeasurementActivity::class.java, MeasurementActivity.newIntent(app)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return activity to host.navController
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun measuringWithoutAConnectedDeviceFailsAndRetryAsksForANewMeasurement() {
        // no device connected: the client's I/O fails at the live preview
        val (activity, nav) = open(MeasurementFlow.SIMPLIFIED)
        TestUser.waitFor { nav.currentDestination?.id == R.id.measurementFailedFragment && activity.findViewById<View>(R.id.actionButton) != null }
        assertEquals(activity.getString(R.string.measurement_protocol_error_title), activity.text(R.id.errorTitle))
        val retry = activity.findViewById<View>(R.id.actionButton)
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        assertEquals(MeasurementActivity.RESULT_RETRY, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachDeviceErrorHasItsScreenAndALowBatteryShutdownOffersNoRetry() {
        val (activity, nav) = open(MeasurementFlow.WITH_ROUTINE_INSTRUCTIONS)
        val viewModel = ViewModelProvider(activity)[MeasuringViewModel::class.java]
        val cases = listOf(
            TimeoutException("no area measured") to R.string.measurement_timeout_title,
            SocketTimeoutException() to R.string.measurement_connection_timeout_title,
            DeviceShutDownException(ShutdownReason.UserAction) to R.string.device_switched_off_title,
            DeviceShutDownException(ShutdownReason.LowBattery) to R.string.device_shut_down_low_battery_title,
            IllegalStateException("study configuration missing") to R.string.measurement_failed_title,
        )
        for ((error, title) in cases) {
            viewModel.errorState.value = error
            TestUser.waitFor { nav.currentDestination?.id == R.id.measurementFailedFragment && activity.findViewById<TextView>(R.id.errorTitle)?.text == activity.getString(title) }
            val retry = if (title == R.string.device_shut_down_low_battery_title) View.INVISIBLE else View.VISIBLE
            assertEquals(activity.getString(title), retry, activity.findViewById<View>(R.id.actionButton).visibility)
        }
        activity.findViewById<View>(R.id.cardViewCancelButton).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun goingToTheBackgroundCancelsTheMeasurementUnlessTheSelfieIsTaken() {
        TestUser.signedIn()
        app.measurementPreferences.measurementFlow = MeasurementFlow.WITH_ROUTINE_INSTRUCTIONS
        val paused = Robolectric.buildActivity(MeasurementActivity::class.java, MeasurementActivity.newIntent(app)).setup()
        // a pause before measuring (a dialog, a call) keeps the flow; leaving the app ends it
        assertFalse(paused.pause().get().isFinishing)
        assertTrue(paused.stop().get().isFinishing)

        val afterSelfie = Robolectric.buildActivity(MeasurementActivity::class.java, MeasurementActivity.newIntent(app)).setup()
        afterSelfie.get().finishSelfie("selfie_temp.jpg")
        assertFalse(afterSelfie.pause().stop().get().isFinishing)
    }
}
