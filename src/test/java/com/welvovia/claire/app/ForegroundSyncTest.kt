package com.welvovia.claire.app

import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.data.location.GpsLocation
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestUser
import java.net.URL
import java.time.LocalDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The background sync when the app comes to the foreground. */
@RunWith(RobolectricTestRunner::class)
class ForegroundSyncTest {
    private val app get() = ClaireApplication.getInstance()

    @Test
    fun anUnsentLocationReachesTheBackendWhenTheAppComesToTheForeground() {
        TestUser.signedIn()
        // The latitude 48.137 is the text searched for in the backend's answer.
        app.locationRepository.storeGpsLocation(GpsLocation(LocalDateTime.now(), 48.137, 11.575))
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // Built from the participant id the app holds, which TestUser.signedIn must have set
        // first.
        val locations = URL(StandIns.backend.url() + "stub/participants/${app.userPreferences.participantId}/locations")
        TestUser.waitFor { locations.readText().contains("48.137") }
        // Runs after the upload is seen and covers the local flag being cleared.
        TestUser.waitFor { !app.locationRepository.shouldSendGpsLocations() }
    }
}
