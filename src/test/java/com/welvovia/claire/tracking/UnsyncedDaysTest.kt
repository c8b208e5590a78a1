/*
 * Checks what becomes of sleep and mood entries saved while the device has no connection.
 * goOffline strips the active network's capabilities through Robolectric's ConnectivityManager
 * shadow, and each test then saves through the view model. Outside the measurement flow a failed
 * sleep save keeps the screen open and queues nothing. With setIsInMeasurementFlow(true) the save
 * finishes and the entry lands in unsyncedDays. After TestNetwork.connectWifi and a MainActivity
 * set up by Robolectric, the queue must drain into the sleep history.
 */
package com.welvovia.claire.tracking

import android.content.Context
import android.net.ConnectivityManager
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.data.mood.MoodQuality
import com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost
import com.welvovia.claire.testing.TrackingHost.model
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** An entry that could not be sent: dropped with an error on the home screen, kept in the measurement flow
 *  and sent when the app next comes to the foreground (ClaireApplication's background tasks). */
@RunWith(RobolectricTestRunner::class)
class UnsyncedDaysTest {
    /** The active network loses its capabilities, so the app sees no connection. */
    private fun goOffline(app: ClaireApplication) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network stays, but its capabilities are replaced with an empty
        // NetworkCapabilities.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    @Test
    fun offlineEntryIsQueuedOnlyInTheMeasurementFlowAndResentOnResume() {
        val app = ClaireApplication.getInstance()
        val vm = TrackingHost.open(R.id.sleepTrackingFragment).model<SleepTrackingViewModel>()
        goOffline(app)

        vm.onSleepQualitySelected(2)
        vm.onVerifySleepDuration()
        TestUser.waitFor { !vm.viewState.value.isSaving } // the screen shows the error and clears it
        assertFalse(vm.isFinished.value)
        assertTrue(app.sleepRepository.unsyncedDays.isEmpty())

        // The same view model, now in the measurement flow, verifies again; this time it must
        // finish and queue exactly one day.
        vm.setIsInMeasurementFlow(true)
        vm.onVerifySleepDuration()
        TestUser.waitFor { vm.isFinished.value }
        assertEquals(1, app.sleepRepository.unsyncedDays.size)

        TestNetwork.connectWifi(app)
        // setup() takes the activity through create, start and resume, which the test relies on to
        // bring the app to the foreground and start the resend.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestUser.waitFor { app.sleepRepository.unsyncedDays.isEmpty() }
        val today = LocalDate.now()
        assertEquals(1, TestUser.await { app.sleepRepository.getSleepHistory(today.minusDays(1), today) }.size)
    }

    @Test
    fun aFailedResaveKeepsTheDaysQueuedEntry() {
        val app = ClaireApplication.getInstance()
        val vm = TrackingHost.open(R.id.sleepTrackingFragment).model<SleepTrackingViewModel>()
        goOffline(app)
        vm.setIsInMeasurementFlow(true)
        vm.onSleepQualitySelected(2)
        vm.onVerifySleepDuration()
        TestUser.waitFor { vm.isFinished.value }
        assertEquals(1, app.sleepRepository.unsyncedDays.size)

        // the same night again from the home screen, still offline: the send fails and is shown
        val again = TrackingHost.open(R.id.sleepTrackingFragment, signIn = false).model<SleepTrackingViewModel>()
        // Waits for the reopened screen to load before changing the quality.
        TestUser.waitFor { !again.viewState.value.isLoading }
        again.onSleepQualitySelected(3)
        again.onVerifySleepDuration()
        TestUser.waitFor { !again.viewState.value.isSaving }
        assertFalse(again.isFinished.value)
        // The queue still holds the first save's quality 2: the failed resave with 3 neither
        // replaced it nor added a second entry, which single would reject.
        assertEquals(2, app.sleepRepository.unsyncedDays.single().sleepInfo!!.quality!!.value)
    }

    @Test
    fun moodSavedOfflineInTheMeasurementFlowIsQueued() {
        val app = ClaireApplication.getInstance()
        val vm = TrackingHost.open(R.id.moodTrackingFragment).model<MoodTrackingViewModel>()
        goOffline(app)
        vm.setIsInMeasurementFlow(true)
        vm.onMoodQualitySelected(MoodQuality.OKAY.value)
        TestUser.noThreadDies {
            vm.onSaveTracking()
            TestUser.waitFor { vm.isFinished.value }
        }
        assertEquals(MoodQuality.OKAY, app.moodRepository.unsyncedDays.single().moodInfo!!.quality)
    }
}
