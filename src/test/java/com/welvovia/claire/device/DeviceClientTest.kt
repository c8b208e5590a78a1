/*
 * Exercises the ClaireClient that DeviceNotReadyViewModel receives, against StandIns.device over a
 * Wi-Fi network the test connects. setUp creates a LaunchActivity, builds the view model with its
 * starting-point argument and reads its private claireClient field by reflection, so each test
 * uses the client instance the app would. run executes a suspend client call through
 * TestUser.await, announcing the network each round. connect turns any other result into an
 * AssertionError carrying the failure's exception. The tests cover connecting and reading system
 * info, a measurement's live preview, firmware upload checked by CRC32, an unknown device id, a
 * busy device, and refused uploads.
 */
package com.welvovia.claire.device

import android.net.Network
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.DEFAULT_ARGS_KEY
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ClaireFirmware
import com.welvovia.claire.data.device.wificonnectivity.ConnectResult
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import com.welvovia.claire.data.device.wificonnectivity.UploadCertificate
import com.welvovia.claire.data.device.wificonnectivity.UploadCertificateResult
import com.welvovia.claire.data.device.wificonnectivity.UploadFirmwareResult
import com.welvovia.claire.feature.home.DeviceNotReadyViewModel
import com.welvovia.claire.stub.device.DeviceSimulator
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.zip.CRC32

