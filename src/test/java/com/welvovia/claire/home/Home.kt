package com.welvovia.claire.home

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import java.net.HttpURLConnection
import java.net.URL
import java.time.OffsetDateTime
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity as LaunchActivity starts it for a signed-in user, and reaches its home tab's fragments. */
object Home {
    val app: ClaireApplication get() = ClaireApplication.getInstance()

    fun start(beforeLaunch: () -> Unit = {}): MainActivity {
        TestUser.signedIn()
        beforeLaunch()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        TestUser.waitFor { shadowOf(launch).peekNextStartedActivity() != null }
        val intent = shadowOf(launch).nextStartedActivity
        check(intent.component?.className == MainActivity::class.java.name) { "launch went to $intent" }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        TestNetwork.announce(app, TestNetwork.connectWifi(app))
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    fun host(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.fragment_container_view_home) as NavHostFragment

    inline fun <reified F> current(main: MainActivity): F? = host(main).childFragmentManager.primaryNavigationFragment as? F

    /** The device number entered and the device stand-in set up, as device registration and Wi-Fi setup leave them. */
    fun registerDevice() {
        val number = (100000 + System.nanoTime() % 900000000).toString()
        check(TestUser.await { app.userRepository.updateDeviceInfo(number) } is GenericResult.Success)
        app.userPreferences.deviceNumber = number
        app.devicePreferences.lastConnectedDeviceId = DeviceId("CLAIRE-" + StandIns.DEVICE_ID)
    }

    /** A measurement of the registered device, uploaded to the backend stand-in as the device uploads it. */
    fun measure() {
        val token = TestUser.await { app.deviceRepository.register(StandIns.DEVICE_ID, "3.1.0.0") }!!.deviceToken
        (URL(StandIns.backend.url() + "stub/device/measurement").openConnection() as HttpURLConnection).run {
            doOutput = true; requestMethod = "POST"; setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"deviceId":"${StandIns.DEVICE_ID}","authToken":"$token","measuredAt":"${OffsetDateTime.now()}",
                "areas":[{"area":"1","values":{"moisture_face":55,"sebum_cheek":40,"redness_cheek":30}}]}""".toByteArray())
            check(responseCode == 200) { "measurement upload: $responseCode" }
        }
    }
}
