/*
 * Drives FirmwareUpdateActivity to its end states. start() sets StandIns.device's version and
 * battery, optionally signs in, connects Wi-Fi and stores the device id. It then builds the
 * activity, fills the network and activity fields and returns the view model. awaitStep() needs
 * those fields, so it may only be called after start(). One test covers a full upload,
 * verification and backend report; the other covers a low battery and a version that is already
 * installed.
 */
package com.welvovia.claire.device

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.FirmwareUpdateActivity
import com.welvovia.claire.data.device.models.FirmwareUpdateStep
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import com.welvovia.claire.feature.firmwareupdate.models.CardViewState
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost.model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** FirmwareUpdateActivity downloads the newest firmware of the device's line from the backend and uploads it. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateTest {
    private val app get() = ClaireApplication.getInstance()

    /**
     * Each call replaces network and activity, so after a second call the helpers work on the
     * newest activity.
     */
    private fun start(deviceVersion: String, batteryPercent: Int, signIn: Boolean = true): FirmwareUpdateViewModel {
        StandIns.device.setFirmwareVersion(deviceVersion)
        StandIns.device.setBattery(batteryPercent, false)
        if (signIn) TestUser.signedIn()
        network = TestNetwork.connectWifi(app)
        app.devicePreferences.lastConnectedDeviceId = DeviceId("CLAIRE-" + StandIns.DEVICE_ID)
        activity = Robolectric.buildActivity(FirmwareUpdateActivity::class.java, FirmwareUpdateActivity.newIntent(app)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_firmware_update) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!.model()
    }

    /**
     * Assigned only in start(); reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var network: android.net.Network
    private lateinit var activity: FirmwareUpdateActivity

    /**
     * Announces the network on each round and returns once the view model reports the given step.
     */
    private fun awaitStep(model: FirmwareUpdateViewModel, step: FirmwareUpdateStep) =
        TestUser.waitFor(20, { TestNetwork.announce(app, network) }) { model.viewState.value?.updateStep == step }

    @Test
    fun firmwareFromTheBackendIsUploadedAndTheNewVersionVerified() {
        val model = start("3.1.0.0", 80)
        awaitStep(model, FirmwareUpdateStep.RESTART_DEVICE)
        TestUser.waitFor { StandIns.device.firmwareVersion() == "3.2.0.0" }
        activity.findViewById<View>(R.id.cardViewConfirmButton).performClick()
        awaitStep(model, FirmwareUpdateStep.FINISHED)
        assertEquals("3.2.0.0", app.devicePreferences.firmwareVersion)
        // Finishing stores the new version and clears the pending update version.
        assertNull(app.devicePreferences.firmwareUpdateVersion)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.continueButton).visibility)
        // The backend's stub device endpoint for this participant returns the device record, and
        // the body is also used as the assert message.
        val device = URL(StandIns.backend.url() + "stub/participants/${app.userPreferences.participantId}/device").readText()
        assertTrue(device, device.contains("\"firmwareVersion\":\"3.2.0.0\""))
    }

    @Test
    fun lowBatteryStopsBeforeTheDownloadAndAnInstalledUpdateFinishesAtOnce() {
        val low = start("3.1.0.0", 20)
        // The wait is on the card state and not on the step, because with 20 % battery the step
        // stays at PREPARING.
        TestUser.waitFor(20, { TestNetwork.announce(app, network) }) { low.viewState.value?.cardViewState == CardViewState.BatteryLow }
        assertEquals(FirmwareUpdateStep.PREPARING, low.viewState.value?.updateStep)
        assertEquals("3.1.0.0", StandIns.device.firmwareVersion())

        app.devicePreferences.firmwareUpdateVersion = "3.2.0.0"
        app.devicePreferences.updateFirmwareVersionToCloud = false
        // The second start skips signing in again and builds a new activity for a device that
        // already runs 3.2.0.0.
        val current = start("3.2.0.0", 80, signIn = false)
        awaitStep(current, FirmwareUpdateStep.FINISHED)
        // Reaching FINISHED without an upload clears the pending update version.
        assertNull(app.devicePreferences.firmwareUpdateVersion)
        assertEquals("3.2.0.0", StandIns.device.firmwareVersion())
    }
}
