/*
 * Compose UI tests of the Profile tab for the user from TestUser.signedIn() without a programme.
 * One test follows the overview to the legal notice, support and account settings. There it checks
 * that the user sees the study's contact info instead of the FAQ, and no deletion entry. The other
 * test logs out. It checks that OnboardingActivity is started and the user is signed out, and that
 * a backend call made afterwards fails.
 */
package com.welvovia.claire.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.feature.settings.R
import com.welvovia.claire.testing.TestUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ProfileTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = ClaireApplication.getInstance()

    /** Signs in, starts MainActivity and opens the Profile tab. */
    private fun openProfile(): ActivityScenario<MainActivity> {
        TestUser.signedIn()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        click(com.welvovia.claire.core.views.R.string.tabbar_profile_title)
        return scenario
    }

    private fun click(id: Int) {
        // Matches the whole text exactly and in its own case, and does not require a click action.
        rule.onAllNodesWithText(app.getString(id)).onFirst().performClick()
        rule.waitForIdle()
    }

    /**
     * Throws an AssertionError when no node shows the text.
     */
    private fun shows(id: Int) = rule.onAllNodesWithText(app.getString(id)).onFirst().assertExists()

    @Test
    fun theOverviewLeadsToLegalSupportAndAccountSettings() {
        val scenario = openProfile()
        shows(R.string.profile_logout)
        click(R.string.legal_notice)
        shows(R.string.menu_terms)
        shows(R.string.menu_privacy)
        // Back through the activity's dispatcher returns to the profile overview.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        click(R.string.support_title)
        // A study participant gets the study's contact details instead of the FAQ and contact-us pages.
        rule.onAllNodesWithText(app.getString(R.string.menu_faq)).assertCountEquals(0)
        // The contact info is searched in the window's View tree, not in the Compose semantics
        // tree.
        scenario.onActivity { assertTrue(hasText(it.window.decorView, app.getString(R.string.menu_contact_info))) }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        click(R.string.settings_title)
        click(R.string.settings_account_title)
        // ... and manages the account through the study: no deletion entry.
        shows(R.string.settings_account_management_section_label)
        rule.onAllNodesWithText(app.getString(R.string.settings_delete_account_title)).assertCountEquals(0)
    }

    /**
     * Depth-first search for a TextView (subclasses included) whose text equals the string
     * exactly.
     */
    private fun hasText(view: View, text: String): Boolean = view is TextView && view.text.toString() == text ||
        view is ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it), text) }

    @Test
    fun logOutReturnsToOnboarding() {
        TestUser.noThreadDies {
            val scenario = openProfile()
            click(R.string.profile_logout)
            TestUser.waitFor { !app.authenticator.isSignedIn() }
            var next: Intent? = null
            // nextStartedActivity takes the last recorded start off Robolectric's queue; next
            // stays null if nothing was started.
            scenario.onActivity { activity -> next = shadowOf(activity).nextStartedActivity }
            assertEquals(OnboardingActivity::class.java.name, next?.component?.className)
            assertFalse(app.authenticator.isSignedIn())
            // onboarding opens; the profile refresh the home screen runs in the background comes after the sign-out
            Robolectric.buildActivity(OnboardingActivity::class.java, next).setup()
            // runCatching turns the expected failure of the call into a Result, so the test
            // asserts the failure instead of throwing.
            assertTrue(TestUser.await { runCatching { app.userRepository.getCommonInfo() } }.isFailure)
        }
    }
}
