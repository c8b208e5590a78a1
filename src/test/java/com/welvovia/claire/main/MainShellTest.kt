package com.welvovia.claire.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.feature.main.MainScreenViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.activities.MeasurementActivity
import com.welvovia.claire.activities.SetupWifiActivity
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import java.time.Duration
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.Home
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main shell a signed-in user reaches from LaunchActivity: its tabs, and the measure button that connects to the device and starts the measurement. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ClaireApplication.getInstance()

    @Test
    fun tabsAndMeasureButtonConnectToTheDevice() {
        StandIns.device
        val main = Home.start { Home.registerDevice() }

        for (tab in listOf(R.string.tabbar_home_title, R.string.tabbar_skin_report_title, R.string.tabbar_calendar_title, R.string.tabbar_profile_title)) {
            compose.onNodeWithText(app.getString(tab)).assertExists().performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Chosen again, skin and home show their first screens again: skin its tabs, home its title.
        for ((tab, container, view) in listOf(Triple(R.string.tabbar_skin_report_title, R.id.fragment_container_view_skin_status, R.id.tabs),
                Triple(R.string.tabbar_home_title, R.id.fragment_container_view_home, R.id.toolbarTitle))) {
            compose.onNodeWithText(app.getString(tab)).performClick()
            TestUser.waitFor(eachRound = { compose.waitForIdle() }) { shown(main, container, view) != null }
        }
        assertEquals(app.getString(R.string.home_title, app.userPreferences.firstName), (shown(main, R.id.fragment_container_view_home, R.id.toolbarTitle) as TextView).text.toString())

        compose.onNodeWithContentDescription("measurement").performClick()
        // A registered, set-up device: the button starts a connection attempt to it.
        val viewModel = ViewModelProvider(main)[MainScreenViewModel::class.java]
        assertTrue(viewModel.isConnectingToSkinlyDevice.value)
        // The view model waits 500 ms on the main looper's clock; the connection waits for the Wi-Fi callback.
        val network = TestNetwork.connectWifi(app)
        TestUser.waitFor(20, eachRound = { TestNetwork.announce(app, network); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }) {
            shadowOf(main).peekNextStartedActivityForResult()?.intent?.component?.className == MeasurementActivity::class.java.name
        }
        assertFalse(viewModel.isConnectingToSkinlyDevice.value)
    }

    /** The view [id] of the screen the tab's [container] shows, if it is on screen. */
    private fun shown(main: MainActivity, container: Int, id: Int): View? =
        (main.supportFragmentManager.findFragmentById(container) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment
            ?.view?.findViewById<View>(id)?.takeIf { it.isShown && it.isAttachedToWindow }

    /** The measure button's order: a device number but no Wi-Fi setup -> Wi-Fi setup, no connection (no number: device/ComposeDeviceRegistrationTest). */
    @Test
    fun measureButtonAsksForWifiSetupBeforeConnecting() {
        // Registered on the backend, Wi-Fi not set up yet.
        val main = Home.start { Home.registerDevice(); app.devicePreferences.lastConnectedDeviceId = null }
        val measure = compose.onNodeWithContentDescription("measurement")
        // Compose frames run on the main looper's clock.
        val rounds = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        measure.performClick()
        TestUser.waitFor(eachRound = rounds) { shadowOf(main).peekNextStartedActivity()?.component?.className == SetupWifiActivity::class.java.name }
        assertFalse(ViewModelProvider(main)[MainScreenViewModel::class.java].isConnectingToSkinlyDevice.value)
    }
}
