package com.welvovia.claire.home

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.welvovia.claire.R
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.exploration.ExplorationModeFragment
import com.welvovia.claire.ui.home.HomeFragment
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Exploration mode from home against the device stand-in: live images, the device button's snapshot, and UV light, which the device ends after one sweep. */
@RunWith(RobolectricTestRunner::class)
class ExplorationModeTest {
    @Test
    fun liveImagesSnapshotAndUvLightFromTheDevice() {
        StandIns.device
        val main = Home.start("73737373") { Home.registerDevice() }
        val network = TestNetwork.connectWifi(Home.app)
        // The connection waits for the Wi-Fi callback; the view models' delays run on the main looper's clock.
        val rounds = { TestNetwork.announce(Home.app, network); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view?.findViewById<View>(R.id.explorationModeButton)?.isVisible == true }
        Home.current<HomeFragment>(main)!!.requireView().findViewById<View>(R.id.explorationModeButton).performClick()

        TestUser.waitFor(20, rounds) { Home.current<ExplorationModeFragment>(main)?.view != null }
        val view = Home.current<ExplorationModeFragment>(main)!!.requireView()
        TestUser.waitFor(10, rounds) { view.findViewById<ImageView>(R.id.liveView).drawable != null }
        TestUser.waitFor(10, rounds) { view.findViewById<View>(R.id.snapShotView).isVisible }
        view.findViewById<View>(R.id.snapShotDismissButton).performClick()

        TestUser.waitFor(10, rounds) { view.findViewById<View>(R.id.lightingButtonsContainer).isVisible }
        view.findViewById<View>(R.id.uvLightButton).performClick()
        TestUser.waitFor(10, rounds) { view.findViewById<View>(R.id.infoCardView).isVisible }
        view.findViewById<View>(R.id.infoConfirmationButton).performClick()
        // Back to white light: the stream goes on.
        TestUser.waitFor(10, rounds) { !view.findViewById<View>(R.id.infoCardView).isVisible && view.findViewById<View>(R.id.lightingButtonsContainer).isVisible }
    }
}
