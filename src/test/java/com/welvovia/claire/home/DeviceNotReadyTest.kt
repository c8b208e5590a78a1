/*
 * Checks home's screens for when the device cannot be reached. The first test turns off the
 * default network, clicks exploration mode, checks the not-connected screen, then turns the
 * network back on and retries into ExplorationModeFragment. The second test marks StandIns.device
 * as busy with its cloud transfer and expects the busy screen. Its OK leads back home, from where
 * a second try reaches exploration mode. Both tests use a rounds action that announces the network
 * and moves the main looper 100 ms forward on each wait.
 */
package com.welvovia.claire.home

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.welvovia.claire.R
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.exploration.ExplorationModeFragment
import com.welvovia.claire.ui.home.DeviceNotReadyFragment
import com.welvovia.claire.ui.home.HomeFragment
import com.welvovia.claire.ui.wificonnect.DeviceBusyFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Without Wi-Fi the device cannot be reached: home explains it; the retry, once the phone is on Wi-Fi, goes on to
 * exploration mode. A device busy with its cloud transfer refuses the connection: home shows the busy box, whose OK
 * leads back home, from where a later try connects.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceNotReadyTest {
    @Test
    fun noWifiIsExplainedAndTheRetryConnects() {
        StandIns.device
        val main = Home.start("73737373") { Home.registerDevice() }
        val network = TestNetwork.connectWifi(Home.app)
        // Each round announces the network and advances main-looper time by 100 ms.
        val rounds = { TestNetwork.announce(Home.app, network); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val connectivity = shadowOf(Home.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The exploration mode button must be visible before it is clicked.
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view?.findViewById<View>(R.id.explorationModeButton)?.isVisible == true }

        // With the default network inactive, the click leads to the not-connected screen.
        connectivity.setDefaultNetworkActive(false)
        Home.current<HomeFragment>(main)!!.requireView().findViewById<View>(R.id.explorationModeButton).performClick()
        TestUser.waitFor(10, rounds) { Home.current<DeviceNotReadyFragment>(main)?.view != null }
        val view = Home.current<DeviceNotReadyFragment>(main)!!.requireView()
        assertEquals(Home.app.getString(R.string.not_connected_to_wifi_title), view.findViewById<TextView>(R.id.errorTitle).text.toString())
        // This screen shows the centered retry and cancel pair and hides the card's cancel button.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.centerActionButton, R.id.centerCancelButton).map { view.findViewById<View>(it).visibility })
        assertEquals(View.GONE, view.findViewById<View>(R.id.cardViewCancelButton).visibility)

        // The network is turned back on before retry, so the retry can reach exploration mode.
        connectivity.setDefaultNetworkActive(true)
        view.findViewById<View>(R.id.centerActionButton).performClick()
        TestUser.waitFor(20, rounds) { Home.current<ExplorationModeFragment>(main)?.view != null }
    }

    @Test
    fun aDeviceBusyWithItsCloudTransferShowsTheBusyBoxAndOkLeadsBackHome() {
        val main = Home.start("73737373") { Home.registerDevice() }
        val network = TestNetwork.connectWifi(Home.app)
        val rounds = { TestNetwork.announce(Home.app, network); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val explore = { Home.current<HomeFragment>(main)!!.requireView().findViewById<View>(R.id.explorationModeButton).performClick() }
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view?.findViewById<View>(R.id.explorationModeButton)?.isVisible == true }

        // The busy flag is reset in finally, so the device is free again for the later explore()
        // even if this wait fails.
        StandIns.device.setCloudTransferBusy(true)
        try {
            explore()
            TestUser.waitFor(20, rounds) { Home.current<DeviceBusyFragment>(main)?.view != null }
        } finally {
            StandIns.device.setCloudTransferBusy(false)
        }
        val view = Home.current<DeviceBusyFragment>(main)!!.requireView()
        assertEquals(Home.app.getString(R.string.device_busy_title), view.findViewById<TextView>(R.id.errorTitle).text.toString())
        assertEquals(Home.app.getString(R.string.device_busy_body), view.findViewById<TextView>(R.id.errorBody).text.toString())
        // The busy screen hides the card's cancel button and offers only its OK action.
        assertEquals(View.GONE, view.findViewById<View>(R.id.cardViewCancelButton).visibility)

        view.findViewById<View>(R.id.actionButton).performClick()
        // Back on home, the test waits until the button is enabled, not just visible, before
        // clicking it again.
        TestUser.waitFor(10, rounds) { Home.current<HomeFragment>(main)?.view?.findViewById<View>(R.id.explorationModeButton)?.isEnabled == true }
        explore()
        // With the transfer no longer busy, the same click now reaches exploration mode.
        TestUser.waitFor(20, rounds) { Home.current<ExplorationModeFragment>(main)?.view != null }
    }
}
