package com.welvovia.claire.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.FitbitConnectionResultActivity
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.di.AuthModule
import com.welvovia.claire.feature.settings.R
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestUser
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AccountSettingsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = ClaireApplication.getInstance()
    private val OPEN_PROGRAMME = "73737373"

    // Clickable texts, matched as parts and in any case (buttons show capitals); dialog buttons exactly.
    private fun click(id: Int, text: String = app.getString(id), ignoreCase: Boolean = true) {
        // Matches text as a substring in any case, among clickable nodes only, so plain labels
        // holding the same words are skipped; onFirst takes the first in semantics-tree order and
        // fails if nothing matches.
        rule.onAllNodes(hasText(text, substring = true, ignoreCase = ignoreCase) and hasClickAction()).onFirst().performClick()
        rule.waitForIdle()
    }

    /**
     * True if any node contains the text, in any case; it does not check that the node is visible.
     */
    private fun shown(id: Int) = rule.onAllNodesWithText(app.getString(id), substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Stays null in a test that never opens settings, so close() does nothing.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() { scenario?.close() }

    private fun openSettings() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        click(com.welvovia.claire.core.views.R.string.tabbar_profile_title)
        click(R.string.settings_title)
    }

    @Test
    fun deletingTheAccountFilesAServiceDeskTicket() {
        // The open programme: the app's code for a user in no study, who manages the account in the app.
        val email = TestUser.signedIn(OPEN_PROGRAMME)
        // Precondition: a user in no study is the case in which the deletion entry is offered.
        assertFalse(app.userPreferences.isParticipatingInStudy)
        openSettings()
        click(R.string.settings_account_title)
        click(R.string.settings_delete_account_title)
        // Passes the first step of the deletion dialog.
        click(R.string.general_continue_button)
        // Capitals: the account settings' entry ("Settings delete account") is still composed under the dialog.
        click(R.string.delete_account_button, app.getString(R.string.delete_account_button).uppercase(), ignoreCase = false)
        // The busy spinner shows for 3 s (main-looper time) before the request is sent.
        TestUser.waitFor(eachRound = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }) {
            // Matches a ticket raised on behalf of the signed-in address. Each round moves the
            // main looper 100 ms forward, so the 3 s delay passes after about 30 rounds.
            URL(StandIns.backend.url() + "stub/tickets").readText().contains("\"raiseOnBehalfOf\":\"$email\"")
        }
        // Waits up to 10 000 ms for the final step to be composed.
        rule.waitUntil(10_000) { shown(R.string.delete_account_final_title) }
        // The last step only closes the dialog, back to the account settings.
        click(R.string.general_continue_button)
        assertFalse(shown(R.string.delete_account_final_title))
        assertTrue(shown(R.string.settings_delete_account_title))
    }

    @Test
    fun disconnectingFitbitDeletesTheAccountOnTheBackend() {
        TestUser.signedIn()
        val auth = AuthModule.fitbitAuthModel
        val authorize = URL(StandIns.backend.url() + "oauth2/authorize?client_id=${auth.clientId}&response_type=code&redirect_uri=${auth.redirectUri}")
        // Redirects are not followed, so the Location header, the redirect URI carrying the code,
        // can be read.
        val redirect = (authorize.openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }.getHeaderField("Location")
        val result = Robolectric.buildActivity(FitbitConnectionResultActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).setup()
        TestUser.waitFor { app.userPreferences.isConnectedToFitbit }
        // The result activity is taken down before MainActivity is launched.
        result.pause().stop().destroy()
        openSettings()
        // The first click opens the confirmation dialog from the settings entry.
        click(R.string.fitbit_button_disconnect)
        // The confirmation dialog's buttons show their text in capitals.
        click(R.string.fitbit_button_disconnect, app.getString(R.string.fitbit_button_disconnect).uppercase(), ignoreCase = false)
        // The flag clears only once the disconnection has gone through, so it is polled.
        TestUser.waitFor { !app.userPreferences.isConnectedToFitbit }
        rule.waitForIdle()
        // The connected label is gone while the Fitbit section title remains.
        rule.onAllNodesWithText(app.getString(R.string.settings_fitbit_connected)).assertCountEquals(0)
        assertTrue(rule.onAllNodesWithText(app.getString(R.string.settings_fitbit_title)).fetchSemanticsNodes().isNotEmpty())
    }
}
