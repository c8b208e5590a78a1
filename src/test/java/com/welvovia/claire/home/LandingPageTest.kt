/*
 * Checks the Compose landing page against backend data. Each test signs in (the first also records
 * a measurement), opens landingPageFragment through TrackingHost, and polls the empty compose rule
 * until the expected texts exist.
 */
package com.welvovia.claire.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.welvovia.claire.R
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Compose landing page (landingPageFragment of the home graph) shows what the backend holds for the user: name, this week's measurements, the first open card. */
@RunWith(RobolectricTestRunner::class)
class LandingPageTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun landingPageShowsTheUsersData() {
        TestUser.signedIn()
        Home.measure()
        TrackingHost.open(R.id.landingPageFragment, signIn = false)
        // onNodeWithText throws when no node matches; runCatching turns that into a failed round,
        // so waitFor keeps polling.
        fun shown(text: String) = TestUser.waitFor { runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess }
        // The title is expected in upper case.
        shown(Home.app.getString(R.string.home_title, "Test").uppercase())
        shown(Home.app.getString(R.string.home_measurement_subtitle, 1))
        shown("DRINK ENOUGH WATER")
    }

    @Test
    fun interstitialCardShowsItsText() {
        TestUser.signedIn()
        TrackingHost.open(R.id.landingPageFragment, signIn = false)
        TestUser.waitFor { runCatching { compose.onNodeWithText("Hydration helps your skin.").assertExists() }.isSuccess }
    }
}
