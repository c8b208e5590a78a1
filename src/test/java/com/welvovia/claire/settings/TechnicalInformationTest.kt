package com.welvovia.claire.settings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.feature.settings.R
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Profile -> Settings -> Technical information connects to the device stand-in and shows what it reports (certificates: support group only) and the last synced measurement's day. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class TechnicalInformationTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = ClaireApplication.getInstance()

    private fun click(id: Int) {
        rule.onAllNodesWithText(app.getString(id)).onFirst().performClick()
        rule.waitForIdle()
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()

    /** Opens Technical information and waits until the device stand-in has answered. */
    private fun openTechInfo(beforeLaunch: () -> Unit = {}) {
        StandIns.device.setBattery(80, true)
        Home.start { Home.registerDevice(); beforeLaunch() }
        val network = TestNetwork.connectWifi(app)
        click(com.welvovia.claire.core.views.R.string.tabbar_profile_title)
        click(R.string.settings_title)
        click(R.string.settings_tech_info_title)
        // The network is announced again on each round until the report shows.
        TestUser.waitFor(eachRound = { TestNetwork.announce(app, network) }) {
            shown(app.getString(R.string.app_info_charger_connected))
        }
        StandIns.device.setBattery(80, false)
    }

    @Test
    fun showsTheFirmwareAndBatteryTheDeviceReports() {
        // The measurement is taken before launch so there is one for the screen to show as synced.
        openTechInfo { Home.measure() }
        rule.onAllNodesWithText(StandIns.device.firmwareVersion()).onFirst().assertExists()
        // The last synced measurement: today's.
        TestUser.waitFor { shown(LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))) }
        rule.onAllNodesWithText(app.userPreferences.deviceNumber!!).onFirst().assertExists()
        // The device's certificates are for the support group only.
        assertFalse(shown(app.getString(R.string.app_info_certificates_info)))
    }

    @Test
    fun aSupportMemberAlsoSeesTheDeviceCertificates() {
        openTechInfo {
            val participant = app.userPreferences.participantId
            val c = URL(StandIns.backend.url() + "stub/participants/$participant/groups?sysName=support").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            check(c.responseCode == 200)
            // Common info is fetched again after the group change, before the screen opens.
            TestUser.await { app.userRepository.getCommonInfo() }
        }
        // The certificate count appears later than the charger state, so it is awaited on its own.
        TestUser.waitFor { shown("# certs:") }
        assertTrue(shown(app.getString(R.string.app_info_certificates_info)))
    }
}