/** The app's own ClaireClientImpl, as its Hilt component hands it to a view model, against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceClientTest {
    /**
     * Set by setUp before each test.
     */
    private lateinit var client: ClaireClient
    private lateinit var network: Network

    @Before
    fun setUp() {
        // The value is discarded; only the access to StandIns.device matters, and it comes before
        // the network and the activity are set up.
        StandIns.device
        val app = ClaireApplication.getInstance()
        network = TestNetwork.connectWifi(app)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).create().get()
        // The starting point is put into a Bundle under DEFAULT_ARGS_KEY, the place where a view
        // model's saved-state handle finds a destination's arguments.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, Bundle().apply { putSerializable("deviceDiscoveryStartingPoint", DeviceDiscoveryStartingPoint.MEASUREMENT) })
        }
        val viewModel = ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[DeviceNotReadyViewModel::class.java]
        // The field name claireClient must match the view model's declaration; if that field is
        // renamed, this lookup fails at runtime.
        client = DeviceNotReadyViewModel::class.java.getDeclaredField("claireClient").apply { isAccessible = true }.get(viewModel) as ClaireClient
    }

    /** Runs a client call off the main thread (the client posts to the main looper), announcing the Wi-Fi each round. */
    private fun <T> run(call: suspend () -> T): T = TestUser.await(eachRound = { TestNetwork.announce(ClaireApplication.getInstance(), network) }) { call() }

    /**
     * Returns the Connected result. Otherwise the result is cast to Failed and its exception
     * becomes the AssertionError's cause, so a result of any third type would throw
     * ClassCastException instead.
     */
    private fun connect(): ConnectResult.Connected = run {
        client.connect(DeviceDiscoveryStartingPoint.MEASUREMENT, DeviceId("CLAIRE-" + StandIns.DEVICE_ID), timeout = 5000L)
    }.let { it as? ConnectResult.Connected ?: throw AssertionError("not connected: $it", (it as ConnectResult.Failed).exception) }

    @Test
    fun discoversConnectsAndReadsSystemInfoAndBattery() {
        val info = connect().systemInfo
        // The system info carries the bare StandIns.DEVICE_ID, without the "CLAIRE-" prefix used
        // to connect.
        assertEquals(StandIns.DEVICE_ID, info.deviceId.id)
        assertEquals(StandIns.device.firmwareVersion(), info.version)
        assertTrue(client.isConnected)
        assertTrue(client.deviceSupportsCertificateAndUnixTimestampUpdate)
        // 15 percent with the charger connected; only the charger flag is asserted, and the next
        // step restores 80 percent without charger.
        StandIns.device.setBattery(15, true)
        val battery = run { client.getBatteryStatus() }
        assertTrue(battery.isChargerConnected)
        StandIns.device.setBattery(80, false)
        client.close()
    }

    @Test
    fun runsAMeasurement() {
        connect()
        val images = mutableListOf<ByteArray>()
        var procedureId: String? = null
        var areasDone = 0
        run {
            client.getFlexibleAreas()
            // Each callback records what it gets: image bytes, the procedure id, and one count per
            // finished area.
            client.startLivePreview({ images += it }, { procedureId = it }, {}, { areasDone++ })
        }
        assertTrue(images.isNotEmpty())
        assertTrue(procedureId != null)
        assertTrue(areasDone > 0)
        client.close()
    }

    @Test
    fun uploadsFirmwareBlockByBlock() {
        connect()
        // 4000 bytes of a repeating pattern; the CRC32 of exactly these bytes goes with the
        // firmware as a decimal string.
        val data = ByteArray(4000) { (it * 7).toByte() }
        val crc = CRC32().apply { update(data) }.value
        val result = run { client.uploadFirmware(ClaireFirmware("2.1.0.7", data, crc.toString())) }
        assertEquals(UploadFirmwareResult.SUCCESS, result)
        client.close()
        // The version is checked after close and a 300 ms pause, so the assertion relies on the
        // device having switched by then.
        Thread.sleep(300)
        assertEquals("2.1.0.7", StandIns.device.firmwareVersion())
    }

    @Test
    fun anotherDeviceIdIsNotConnected() {
        // StandIns.device does not have this id; the 2 s timeout keeps the failing connect short.
        val result = run { client.connect(DeviceDiscoveryStartingPoint.MEASUREMENT, DeviceId("CLAIRE-ZZ999999"), timeout = 2000L) }
        assertTrue(result is ConnectResult.Failed)
        assertFalse(client.isConnected)
    }

    @Test
    fun aConnectThatTheBusyDeviceRefusesClosesItsConnection() {
        // Reads the simulator's private links set to count its open connections; the field name
        // must match DeviceSimulator.
        @Suppress("UNCHECKED_CAST")
        val links = DeviceSimulator::class.java.getDeclaredField("links").apply { isAccessible = true }.get(StandIns.device) as Set<Any>
        val before = links.size
        StandIns.device.setCloudTransferBusy(true)
        try {
            val result = run { client.connect(DeviceDiscoveryStartingPoint.MEASUREMENT, DeviceId("CLAIRE-" + StandIns.DEVICE_ID), timeout = 5000L) }
            assertTrue(result is ConnectResult.Failed)
        } finally {
            // finally clears the busy flag even when the assertion fails, so later tests find the
            // device ready.
            StandIns.device.setCloudTransferBusy(false)
        }
        // Passes once the refused connect leaves no more links than there were before it, within 3
        // seconds.
        TestUser.waitFor(seconds = 3) { links.size <= before }
    }

    @Test
    fun deviceRefusesADamagedFirmwareAnUnderpoweredUploadAndAnInvalidCertificate() {
        // A known starting version, so the last check shows that neither refused firmware upload
        // replaced it.
        StandIns.device.setFirmwareVersion("3.1.0.0")
        connect()
        val data = ByteArray(3000) { it.toByte() }
        // Adding 1 to the real CRC32 makes the checksum wrong while the data stays as sent.
        val wrongCrc = (CRC32().apply { update(data) }.value + 1).toString()
        assertEquals(UploadFirmwareResult.ERROR, run { client.uploadFirmware(ClaireFirmware("3.2.0.0", data, wrongCrc)) })
        // Any result other than SUCCESS passes.
        assertNotEquals(UploadCertificateResult.SUCCESS, run { client.uploadCertificate(UploadCertificate(data = "not a certificate".toByteArray(), sha1Hash = ByteArray(20))) })
        StandIns.device.setBattery(20, false)
        val crc = CRC32().apply { update(data) }.value.toString()
        // The CRC is now correct, so the only change from the first upload is the 20 percent
        // battery, which must give INSUFFICIENT_BATTERY.
        assertEquals(UploadFirmwareResult.INSUFFICIENT_BATTERY, run { client.uploadFirmware(ClaireFirmware("3.2.0.0", data, crc)) })
        StandIns.device.setBattery(80, false)
        client.close()
        Thread.sleep(300)
        assertEquals("3.1.0.0", StandIns.device.firmwareVersion())
    }
}
