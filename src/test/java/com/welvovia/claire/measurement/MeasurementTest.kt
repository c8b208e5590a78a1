package com.welvovia.claire.measurement

import android.Manifest
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.activities.SetupWifiActivity
import com.welvovia.claire.data.measurements.MeasurementFlow
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.home.HomeFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

/**
 * A user with a device number sets up the device's Wi-Fi (which registers it and gives it its token), then the
 * measure button connects and MeasurementActivity measures every area on the device and goes on to the completed screen
 * or the first tracking asked after a measurement; the device's upload reaches home's measurement count, though the
 * upload of a measurement it made before it had its token was refused.
 */
@RunWith(RobolectricTestRunner::class)
class MeasurementTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aMeasurementAfterWifiSetupReachesHome() {
        StandIns.device
        val app = ClaireApplication.getInstance()
        TestUser.signedIn() // registering the device for another participant voids any token an earlier test gave it
        TestUser.await { app.deviceRepository.register(StandIns.DEVICE_ID, "3.1.0.0"); app.authenticator.signOut() }
        TestUser.signedIn()
        val network = TestNetwork.connectWifi(app)

        // A measurement before the device has its token: the backend refuses its upload (401).
        Home.connectDevice(network)
        app.measurementPreferences.measurementFlow = MeasurementFlow.SIMPLIFIED
        val refused = Home.runMeasurement(MeasurementActivity.newIntent(app))
        assertTrue(refused, Home.endsMeasurement(refused))
        Home.registerDevice()
        app.devicePreferences.lastConnectedDeviceId = null
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().apply { shadowOf(this).setSSID("Home") })
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        val rounds = { TestNetwork.announce(app, network); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view != null }
        val count = Home.current<HomeFragment>(main)!!.requireView().findViewById<TextView>(R.id.numberOfMeasurementsThisWeek)
        TestUser.waitFor { count.text.toString() == app.getString(R.string.home_measurement_subtitle, 0) }

        // Wi-Fi setup first: the device reads the QR code, is found, registered in the cloud and given its token.
        compose.onNodeWithContentDescription("measurement").performClick()
        val started = { activity: Class<*> -> shadowOf(main).peekNextStartedActivityForResult()?.intent?.component?.className == activity.name }
        TestUser.waitFor(eachRound = rounds) { started(SetupWifiActivity::class.java) }
        val setup = Robolectric.buildActivity(SetupWifiActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val host = setup.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val view = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        TestUser.waitFor(eachRound = rounds) { view().findViewById<TextView>(R.id.ssidTextView).text.toString() == "Home" }
        view().findViewById<EditText>(R.id.passwordText).setText("secret")
        view().findViewById<View>(R.id.continueToQrCodeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = (view().findViewById<ImageView>(R.id.qrCodeImageView).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        StandIns.device.scanWifiQrCode(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text)
        TestUser.waitFor(20, eachRound = rounds) { host.navController.currentDestination?.id == R.id.setupWifiConfirmationFragment2 }
        view().findViewById<View>(R.id.confirmationButton).performClick()
        assertTrue(setup.isFinishing)

        // Then the measure button connects, and the measurement runs.
        compose.onNodeWithContentDescription("measurement").performClick()
        TestUser.waitFor(20, eachRound = rounds) { started(MeasurementActivity::class.java) }
        home.pause()
        app.measurementPreferences.measurementFlow = MeasurementFlow.SIMPLIFIED // the backend's flow without instructions
        // after the areas, the flow goes on to the completed screen or to the first tracking asked as part of it
        val name = Home.runMeasurement(shadowOf(main).nextStartedActivityForResult.intent)
        assertTrue(name, Home.endsMeasurement(name))

        // Back on home (each return reloads it), the device's upload counts.
        home.resume()
        var last = System.currentTimeMillis()
        TestUser.waitFor(20, eachRound = { if (System.currentTimeMillis() - last > 1000) { last = System.currentTimeMillis(); home.pause().resume() } }) {
            count.text.toString() == app.getString(R.string.home_measurement_subtitle, 1)
        }
    }
}
