package com.welvovia.claire.measurement

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import com.welvovia.claire.data.measurements.MeasurementFlow
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.feature.home.DeviceNotReadyViewModel
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * D1/D7: the app's client connects (through the device-not-ready screen's view model, as MainActivity cannot yet be
 * driven here), then MeasurementActivity, started as MainActivity starts it, measures every area on the device
 * and goes on to the completed screen or the first tracking asked after a measurement.
 */
@RunWith(RobolectricTestRunner::class)
class MeasurementTest {

    @Test
    fun aMeasurementEndsInTheCompletedScreen() {
        StandIns.device
        TestUser.signedIn()
        val app = ClaireApplication.getInstance()
        val network = TestNetwork.connectWifi(app)
        app.measurementPreferences.measurementFlow = MeasurementFlow.SIMPLIFIED
        Home.connectDevice(network)
        val measurement = Robolectric.buildActivity(MeasurementActivity::class.java).setup().get()
        val host = measurement.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val end = System.currentTimeMillis() + 20_000
        // after the areas, the flow goes on to the completed screen or to the first tracking asked as part of it
        while (host.navController.currentDestination?.id == R.id.measuringFragment && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val name = host.navController.currentDestination?.displayName.orEmpty()
        assertTrue(name, name.endsWith("guidedMeasurementCompletedFragment") || name.endsWith("TrackingFragment2"))
    }
}
