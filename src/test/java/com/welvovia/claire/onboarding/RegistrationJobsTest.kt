/*
 * Robolectric tests for the registration screens that follow sign-up: location, step tracking with
 * its goal, and push. Each test signs in through TestUser, clears the preferences its flow checks
 * so the screens are due again, opens OnboardingActivity with one start flag and clicks views by
 * id. Results are checked in the app's preferences, in the step settings read back through the
 * repository, and in the next fragment or started activity. The Compose step on the final screen
 * goes through the empty compose rule, which finds the content of the running activity.
 */
package com.welvovia.claire.onboarding

import android.Manifest
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.onboarding.registration.PushRegistrationFragment
import com.welvovia.claire.ui.onboarding.registration.StepTrackingGoalRegistrationFragment
import com.welvovia.claire.ui.onboarding.signup.SignUpFinalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class RegistrationJobsTest {

    /**
     * A getter, so each use asks ClaireApplication for the current instance instead of holding one
     * from construction.
     */
    private val app get() = ClaireApplication.getInstance()

    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Only the given flag is put on the intent from newIntent, always as true.
     */
    private fun onboarding(flag: String): OnboardingActivity {
        val intent = OnboardingActivity.newIntent(app).putExtra(flag, true)
        return Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
    }

    private val OnboardingActivity.host get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun OnboardingActivity.current(): Fragment = host.childFragmentManager.fragments.first()

    /**
     * Clicks the view directly with performClick, without touch dispatch, then idles the main
     * looper so listeners and navigation run.
     */
    private fun OnboardingActivity.click(id: Int) {
        current().requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the step settings back through the repository. Any result other than
     * GenericResult.Success fails the test with a cast exception; otherwise its value is returned.
     */
    private fun stepSettingsOnBackend() =
        (TestUser.await { app.stepSettingsRepository.getSettings() } as GenericResult.Success).value

    @Test
    fun decliningLocationGoesOnToPush() {
        TestUser.signedIn()
        // Clearing both flags makes location the pending step and push the one after it, so
        // declining is expected to move on to push.
        app.userPreferences.userCompletedRegisterForGpsTracking = false
        app.pushPreferences.userCompletedRegisterForPush = false
        val activity = onboarding(OnboardingActivity.PARAM_SHOULD_COMPLETE_GPS_REGISTRATION)
        activity.click(R.id.declineButton)
        assertTrue(app.userPreferences.userCompletedRegisterForGpsTracking)
        assertTrue(activity.current() is PushRegistrationFragment)
    }

    @Test
    fun acceptingStepTrackingAndAGoalStoresBothOnTheBackend() {
        TestUser.signedIn()
        app.userPreferences.userCompletedRegisterForStepTracking = false
        app.userPreferences.userCompletedStepTrackingGoal = false
        app.pushPreferences.userCompletedRegisterForPush = false
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val activity = onboarding(OnboardingActivity.PARAM_SHOULD_COMPLETE_STEP_TRACKING)
        activity.click(R.id.acceptButton)
        // Acceptance involves the backend, so the test polls for the goal screen before checking
        // both preferences and the backend's isEnabled.
        TestUser.waitFor { activity.current() is StepTrackingGoalRegistrationFragment }
        assertTrue(app.userPreferences.isRegisteredForStepTracking && app.userPreferences.userCompletedRegisterForStepTracking)
        assertTrue(stepSettingsOnBackend().isEnabled)

        activity.current().requireView().findViewById<NumberPicker>(R.id.goalNumberPicker).value = 16 // 8000 steps
        activity.click(R.id.continueButton)
        TestUser.waitFor { activity.current() is PushRegistrationFragment }
        assertTrue(app.userPreferences.userCompletedStepTrackingGoal)
        assertEquals(8000, stepSettingsOnBackend().stepsGoal)
    }

    @Test
    fun decliningSkipsTheGoalAndAZeroGoalIsConfirmedFirst() {
        TestUser.signedIn()
        app.userPreferences.userCompletedRegisterForStepTracking = false
        app.userPreferences.userCompletedStepTrackingGoal = false
        app.pushPreferences.userCompletedRegisterForPush = false
        val steps = onboarding(OnboardingActivity.PARAM_SHOULD_COMPLETE_STEP_TRACKING)
        // No permission is granted here. Declining skips the goal screen and goes straight to
        // push, with tracking off both locally and on the backend.
        steps.click(R.id.declineButton)
        TestUser.waitFor { steps.current() is PushRegistrationFragment }
        assertFalse(app.userPreferences.isRegisteredForStepTracking)
        assertFalse(stepSettingsOnBackend().isEnabled)

        // A second activity, opened with the goal flag alone, reaches the goal screen that the
        // decline skipped.
        val goal = onboarding(OnboardingActivity.PARAM_SHOULD_SET_STEP_TRACKING_GOAL)
        goal.current().requireView().findViewById<NumberPicker>(R.id.goalNumberPicker).value = 0
        // A zero goal is not saved at once: the completion flag stays false until the positive
        // button of the newest AlertDialog is clicked.
        goal.click(R.id.continueButton)
        assertFalse(app.userPreferences.userCompletedStepTrackingGoal)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After confirmation the flow moves on to push, and the backend holds a goal of 0.
        TestUser.waitFor { goal.current() is PushRegistrationFragment }
        assertEquals(0, stepSettingsOnBackend().stepsGoal)
    }

    @Test
    fun allowingPushSendsThePushIdAndTheFinalScreenOpensMain() {
        TestUser.signedIn()
        app.pushPreferences.userCompletedRegisterForPush = false
        // A push token is stored before the screen opens, so registering has an id to send.
        app.pushPreferences.pushToken = "fcm-token-a12"
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // the sign-up's last question opens push registration with isFromSignUp (SignUpFragmentDirections)
        val activity = onboarding(OnboardingActivity.PARAM_SHOULD_COMPLETE_PUSH)
        // Navigates to a push registration screen with isFromSignUp true. The test then expects
        // that registering on it leads to SignUpFinalFragment.
        activity.host.navController.navigate(R.id.pushRegistrationFragment, bundleOf("isFromSignUp" to true))
        shadowOf(Looper.getMainLooper()).idle()
        activity.click(R.id.registerForPushButton)
        // set only once the backend accepted setPushId
        TestUser.waitFor { app.pushPreferences.isPushServerRegistrationComplete }
        assertTrue(app.pushPreferences.userCompletedRegisterForPush && app.pushPreferences.isRegisteredForPush)
        assertTrue(activity.current() is SignUpFinalFragment)

        // The final screen is Compose content, and its continue text is matched ignoring case. The
        // click must start MainActivity, which is read from the activity's shadow after idling.
        compose.onNodeWithText(app.getString(R.string.general_continue_button), ignoreCase = true).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun decliningPushSendsNoIdAndOpensMain() {
        TestUser.signedIn()
        app.pushPreferences.userCompletedRegisterForPush = false
        app.pushPreferences.pushToken = "fcm-token-a12"
        val activity = onboarding(OnboardingActivity.PARAM_SHOULD_COMPLETE_PUSH)
        // The assertions follow the click and idle with no polling: the completion flag is set, no
        // registration state is recorded, and MainActivity has already been started.
        activity.click(R.id.doNotRegisterForPushButton)
        assertTrue(app.pushPreferences.userCompletedRegisterForPush)
        assertFalse(app.pushPreferences.isRegisteredForPush || app.pushPreferences.isPushServerRegistrationComplete)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
