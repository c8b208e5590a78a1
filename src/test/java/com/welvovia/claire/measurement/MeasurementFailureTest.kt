/*
 * Checks what MeasurementActivity does when a measurement fails or the app is left. The first test
 * takes the full path from the main screen: the measure button starts MeasurementActivity, which
 * the test builds from the recorded intent while the device refuses because of a cloud transfer.
 * It then clicks retry on the failure screen and hands the result back to MainActivity, which
 * starts a second measurement that runs to its end. The second test sets errors straight into
 * MeasuringViewModel.errorState and checks each error's title and retry button. The third checks
 * pausing and stopping, before and after a selfie.
 */
package com.welvovia.claire.measurement

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.descendants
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
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import java.time.Duration
import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A failed measurement shows the screen of its failure type; its retry connects again and measures again.
 * And when leaving the app cancels a measurement.
 */
@RunWith(RobolectricTestRunner::class)
class MeasurementFailureTest {
    /**
     * MainActivity's measure button is Compose UI, found through this rule; the rule is empty
     * because Robolectric builds the activities.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app get() = ClaireApplication.getInstance()

    private fun open(flow: MeasurementFlow): Pair<MeasurementActivity, NavController> {
        TestUser.signedIn()
        app.measurementPreferences.measurementFlow = flow
        val activity = Robolectric.buildActivity(MeasurementActivity::class.java, MeasurementActivity.newIntent(app)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return activity to host.navController
    }

    @Test
    fun aFailedMeasurementsRetryConnectsAndMeasuresAgain() {
        val home = Home.openWithDevice()
        val main = home.get()
        val network = TestNetwork.connectWifi(app)
        // Each wait round announces the Wi-Fi network again and advances the main looper by 100 ms
        // so pending connection work can run.
        val rounds = { TestNetwork.announce(app, network); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        compose.onNodeWithContentDescription("measurement").performClick()
        // Peeks without consuming the recorded start, so the condition can be checked each round;
        // nextStartedActivityForResult later takes it.
        val measuring = { shadowOf(main).peekNextStartedActivityForResult()?.intent?.component?.className == MeasurementActivity::class.java.name }
        TestUser.waitFor(20, eachRound = rounds, condition = measuring)
        val first = shadowOf(main).nextStartedActivityForResult
        home.pause()
        // the device is busy with a transfer to its cloud and refuses the measurement
        StandIns.device.setCloudTransferBusy(true)
        // Robolectric only records the start, so the activity is built by hand from the recorded
        // intent, after the device has been made busy.
        val failed = Robolectric.buildActivity(MeasurementActivity::class.java, first.intent).setup().get()
        val failedNav = (failed.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Both the destination and the action button are waited for, since the fragment's view can
        // appear after the destination changes.
        TestUser.waitFor(20, eachRound = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }) { failedNav.currentDestination?.id == R.id.measurementFailedFragment && failed.findViewById<View>(R.id.actionButton) != null }
        StandIns.device.setCloudTransferBusy(false)
        val retry = failed.findViewById<View>(R.id.actionButton)
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        // Retry does not measure again in place: it finishes the activity, leaving the new attempt
        // to MainActivity.
        assertTrue(failed.isFinishing)
        home.resume()
        // Delivers the finished activity's result code and intent to MainActivity as its activity
        // result; the wait below then expects MainActivity to start MeasurementActivity again.
        shadowOf(main).receiveResult(first.intent, shadowOf(failed).resultCode, shadowOf(failed).resultIntent)

        // the main screen connects again and starts a new measurement, which measures every area
        TestUser.waitFor(20, eachRound = rounds, condition = measuring)
        home.pause()
        app.measurementPreferences.measurementFlow = MeasurementFlow.SIMPLIFIED // the backend's flow without instructions
        val name = Home.runMeasurement(shadowOf(main).nextStartedActivityForResult.intent)
        assertTrue(name, Home.endsMeasurement(name))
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
        // The cases run in order on one screen, each waiting for its title to replace the previous
        // one. The last, an IllegalStateException, leaves the generic failure screen with a
        // visible retry for the checks after the loop.
        for ((error, title) in cases) {
            viewModel.errorState.value = error
            TestUser.waitFor { nav.currentDestination?.id == R.id.measurementFailedFragment && activity.findViewById<TextView>(R.id.errorTitle)?.text == activity.getString(title) }
            // Only the low-battery shutdown hides retry, as INVISIBLE, which unlike GONE keeps its
            // space in the layout; the title serves as the assertion message naming the case.
            val retry = if (title == R.string.device_shut_down_low_battery_title) View.INVISIBLE else View.VISIBLE
            assertEquals(activity.getString(title), retry, activity.findViewById<View>(R.id.actionButton).visibility)
        }
        // the screen offers Retry and Cancel only, without a spinner
        assertEquals(listOf(activity.getString(R.string.general_retry), activity.getString(R.string.general_cancel)), shownButtons(activity.window.decorView))
        assertFalse(activity.findViewById<View>(R.id.errorBoxCenterActionProgressBar).isShown)
        activity.findViewById<View>(R.id.cardViewCancelButton).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    /**
     * Walks every descendant of the given view, keeps the Buttons whose whole ancestor chain is
     * visible, and returns their texts in traversal order, so the assertion above also checks that
     * Retry comes before Cancel.
     */
    private fun shownButtons(view: View): List<String> =
        (view as ViewGroup).descendants.filterIsInstance<Button>().filter { it.isShown }.map { it.text.toString() }.toList()

    @Test
    fun goingToTheBackgroundCancelsTheMeasurementUnlessTheSelfieIsTaken() {
        TestUser.signedIn()
        app.measurementPreferences.measurementFlow = MeasurementFlow.WITH_ROUTINE_INSTRUCTIONS
        val paused = Robolectric.buildActivity(MeasurementActivity::class.java, MeasurementActivity.newIntent(app)).setup()
        // a pause before measuring (a dialog, a call) keeps the flow; leaving the app ends it
        assertFalse(paused.pause().get().isFinishing)
        assertTrue(paused.stop().get().isFinishing)

        val afterSelfie = Robolectric.buildActivity(MeasurementActivity::class.java, MeasurementActivity.newIntent(app)).setup()
        // Marks the selfie as taken, under the file name it passes, before the activity is paused
        // and stopped.
        afterSelfie.get().finishSelfie("selfie_temp.jpg")
        assertFalse(afterSelfie.pause().stop().get().isFinishing)
    }
}
