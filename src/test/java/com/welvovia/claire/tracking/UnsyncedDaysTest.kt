package com.welvovia.claire.tracking

import android.content.Context
import android.net.ConnectivityManager
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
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
    @Test
    fun offlineEntryIsQueuedOnlyInTheMeasurementFlowAndResentOnResume() {
        val app = ClaireApplication.getInstance()
        val vm = TrackingHost.open(R.id.sleepTrackingFragment).model<SleepTrackingViewModel>()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        vm.onSleepQualitySelected(2)
        vm.onVerifySleepDuration()
        TestUser.waitFor { !vm.viewState.value.isSaving } // the screen shows the error and clears it
        assertFalse(vm.isFinished.value)
        assertTrue(app.sleepRepository.unsyncedDays.isEmpty())

        vm.setIsInMeasurementFlow(true)
        vm.onVerifySleepDuration()
        TestUser.waitFor { vm.isFinished.value }
        assertEquals(1, app.sleepRepository.unsyncedDays.size)

        TestNetwork.connectWifi(app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestUser.waitFor { app.sleepRepository.unsyncedDays.isEmpty() }
        val today = LocalDate.now()
        assertEquals(1, TestUser.await { app.sleepRepository.getSleepHistory(today.minusDays(1), today) }.size)
    }
}
