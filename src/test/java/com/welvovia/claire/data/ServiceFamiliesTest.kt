/*
 * Creates an account through the application's own user repository, signs it in through the
 * authenticator, and reads common info, the app version, interstitials and achievements from their
 * repositories. The test first touches the backend, connects Wi-Fi and starts an activity, then
 * runs the suspend check inside TestUser.await.
 */
package com.welvovia.claire.data

import com.welvovia.claire.testing.TestUser
import android.app.Activity
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's repositories (as ClaireApplication has them injected) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ServiceFamiliesTest {
    private val app = ClaireApplication.getInstance()

    @Test
    fun versionAchievementsAndInterstitialsOfASignedInUser() {
        // The value is discarded; only the access to StandIns.backend matters, and it comes before
        // the network and activity are set up.
        StandIns.backend
        TestNetwork.connectWifi(app)
        Robolectric.buildActivity(Activity::class.java).setup()
        TestUser.await { check() }
    }

    private suspend fun check() {
        app.userRepository.createAccount("families@example.org", "Secret-123", "Bo", "Ek", Country.GERMANY)
        app.authenticator.signIn("families@example.org", "Secret-123")

        app.userRepository.getCommonInfo()
        assertTrue(app.utilRepository.getVersion().version.isNotEmpty())
        val interstitials = app.interstitialRepository.getInterstitials()
        // Passing the list as the message prints its contents when the count is not 2.
        assertEquals(interstitials.toString(), 2, interstitials.size)
        val achievements = app.achievementRepository.getAchievements()
        assertTrue(achievements.toString(), achievements.isNotEmpty())
    }
}
