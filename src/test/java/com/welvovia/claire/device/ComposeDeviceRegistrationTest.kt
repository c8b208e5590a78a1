/*
 * Walks a user without a device number from the home screen's measurement button through the
 * Compose device registration to the start of Wi-Fi setup. The empty compose rule finds the
 * Compose content of the activity that Home.start brings up. next() presses the continue button by
 * its text and idles the main looper after each step. At the end the stored device number is
 * cleared and common info reloaded, so the last check reads the number back from the backend.
 */
package com.welvovia.claire.device

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.SetupWifiActivity
import com.welvovia.claire.feature.registerdevice.RegisterDeviceNumberLocation
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.TestUser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The measure button of a user without a device number presents the Compose device registration over MainScreen. */
@RunWith(RobolectricTestRunner::class)
class ComposeDeviceRegistrationTest {
    /**
     * An empty rule sets no content of its own; it only finds nodes in whichever activity the test
     * has started.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ClaireApplication.getInstance()

    private fun next() {
        // ignoreCase lets the match hold even when the button shows the string in another letter
        // case.
        compose.onNodeWithText(app.getString(R.string.general_continue_button), ignoreCase = true).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun measureButtonLeadsThroughRegistrationToWifiSetup() {
        val main = Home.start()
        compose.onNodeWithContentDescription("measurement").performClick()
        compose.onNodeWithText(app.getString(R.string.device_registration_intro_one)).assertExists()
        next()
        // The location options are rows of pictures without words, in the order of RegisterDeviceNumberLocation:
        // the second is the number on the bottom gray base, which has 4 digits.
        val options = compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription))
        // hasText with an empty substring matches every node that has any text, so negating it
        // keeps only nodes without text. Together with no role and no content description, this
        // leaves the picture rows, indexed by the enum's ordinal.
        options[RegisterDeviceNumberLocation.BottomGrayBase.ordinal].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        next()
        // 1000 plus the remainder modulo 9000 gives four digits; for example nanoTime 12345 gives
        // 12345 % 9000 = 3345, and 4345, so the number changes from run to run.
        val number = (1000 + System.nanoTime() % 9000).toString()
        compose.onNode(hasSetTextAction()).performTextInput(number)
        next()
        next()
        TestUser.waitFor { app.userPreferences.didRegisterDeviceNumber }
        // The success card's button goes on to Wi-Fi setup.
        next()
        // The Wi-Fi setup may be started for a result or plainly, so both of the shadow's
        // started-activity queues are checked.
        val started = shadowOf(main).nextStartedActivityForResult?.intent ?: shadowOf(main).nextStartedActivity
        assertEquals(SetupWifiActivity::class.java.name, started.component?.className)
        // Clearing the local number before getCommonInfo makes the check below show that the
        // backend stored it.
        app.userPreferences.deviceNumber = null
        TestUser.await { app.userRepository.getCommonInfo() }
        assertEquals(number, app.userPreferences.deviceNumber)
    }
}
