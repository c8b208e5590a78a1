/*
 * Walks the sleep screen through its duration checks. It sets bedtime and wake-up on the pickers,
 * calls onVerifySleepDuration, and finally reads the stored night back from sleepRepository. The
 * bedtime hour is derived from the preset wake-up hour, so the test holds whatever that preset is.
 */
package com.welvovia.claire.tracking

import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel
import com.welvovia.claire.feature.tracking.sleep.models.SleepTrackingType
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost
import com.welvovia.claire.testing.TrackingHost.model
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sleep with its quality is stored for the night; the duration rules refuse, confirm or pass it. */
@RunWith(RobolectricTestRunner::class)
class SleepTrackingTest {
    @Test
    fun sleepDurationRulesThenSavedAndReadBack() {
        val vm = TrackingHost.open(R.id.sleepTrackingFragment).model<SleepTrackingViewModel>()
        vm.onVerifySleepDuration() // the preset duration passes, but a quality is missing
        assertTrue(vm.viewState.value.shouldPresentDialogForMissingSleepQuality)
        vm.onSleepQualitySelected(3)

        val wake = vm.viewState.value.wakeUpTime.hour
        // Both minutes are zeroed so the duration is in whole hours; with the bedtime hour equal
        // to the wake-up hour it is zero.
        vm.onPickerItemMinuteSelected(SleepTrackingType.WAKEUP, 0)
        vm.onPickerItemMinuteSelected(SleepTrackingType.SLEEP, 0)
        vm.onPickerItemHourSelected(SleepTrackingType.SLEEP, wake) // 0 h: refused
        vm.onVerifySleepDuration()
        assertEquals(ErrorMessage.GenericMessageById(R.string.sleep_invalid_hours_low), vm.errorMessage.value)

        // (wake + 22) % 24 is two hours before waking, wrapping past midnight: wake 7 gives 5, and
        // wake 1 gives 23.
        vm.onPickerItemHourSelected(SleepTrackingType.SLEEP, (wake + 22) % 24) // 2 h: asks first
        vm.onVerifySleepDuration()
        assertNotNull(vm.viewState.value.dialogConfirmationForSleepDuration)
        assertFalse(vm.isFinished.value)
        // Confirming the dialog with true is what lets this save go ahead.
        vm.onDismissDialogConfirmationForSleepDuration(true)
        TestUser.waitFor { vm.isFinished.value }

        val app = ClaireApplication.getInstance()
        val today = LocalDate.now()
        // The night is looked up from yesterday to today, since it may start the day before;
        // single requires exactly one stored night.
        val stored = TestUser.await { app.sleepRepository.getSleepHistory(today.minusDays(1), today) }.single().sleepInfo!!
        assertEquals(Duration.ofHours(2), Duration.between(stored.startDate, stored.endDate))
        assertTrue(app.sleepRepository.unsyncedDays.isEmpty())
    }
}
