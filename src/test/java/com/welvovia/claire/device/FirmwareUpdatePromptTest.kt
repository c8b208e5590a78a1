/*
 * Checks the prompt that home shows when the backend offers a newer firmware than the stored
 * 3.1.0.0. prompt() finds the dialog by its tag. answer() waits for the dialog, checks its texts,
 * clicks one button and waits until the dialog is gone. The first test postpones, forces the
 * reminder to be due, then skips, and checks that a later check on home posts no prompt. The
 * second test accepts with "update now" and follows the update until the device reports 3.2.0.0.
 */
package com.welvovia.claire.device

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.R
import com.welvovia.claire.feature.home.HomeViewModel
import com.welvovia.claire.data.device.models.FirmwareUpdateStep
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost.model
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateAvailableFragment
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateFragment
import com.welvovia.claire.ui.home.HomeFragment
import java.time.Duration
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home asks the backend for the device's firmware line and offers the newer version: remind later or skip. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdatePromptTest {
    /**
     * Returns null both before the dialog is added and after it has been dismissed; the nullable
     * cast keeps a missing fragment from throwing.
     */
    private fun prompt(main: MainActivity): FirmwareUpdateAvailableFragment? =
        main.supportFragmentManager.findFragmentByTag("firmwareUpdateAvailable") as FirmwareUpdateAvailableFragment?

    private fun answer(main: MainActivity, button: Int) {
        // Waits for the dialog's view and not just the fragment, because the texts are read from
        // that view next.
        TestUser.waitFor { prompt(main)?.view != null }
        val view = prompt(main)!!.requireView()
        assertEquals(Home.app.getString(R.string.firmware_update_available_title), view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(Home.app.getString(R.string.firmware_update_sub_message), view.findViewById<TextView>(R.id.subtitle).text.toString())
        view.findViewById<View>(button).performClick()
        // The prompt closes itself 100 ms (main-looper time) after "update now" has navigated.
        TestUser.waitFor(10, { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }) { prompt(main) == null }
    }

    @Test
    fun remindLaterThenSkipAreKeptAndSkippedVersionIsNotOfferedAgain() {
        val main = Home.start {
            Home.registerDevice()
            Home.app.devicePreferences.firmwareVersion = "3.1.0.0"
            Home.app.measurementPreferences.shouldShowMeasurementReminder = false
        }
        answer(main, R.id.postponeButton)
        val prefs = Home.app.devicePreferences
        // Postponing records the offered version and sets a reminder time.
        assertEquals("3.2.0.0", prefs.firmwareUpdateVersion)
        assertNotNull(prefs.firmwareUpdateReminderTimestamp)

        // The reminder is due: home offers the update again, and the user skips this version.
        prefs.firmwareUpdateReminderTimestamp = OffsetDateTime.now().minusMinutes(1)
        // onResume is called on the view model directly, so home's check runs again without a
        // lifecycle change.
        val home = Home.current<HomeFragment>(main)!!.model<HomeViewModel>()
        home.onResume()
        answer(main, R.id.skipButton)
        assertEquals("3.2.0.0", prefs.firmwareUpdateVersion)
        assertNull(prefs.firmwareUpdateReminderTimestamp)

        // Home's check ends with its feature buttons: by then a prompt would have been posted.
        val buttons = home.featureButtonsInfo.value
        home.onResume()
        // The identity check (!==) notices a newly posted list even if it is equal to the old one,
        // which marks the end of the new check.
        TestUser.waitFor { home.featureButtonsInfo.value !== buttons }
        assertNull(prompt(main))
    }

    @Test
    fun updateNowOpensTheFirmwareUpdateOfTheOfferedVersion() {
        // The battery is at 80; FirmwareUpdateTest shows that 20 stops the update at PREPARING.
        StandIns.device.setFirmwareVersion("3.1.0.0")
        StandIns.device.setBattery(80, false)
        val main = Home.start {
            Home.registerDevice()
            Home.app.devicePreferences.firmwareVersion = "3.1.0.0"
            Home.app.measurementPreferences.shouldShowMeasurementReminder = false
        }
        // "Update now" navigates home's own graph to the update screen, and the prompt then closes
        // itself.
        answer(main, R.id.startButton)
        TestUser.waitFor { Home.host(main).navController.currentDestination?.id == R.id.firmwareUpdateFragment }
        val update = Home.current<FirmwareUpdateFragment>(main)!!.model<FirmwareUpdateViewModel>()
        // Wi-Fi is connected only once the update screen is showing, and it is then announced on
        // each round of the next wait.
        val network = TestNetwork.connectWifi(Home.app)
        TestUser.waitFor(20, { TestNetwork.announce(Home.app, network) }) { update.viewState.value?.updateStep == FirmwareUpdateStep.RESTART_DEVICE }
        // A separate wait for the device's own version, after the step has been reached.
        TestUser.waitFor { StandIns.device.firmwareVersion() == "3.2.0.0" }
    }
}
