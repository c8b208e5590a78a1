/*
 * Walks SetupWifiActivity's graph with a fake home network. start() signs in, connects Wi-Fi,
 * allows location, sets the SSID and builds the activity, then waits for the SSID to be shown.
 * view() always reads the current destination's view, so it has to be called again after every
 * navigation. The first test goes from the password, through a QR code decoded with ZXing, to the
 * device's cloud registration and a measurement upload. The second test takes the internet away
 * and checks the registration error and its cancel result.
 */
package com.welvovia.claire.device

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.SetupWifiActivity
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import java.net.HttpURLConnection
import java.net.URL
import java.time.OffsetDateTime

/** SetupWifiActivity's setupwifi graph, from the home Wi-Fi's SSID to the device stand-in registered in the cloud. */
@RunWith(RobolectricTestRunner::class)
class WifiSetupTest {
    private val app get() = ClaireApplication.getInstance()

    private lateinit var network: Network
    private lateinit var controller: ActivityController<SetupWifiActivity>
    private lateinit var host: NavHostFragment
    /**
     * The view of whatever fragment is the current destination at the moment of the call; a view
     * kept from before a navigation belongs to the old screen.
     */
    private fun view() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** A signed-in user with a device number on the home Wi-Fi, location allowed: SetupWifiActivity shows the SSID. */
    private fun start() {
        StandIns.device
        TestUser.signedIn()
        // The user counts as having registered a device number, which the KDoc above names as a
        // precondition for the setup screen.
        app.userPreferences.didRegisterDeviceNumber = true
        network = TestNetwork.connectWifi(app)
        // Fine location is granted and the GPS provider turned on, the location conditions the
        // KDoc ties to showing the SSID.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        // The SSID contains a semicolon, and the QR test checks that it survives the round trip
        // through the code unchanged.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().apply { shadowOf(this).setSSID("Home;Net") })
        controller = Robolectric.buildActivity(SetupWifiActivity::class.java, SetupWifiActivity.newIntent(app)).setup()
        host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Announces the network on each round until the SSID text view shows exactly "Home;Net".
        TestUser.waitFor(10, { TestNetwork.announce(app, network) }) { view().findViewById<TextView>(R.id.ssidTextView).text.toString() == "Home;Net" }
    }

    @Test
    fun deviceScansTheQrCodeIsFoundAndRegisteredAndItsUploadIsAccepted() {
        start()
        val button = view().findViewById<View>(R.id.continueToQrCodeButton)
        // Continue stays disabled until a password has been entered.
        assertFalse(button.isEnabled)
        view().findViewById<EditText>(R.id.passwordText).setText("pa:ss")
        button.performClick()
        // Lets the navigation to the QR code screen finish before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.setupWifiQrCodeFragment, host.navController.currentDestination?.id)

        // The device's camera reads the code on the screen and joins the network, then answers the discovery.
        val bitmap = (view().findViewById<ImageView>(R.id.qrCodeImageView).drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row, using the bitmap's width as the stride, as the
        // ARGB ints that RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // QRCodeReader.decode throws if it finds no code, so this line also checks that the image
        // holds a readable QR code.
        val qr = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The decoded text is given to StandIns.device, whose scanWifiQrCode is expected to return
        // the SSID from the start screen.
        assertEquals("Home;Net", StandIns.device.scanWifiQrCode(qr))
        // Reaching the second confirmation screen means the device was found and registered.
        TestUser.waitFor(20, { TestNetwork.announce(app, network) }) { host.navController.currentDestination?.id == R.id.setupWifiConfirmationFragment2 }

        // After setup the stored device id is "CLAIRE-" followed by StandIns.DEVICE_ID.
        assertEquals("CLAIRE-" + StandIns.DEVICE_ID, app.devicePreferences.lastConnectedDeviceId?.name)
        assertNotNull(StandIns.device.authToken())
        val registered = URL(StandIns.backend.url() + "stub/participants/${app.userPreferences.participantId}/device").readText()
        // The backend's device record must contain the device id without the "CLAIRE-" prefix.
        assertTrue(registered, registered.contains("\"claireDeviceId\":\"${StandIns.DEVICE_ID}\""))
        // The token the cloud gave the device is what the backend accepts the device's measurements with.
        val upload = URL(StandIns.backend.url() + "stub/device/measurement").openConnection() as HttpURLConnection
        // A JSON POST, with doOutput set before the body is written.
        upload.requestMethod = "POST"; upload.doOutput = true; upload.setRequestProperty("Content-Type", "application/json")
        // The body carries the device id, the token from StandIns.device, the current time and one
        // area with one moisture value.
        upload.outputStream.use { it.write(("{\"deviceId\":\"${StandIns.DEVICE_ID}\",\"authToken\":\"${StandIns.device.authToken()}\"," +
            "\"measuredAt\":\"${OffsetDateTime.now()}\",\"areas\":[{\"area\":\"leftCheek\",\"values\":{\"moisture\":50.0}}]}").toByteArray()) }
        assertEquals(200, upload.responseCode)
        view().findViewById<View>(R.id.confirmationButton).performClick()
        // Confirming ends the setup with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aRefusedCloudRegistrationShowsItsStageAndCancelEndsTheSetup() {
        start()
        // The home Wi-Fi reaches the device but not the internet: the cloud registration fails.
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        // Applied to the same network that start() connected and that is announced on each round.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setNetworkCapabilities(network, capabilities)
        view().findViewById<EditText>(R.id.passwordText).setText("secret")
        view().findViewById<View>(R.id.continueToQrCodeButton).performClick()
        TestUser.waitFor(20, { TestNetwork.announce(app, network) }) { host.navController.currentDestination?.id == R.id.setupWifiErrorFragment }
        shadowOf(Looper.getMainLooper()).idle()
        // The error title names the registration stage.
        assertEquals(app.getString(R.string.setup_device_register_error_title), view().findViewById<TextView>(R.id.errorTitle).text.toString())
        view().findViewById<View>(R.id.cardViewCancelButton).performClick()
        // Cancelling ends the setup with SetupWifiActivity's own RESULT_ERROR_CANCELED code
        // instead of RESULT_OK.
        assertEquals(SetupWifiActivity.RESULT_ERROR_CANCELED, shadowOf(controller.get()).resultCode)
        assertTrue(controller.get().isFinishing)
    }
}
