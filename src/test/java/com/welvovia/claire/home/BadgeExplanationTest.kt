/*
 * Sends home the fragment result for a postponed firmware update and checks that the badge
 * explanation dialog appears. The test then presses its OK button and checks that the shown flag
 * is stored and the dialog is gone.
 */
package com.welvovia.claire.home

import com.welvovia.claire.testing.Home
import android.os.Looper
import android.widget.Button
import androidx.core.os.bundleOf
import com.welvovia.claire.R
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.drawer.BadgeExplanationDialogFragment
import com.welvovia.claire.ui.home.HomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Postponing a firmware update on home explains the badge; its OK button records that it was shown. */
@RunWith(RobolectricTestRunner::class)
class BadgeExplanationTest {
    @Test
    fun postponedFirmwareUpdateExplainsTheBadge() {
        val main = Home.start()
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view != null }
        // Sent straight to the activity's fragment manager under the key
        // firmware_update_postponed, without going through the update prompt.
        main.supportFragmentManager.setFragmentResult("firmware_update_postponed", bundleOf("firmware_update_postponed" to true))
        // Lets the result be delivered and the dialog be added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("badgeExplanationDialogFragment") as BadgeExplanationDialogFragment
        dialog.requireView().findViewById<Button>(R.id.hintOkButton).performClick()
        // Lets the dismissal finish, so the lookup by tag below returns null.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Home.app.userPreferences.badgeExplanationDialogShown)
        assertTrue(main.supportFragmentManager.findFragmentByTag("badgeExplanationDialogFragment") == null)
    }
}
