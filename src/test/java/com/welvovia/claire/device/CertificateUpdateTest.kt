/*
 * Drives the certificate update screen of the firmwareupdate graph against StandIns.device and
 * checks where it ends. Each test signs in, connects Wi-Fi and records the device as last
 * connected with no installed certificates. It then opens the screen through TrackingHost and
 * repeats rounds of announcing the network and advancing the main looper by one second until the
 * expected state. The first test compares the SHA-1 hashes of the certificates in the app's assets
 * with those recorded as installed. The other two expect the failure screen, one for a low battery
 * and one for protocol version 5.
 */
package com.welvovia.claire.device

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.core.utils.FileLoader
import com.welvovia.claire.data.device.models.CertificateUpdateStep
import com.welvovia.claire.data.device.wificonnectivity.CertificatesHelper
import com.welvovia.claire.data.device.wificonnectivity.CertificatesInfo
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost
import com.welvovia.claire.testing.TrackingHost.model
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The certificates shipped in the app's assets are uploaded to the device, one connection each, and verified. */
@RunWith(RobolectricTestRunner::class)
class CertificateUpdateTest {
    /**
     * A getter, so each access asks for the running application instance.
     */
    private val app get() = ClaireApplication.getInstance()

    /**
     * Runs after every test, so the protocol version 5 set by the last test does not stay on
     * StandIns.device for later tests.
     */
    @After
    fun restoreDevice() = StandIns.device.setProtocolVersion(6)

    @Test
    fun bundledCertificatesAreUploadedToTheDeviceAndVerified() {
        StandIns.device.setBattery(80, false)
        TestUser.signedIn()
        val network = TestNetwork.connectWifi(app)
        // The id is "CLAIRE-" followed by StandIns.DEVICE_ID, the same form DeviceClientTest
        // connects to.
        app.devicePreferences.lastConnectedDeviceId = DeviceId("CLAIRE-" + StandIns.DEVICE_ID)
        // As the last connect recorded it: the device holds no certificate yet.
        app.devicePreferences.installedCertificates = CertificatesInfo(0, emptyList())
        val fragment = TrackingHost.open(R.id.certificateUpdateFragment, signIn = false, graphId = R.navigation.firmwareupdate)
        val model = fragment.model<CertificateUpdateViewModel>()
        // The view model waits 5 s (main-looper time) before each reconnect.
        TestUser.waitFor(30, { TestNetwork.announce(app, network); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }) {
            // Checked after every round; the 30 bounds how long the wait lasts, with one second of
            // looper time per round covering the repeated 5 s reconnect waits.
            model.certUpdateStep.value == CertificateUpdateStep.FINISHED
        }
        // The helper reads the certificates straight from the app's assets, so the expected set
        // does not depend on the view model.
        val bundled = CertificatesHelper(object : FileLoader {
            override fun open(filename: String) = app.assets.open(filename)
            override fun list(path: String) = app.assets.list(path)!!.toList()
        }).appBundleCertificates
        assertEquals(2, bundled.size)
        // Compared as lowercase hex: each SHA-1 byte becomes two digits with %02x, for example 10
        // gives 0a, and the recorded hashes are lowercased, so letter case cannot cause a
        // mismatch.
        assertEquals(bundled.map { it.sha1Hash.joinToString("") { b -> "%02x".format(b) } }.toSet(),
            app.devicePreferences.installedCertificates!!.certificates.map { it.hash.lowercase() }.toSet())
    }

    @Test
    fun aLowBatteryStopsTheUpdateOnTheFailureScreen() {
        // 20 percent is the level that DeviceClientTest also sees refused as INSUFFICIENT_BATTERY,
        // so the update must stop on the failure screen.
        StandIns.device.setBattery(20, false)
        TestUser.signedIn()
        val network = TestNetwork.connectWifi(app)
        val rounds = { TestNetwork.announce(app, network); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        app.devicePreferences.lastConnectedDeviceId = DeviceId("CLAIRE-" + StandIns.DEVICE_ID)
        app.devicePreferences.installedCertificates = CertificatesInfo(0, emptyList())
        val low = TrackingHost.open(R.id.certificateUpdateFragment, signIn = false, graphId = R.navigation.firmwareupdate)
        val host = low.parentFragment as NavHostFragment
        TestUser.waitFor(20, rounds) { host.navController.currentDestination?.id == R.id.firmwareDowloadFailedFragment }
        // One more idle lets the failure fragment finish creating its view before its title is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.firmware_update_battery_low_title),
            host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<TextView>(R.id.errorTitle).text.toString())
        // Puts the battery back to 80 percent, the level the other tests set.
        StandIns.device.setBattery(80, false)
    }

    @Test
    fun aDeviceWithoutCertificateSupportStopsOnTheFailureScreen() {
        // Protocol 5 predates certificate updates.
        StandIns.device.setProtocolVersion(5)
        // The battery is kept at 80 so that only the protocol version can lead to the failure
        // screen.
        StandIns.device.setBattery(80, false)
        TestUser.signedIn()
        val network = TestNetwork.connectWifi(app)
        app.devicePreferences.lastConnectedDeviceId = DeviceId("CLAIRE-" + StandIns.DEVICE_ID)
        app.devicePreferences.installedCertificates = CertificatesInfo(0, emptyList())
        val host = TrackingHost.open(R.id.certificateUpdateFragment, signIn = false, graphId = R.navigation.firmwareupdate).parentFragment as NavHostFragment
        // The same rounds as in the other tests, at most 20 of them.
        TestUser.waitFor(20, { TestNetwork.announce(app, network); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }) {
            host.navController.currentDestination?.id == R.id.firmwareDowloadFailedFragment
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.firmware_device_unavailable_title),
            host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<TextView>(R.id.errorTitle).text.toString())
    }
}
