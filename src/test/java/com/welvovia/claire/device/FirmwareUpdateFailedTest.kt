package com.welvovia.claire.device

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.FirmwareUpdateActivity
import com.welvovia.claire.activities.SetupWifiActivity
import com.welvovia.claire.data.device.models.FirmwareUpdateStep
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost
import com.welvovia.claire.testing.TrackingHost.model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A failed firmware update shows its step on the failure screen; retry runs the update again, cancel closes it. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateFailedTest {
    /**
     * A getter, so every use reads ClaireApplication.getInstance() again instead of keeping one
     * instance in a field.
     */
    private val app get() = ClaireApplication.getInstance()

    @Test
    fun deviceRestartingWithTheOldVersionFailsVerificationRetryUpdatesAgainAndCancelCloses() {
        StandIns.device.setFirmwareVersion("3.1.0.0")
        StandIns.device.setBattery(80, false)
        TestUser.signedIn()
        val network = TestNetwork.connectWifi(app)
        // Stored in the form "CLAIRE-" + StandIns.DEVICE_ID, which is the same form WifiSetupTest
        // finds in lastConnectedDeviceId after a completed setup.
        app.devicePreferences.lastConnectedDeviceId = DeviceId("CLAIRE-" + StandIns.DEVICE_ID)
        val activity = Robolectric.buildActivity(FirmwareUpdateActivity::class.java, FirmwareUpdateActivity.newIntent(app)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_firmware_update) as NavHostFragment
        // Right after setup() the primary navigation fragment is the graph's first screen, and the
        // test keeps its FirmwareUpdateViewModel for all later waits.
        val model = host.childFragmentManager.primaryNavigationFragment!!.model<FirmwareUpdateViewModel>()
        // Passed to every waitFor in this test as the action that goes with the polling, so the
        // Wi-Fi network is announced again while the test waits.
        val announce = { TestNetwork.announce(app, network) }
        // The test checks the step and the device's version together, so it goes on only once the
        // upload has left StandIns.device on 3.2.0.0.
        TestUser.waitFor(20, announce) { model.viewState.value?.updateStep == FirmwareUpdateStep.RESTART_DEVICE && StandIns.device.firmwareVersion() == "3.2.0.0" }

        // The device comes back with its old firmware: the verification finds the wrong version.
        StandIns.device.setFirmwareVersion("3.1.0.0")
        // Confirming the restart makes the app verify the device's version, which is now the old
        // one.
        activity.findViewById<View>(R.id.cardViewConfirmButton).performClick()
        TestUser.waitFor(20, announce) { host.navController.currentDestination?.id == R.id.firmwareDowloadFailedFragment }
        // Lets the failure fragment finish binding its views before the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.firmware_verifying_failed_title), activity.findViewById<TextView>(R.id.errorTitle).text.toString())
        // On this failure the single action button is hidden, and the centered retry and cancel
        // pair is shown instead.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.actionButton).visibility)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.centerActionButton, R.id.centerCancelButton).map { activity.findViewById<View>(it).visibility })

        // Retry navigates back at once; after an idle of the main looper the destination is
        // already firmwareUpdateFragment.
        activity.findViewById<View>(R.id.centerActionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.firmwareUpdateFragment, host.navController.currentDestination?.id)
        // The model kept from the start reaches RESTART_DEVICE again, so the retry runs in the
        // same view model.
        TestUser.waitFor(20, announce) { model.viewState.value?.updateStep == FirmwareUpdateStep.RESTART_DEVICE && StandIns.device.firmwareVersion() == "3.2.0.0" }

        // Failing again, Cancel leaves the update: the activity closes.
        StandIns.device.setFirmwareVersion("3.1.0.0")
        activity.findViewById<View>(R.id.cardViewConfirmButton).performClick()
        TestUser.waitFor(20, announce) { host.navController.currentDestination?.id == R.id.firmwareDowloadFailedFragment }
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.centerCancelButton).performClick()
        // The test checks isFinishing straight after the click, with no idle of the looper in
        // between.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnreachableDeviceAfterSeveralAttemptsOffersWifiSetup() {
        // The failure state is passed as the enum's name string, together with a count of 2
        // connect attempts.
        val args = bundleOf("failure_state_arg" to FirmwareUpdateStep.DEVICE_UNAVAILABLE.name, "device_connect_attempts_arg" to 2)
        // Opens the failure screen inside the firmwareupdate graph, so no activity and no device
        // update are involved.
        val failed = TrackingHost.open(R.id.firmwareDowloadFailedFragment, args, graphId = R.navigation.firmwareupdate)
        assertEquals(app.getString(R.string.firmware_device_unavailable_title), failed.requireView().findViewById<TextView>(R.id.errorTitle).text.toString())
        // For this failure the card's cancel button is hidden, leaving only the action.
        assertEquals(View.GONE, failed.requireView().findViewById<View>(R.id.cardViewCancelButton).visibility)
        failed.requireView().findViewById<View>(R.id.actionButton).performClick()
        // The test reads nextStartedActivityForResult, so the action must start Wi-Fi setup for a
        // result and not with a plain start.
        val started = shadowOf(failed.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(SetupWifiActivity::class.java.name, started.component?.className)
    }
}
