package com.welvovia.claire.home

import android.content.Context
import android.net.ConnectivityManager
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.data.interstitials.InterstitialAnswer
import com.welvovia.claire.data.interstitials.InterstitialEvent
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A survey answer and a dismissed card, given while offline, reach the backend when the app next comes to the foreground. */
@RunWith(RobolectricTestRunner::class)
class InterstitialSendingTest {
    private val app = ClaireApplication.getInstance()
    private val repository get() = app.interstitialRepository

    @Test
    fun answersAndEventsQueuedOfflineAreSentOnResume() {
        TestUser.signedIn()
        assertEquals(listOf(1L, 2L), TestUser.await { repository.getInterstitials() }.map { it.id })

        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        TestUser.await {
            repository.sendAnswer(2L, InterstitialAnswer(mutableSetOf(21L, 23L), emptySet()))
            repository.sendEvent(1L, InterstitialEvent.Type.DISCARD_CARD)
        }
        assertTrue(repository.shouldSendAnswers && repository.shouldSendEvents)
        // Until they are sent, the answered survey and the dismissed card stay hidden.
        assertEquals(emptyList<Long>(), TestUser.await { runCatching { repository.getInterstitials() }.getOrDefault(emptyList()) }.map { it.id })

        TestNetwork.connectWifi(app)
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        TestUser.waitFor { !repository.shouldSendAnswers && !repository.shouldSendEvents }
        // The backend now holds both: it offers the card no more, and the survey, whose other two questions are open, has the answer.
        assertEquals(listOf(2L), TestUser.await { repository.getInterstitials() }.map { it.id })
        val held = URL(StandIns.backend.url() + "stub/participants/${app.userPreferences.participantId}/interstitials").readText()
        assertTrue(held, held.contains("\"buttons\":[21,23]"))
    }
}
