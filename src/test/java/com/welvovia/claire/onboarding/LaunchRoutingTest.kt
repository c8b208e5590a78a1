/*
 * Checks that LaunchActivity, with an account already signed in through TestUser, asks to start
 * MainActivity.
 */
package com.welvovia.claire.onboarding

import android.os.Looper
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.testing.TestUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchRoutingTest {

    @Test
    fun aSignedInParticipantIsSentToMain() {
        TestUser.signedIn()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Idling lets routing work posted to the main looper run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(launch).nextStartedActivity.component?.className)
    }
}
