/*
 * Checks that a signed-in user's step settings and daily step counts reach the backend through the
 * application's step settings and steps history repositories. Settings are sent, updated and read
 * back. Three counter readings on three consecutive dates then become unsynced days and are sent.
 * The stored history holds only the two past days.
 */
package com.welvovia.claire.data

import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.data.steps.StepSettings
import com.welvovia.claire.testing.TestUser
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Step tracking: its settings and the counter's daily steps through the app's step repositories. */
@RunWith(RobolectricTestRunner::class)
class StepsTrackingTest {
    private val app get() = ClaireApplication.getInstance()

    @Test
    fun settingsAndCountedDaysAreStoredAtTheBackend() {
        TestUser.signedIn()
        val settings = app.stepSettingsRepository
        val history = app.stepsHistoryRepository
        val today = LocalDate.now()
        TestUser.await {
            assertTrue(settings.sendSettings(StepSettings(true, 8000)) is GenericResult.Success)
            // The read-back below comes after updateSettings(null), so it checks the settings as
            // held after that update.
            settings.updateSettings(null)
            assertEquals(StepSettings(true, 8000), (settings.getSettings() as GenericResult.Success).value)
            assertTrue(settings.isTrackingEnabled() && settings.stepGoal == 8000)

            // the counter's running total becomes steps per day; a counter that went back (reboot) counts anew
            history.onNewStepCounterValueReceived(1200, today.minusDays(2))
            // 300 is lower than the previous 1200, which is the case where the counter starts a
            // new count.
            history.onNewStepCounterValueReceived(300, today.minusDays(1))
            // Two days ago, yesterday and today each got one reading, so the returned state
            // reports 3 unsynced days.
            assertEquals(3, history.onNewStepCounterValueReceived(400, today).unsyncedDays)
            assertTrue(history.shouldSendStepCounts())
            history.sendHistoricStepsCount()
            assertFalse(history.shouldSendStepCounts()) // today's count stays until tomorrow
            val stored = (history.getHistory(today.minusDays(2), today) as GenericResult.Success).value
            // getHistory covers today too, yet the map must hold only 1200 and 300 for the two
            // past days, with no entry for today's 400.
            assertEquals(mapOf(today.minusDays(2) to 1200, today.minusDays(1) to 300), stored.associate { it.date to it.numberOfSteps })
        }
    }
}
