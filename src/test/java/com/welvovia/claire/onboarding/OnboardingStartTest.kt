/*
 * Opens OnboardingActivity with one start extra at a time and checks which fragment its navigation
 * graph shows first. One further case lets LaunchActivity itself choose the push extra. Each case
 * builds a fresh activity through shown(), which prepares the backend and wifi, sets up the
 * activity and idles the main looper before reading the top fragment of the nav host.
 */
package com.welvovia.claire.onboarding

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.onboarding.ProvideAccountFragment
import com.welvovia.claire.ui.onboarding.VerifyAccountFragment
import com.welvovia.claire.ui.onboarding.registration.GpsRegistrationFragment
import com.welvovia.claire.ui.onboarding.registration.PushRegistrationFragment
import com.welvovia.claire.ui.onboarding.registration.StepTrackingGoalRegistrationFragment
import com.welvovia.claire.ui.onboarding.registration.StepTrackingRegistrationFragment
import com.welvovia.claire.ui.onboarding.signin.SignInFragment
import com.welvovia.claire.ui.onboarding.signup.SignUpGuestUserInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each onboarding entry of LaunchActivity / MainActivity opens OnboardingActivity on its own screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingStartTest {

    /**
     * With extra null, nothing is added, so the plain newIntent start is checked. A String value
     * is put as a string extra. Any other value puts extra as boolean true when extra is not null.
     */
    private fun shown(extra: String?, value: Any = true): Fragment {
        StandIns.backend
        TestNetwork.connectWifi(ClaireApplication.getInstance())
        val intent = OnboardingActivity.newIntent(ClaireApplication.getInstance())
        when (value) { is String -> intent.putExtra(extra, value); else -> if (extra != null) intent.putExtra(extra, true) }
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        // Idling lets the activity navigate to the start destination chosen from the extras before
        // the fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.first()
    }

    @Test
    fun newUserSeesProvideAccount() {
        assertTrue(shown(null) is ProvideAccountFragment)
    }

    @Test
    fun accountManagerLoginOpensSignIn() {
        assertTrue(shown(OnboardingActivity.PARAM_ACCOUNT_EMAIL, "a@example.org") is SignInFragment)
    }

    @Test
    fun unconfirmedEmailOpensVerifyAccount() {
        assertTrue(shown(OnboardingActivity.PARAM_SHOULD_COMPLETE_ACCOUNT_VERIFICATION) is VerifyAccountFragment)
    }

    @Test
    fun guestUserOnboarding() {
        assertTrue(shown(OnboardingActivity.PARAM_ONBOARDING_FOR_GUEST_USER) is SignUpGuestUserInfoFragment)
    }

    @Test
    fun registrationsOpenTheirScreens() {
        // Each shown() call builds a new activity whose intent carries only its own flag, so the
        // four screens are checked one after another in a single test.
        assertTrue(shown(OnboardingActivity.PARAM_SHOULD_COMPLETE_GPS_REGISTRATION) is GpsRegistrationFragment)
        assertTrue(shown(OnboardingActivity.PARAM_SHOULD_COMPLETE_STEP_TRACKING) is StepTrackingRegistrationFragment)
        assertTrue(shown(OnboardingActivity.PARAM_SHOULD_SET_STEP_TRACKING_GOAL) is StepTrackingGoalRegistrationFragment)
        assertTrue(shown(OnboardingActivity.PARAM_SHOULD_COMPLETE_PUSH) is PushRegistrationFragment)
    }

    @Test
    fun pendingPushSendsSignedInUserToPushRegistration() {
        TestUser.signedIn()
        // With the account signed in and only this preference cleared, LaunchActivity is expected
        // to open OnboardingActivity with PARAM_SHOULD_COMPLETE_PUSH set to true, rather than
        // opening main.
        ClaireApplication.getInstance().pushPreferences.userCompletedRegisterForPush = false
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra(OnboardingActivity.PARAM_SHOULD_COMPLETE_PUSH, false))
    }
}
