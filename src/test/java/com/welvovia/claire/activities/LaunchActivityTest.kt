/*
 * Checks under Robolectric that LaunchActivity, for a new user, starts OnboardingActivity. It then
 * sets that activity up from the captured intent and prints the fragments it holds.
 */
package com.welvovia.claire.activities

import android.os.Looper
import com.welvovia.claire.testing.StandIns
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Test
    fun aNewUserIsSentToOnboarding() {
        StandIns.backend
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Drains the main looper, so any startActivity call posted by LaunchActivity has happened
        // before the next started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Prints instead of asserting, so this part passes whatever fragments onboarding shows.
        println("onboarding shows: " + onboarding.supportFragmentManager.fragments)
    }
}
