package com.welvovia.claire.onboarding

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.onboarding.registration.PushRegistrationFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegistrationJobsTest {

    private fun onboarding(flag: String): OnboardingActivity {
        val intent = OnboardingActivity.newIntent(ClaireApplication.getInstance()).putExtra(flag, true)
        return Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
    }

    private fun OnboardingActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.first()

    @Test
    fun a9_decliningLocationGoesOnToPush() {
        TestUser.signedIn()
        val app = ClaireApplication.getInstance()
        app.userPreferences.userCompletedRegisterForGpsTracking = false
        app.pushPreferences.userCompletedRegisterForPush = false
        val activity = onboarding(OnboardingActivity.PARAM_SHOULD_COMPLETE_GPS_REGISTRATION)
        activity.current().requireView().findViewById<View>(R.id.declineButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.userPreferences.userCompletedRegisterForGpsTracking)
        assertTrue(activity.current() is PushRegistrationFragment)
    }
}
