package com.welvovia.claire.testing

import android.content.Intent
import android.os.Looper
import android.net.Network
import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.welvovia.claire.data.device.models.DeviceDiscoveryStartingPoint
import com.welvovia.claire.feature.home.DeviceNotReadyViewModel
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.data.device.wificonnectivity.DeviceId
import com.welvovia.claire.core.utils.GenericResult
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.OffsetDateTime
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts MainActivity as LaunchActivity starts it for a signed-in user, and reaches its home tab's fragments. */
object Home {
    val app: ClaireApplication get() = ClaireApplication.getInstance()

    fun start(studyNumber: String = "4711", beforeLaunch: () -> Unit = {}): MainActivity {
        TestUser.signedIn(studyNumber)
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

    /** Home (MainActivity) opened for a signed-in participant whose device is registered, with the device stand-in running. */
    fun openWithDevice(): ActivityController<MainActivity> {
        StandIns.device
        TestUser.signedIn()
        registerDevice()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Measurements of the signed-in user (one a day, the last today), uploaded to the backend stand-in as the device uploads them. */
    fun measure(vararg days: Map<String, Double> = arrayOf(mapOf("moisture_face" to 55.0, "sebum_cheek" to 40.0, "redness_cheek" to 30.0))) {
        val token = TestUser.await { app.deviceRepository.register(StandIns.DEVICE_ID, "3.1.0.0") }!!.deviceToken
        days.forEachIndexed { i, values ->
            val at = OffsetDateTime.now().minusDays((days.size - 1 - i).toLong()).withHour(9)
            val json = """{"deviceId":"CLAIRE-${StandIns.DEVICE_ID}","authToken":"$token","measuredAt":"$at",""" +
                """"areas":[{"area":"face","values":{${values.entries.joinToString(",") { "\"${it.key}\":${it.value}" }}}}]}"""
            val c = URL(StandIns.backend.url() + "stub/device/measurement").openConnection() as HttpURLConnection
            c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
            check(c.responseCode == 200) { "measurement refused: ${c.responseCode}" }
        }
        TestUser.await { app.userRepository.getCommonInfo() }
    }

    /** The device stand-in connected as the app connects before a measurement (its number and last device known). */
    fun connectDevice(network: Network) {
        app.userPreferences.deviceNumber = StandIns.DEVICE_ID
        app.devicePreferences.lastConnectedDeviceId = DeviceId("CLAIRE-" + StandIns.DEVICE_ID)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).create().get()
        val extras = MutableCreationExtras(launch.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, Bundle().apply { putSerializable("deviceDiscoveryStartingPoint", DeviceDiscoveryStartingPoint.MEASUREMENT) })
        }
        val vm = ViewModelProvider.create(launch.viewModelStore, launch.defaultViewModelProviderFactory, extras)[DeviceNotReadyViewModel::class.java]
        vm.connectToClaireDevice()
        TestUser.waitFor(15) { TestNetwork.announce(app, network); vm.deviceConnectedResult.value != null }
        check(vm.deviceConnectedResult.value!!.isConnected) { "the device stand-in did not connect" }
    }

    /**
     * Opens the measurement that [intent] starts, waits until its areas are measured and returns where the flow leads.
     * An instruction screen between areas moves on by itself once the device measures, as when home's load has stored the backend's flow meanwhile.
     */
    fun runMeasurement(intent: Intent): String {
        val measurement = Robolectric.buildActivity(MeasurementActivity::class.java, intent).setup().get()
        val nav = (measurement.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        TestUser.waitFor(30, eachRound = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }) { nav.currentDestination?.id !in listOf(R.id.measuringFragment, R.id.measuringInfoFragment) }
        return nav.currentDestination?.displayName.orEmpty()
    }

    /** Where a measurement's areas lead: the completed screen, or the first tracking asked as part of it (in the evening, product usage). */
    fun endsMeasurement(destination: String) = destination.endsWith("guidedMeasurementCompletedFragment") ||
        destination.endsWith("TrackingFragment2") || destination.endsWith("productUsageFragment3")
}
