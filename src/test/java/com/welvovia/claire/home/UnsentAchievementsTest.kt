/*
 * Checks that an achievement marked seen while the shadowed ConnectivityManager reports no network
 * is queued and sent later. The test earns one by measuring, marks it seen offline, then restores
 * Wi-Fi and launches LaunchActivity. It polls until the repository's pending flag clears and the
 * achievement reads as shown.
 */
package com.welvovia.claire.home

import com.welvovia.claire.testing.Home
import android.content.Context
import android.net.ConnectivityManager
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An achievement marked as seen while offline is kept and sent when the app next comes to the foreground. */
@RunWith(RobolectricTestRunner::class)
class UnsentAchievementsTest {
    private val app = ClaireApplication.getInstance()

    @Test
    fun achievementSeenOfflineIsSentOnResume() {
        TestUser.signedIn()
        Home.measure()
        // A first measurement leaves at least one achievement with a date; first throws if none
        // has one.
        val earned = TestUser.await { app.achievementRepository.getAchievements() }.first { it.achievementDate != null }
        assertFalse(earned.isShown)

        // With a null active network the save below does not reach the backend, which the
        // shouldSendAchievements assert confirms.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        TestUser.await { app.achievementRepository.saveAchievements(listOf(earned.id)) }
        assertTrue(app.achievementRepository.shouldSendAchievements())

        TestNetwork.connectWifi(app)
        // setup brings LaunchActivity to resumed, which is the foreground step that sends the
        // queued achievement.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        TestUser.waitFor { !app.achievementRepository.shouldSendAchievements() }
        assertTrue(TestUser.await { app.achievementRepository.getAchievements() }.first { it.id == earned.id }.isShown)
    }
}
