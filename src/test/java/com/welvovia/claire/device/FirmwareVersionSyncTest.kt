package com.welvovia.claire.device

import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestUser
import java.net.URL
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A firmware version the cloud missed (the flag a connect leaves when its report failed) is sent when the app comes to the foreground. */
@RunWith(RobolectricTestRunner::class)
class FirmwareVersionSyncTest {
    private val app get() = ClaireApplication.getInstance()

    @Test
    fun pendingFirmwareVersionReachesTheBackendInTheForeground() {
        TestUser.signedIn()
        app.devicePreferences.lastConnectedDeviceId = DeviceId("CLAIRE-" + StandIns.DEVICE_ID)
        app.devicePreferences.firmwareVersion = "3.2.0.0"
        app.devicePreferences.updateFirmwareVersionToCloud = true
        // Building and setting up the launch activity brings the app to the foreground.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val device = URL(StandIns.backend.url() + "stub/participants/${app.userPreferences.participantId}/device")
        // The test first waits for the version in the backend's device record, then for the flag
        // to be cleared.
        TestUser.waitFor { device.readText().contains("\"firmwareVersion\":\"3.2.0.0\"") }
        TestUser.waitFor { !app.devicePreferences.updateFirmwareVersionToCloud }
    }
}
