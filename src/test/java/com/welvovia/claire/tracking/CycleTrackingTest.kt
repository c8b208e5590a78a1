/*
 * Drives the two cycle tracking screens through their view models on Robolectric and checks what
 * the repositories give back afterwards. Each test opens its screen with TrackingHost.open, checks
 * that the Compose title text is shown, feeds choices to the view model and saves. It then waits
 * on isFinished before reading anything back. The flow test reads today's month from
 * ovulationRepository. The Daysy test instead opens the screen a second time with signIn = false
 * and checks the state loaded into that new view model.
 */
package com.welvovia.claire.tracking

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.data.daysy.DaysyLed
import com.welvovia.claire.data.ovulation.FlowIntensity
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost
import com.welvovia.claire.testing.TrackingHost.model
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Flow intensity and Daysy LED: saved for the day at the backend and read back. */
@RunWith(RobolectricTestRunner::class)
class CycleTrackingTest {
    private val app get() = ClaireApplication.getInstance()

    /**
     * An empty rule launches no activity of its own, so the nodes it queries are those of whatever
     * screen TrackingHost.open puts up.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun flowIntensityIsSavedAndTheQueueEmptied() {
        val vm = TrackingHost.open(R.id.flowIntensityFragment3).model<FlowIntensityViewModel>()
        compose.onNodeWithText(app.getString(R.string.flow_intensity_title).uppercase()).assertIsDisplayed() // its title bar
        vm.onFlowIntensitySelected(99) // unknown code: kept as it was
        // The assertion also pins the screen's starting value: 99 must leave it at NO_BLEEDING.
        assertEquals(FlowIntensity.NO_BLEEDING, vm.viewState.value.flowIntensity)
        // The view model takes the numeric code, as the 99 above shows, so the enum is passed as
        // its numValue.
        vm.onFlowIntensitySelected(FlowIntensity.MEDIUM.numValue)
        vm.onSaveTracking()
        TestUser.waitFor { vm.isFinished.value }
        val today = LocalDate.now()
        val stored = TestUser.await { app.ovulationRepository.getFlowIntensities(today.year, today.monthValue) }
        // getFlowIntensities returns the whole month of today, and single fails the test unless
        // exactly one entry in it is dated today.
        assertEquals(FlowIntensity.MEDIUM, stored.single { it.date == today }.bleedingType)
        // False here means the save left no flow intensity waiting to be sent.
        assertFalse(app.ovulationRepository.shouldSendFlowIntensities())
    }

    @Test
    fun daysyLedIsSavedOnlyForAValidCombination() {
        val vm = TrackingHost.open(R.id.daysyTrackingFragment).model<DaysyTrackingViewModel>()
        compose.onNodeWithText(app.getString(R.string.daysy_title).uppercase()).assertIsDisplayed() // its title bar
        vm.setDaysyState(DaysyLed.RED)
        // RED then GREEN must leave saving disabled. The test expects a second GREEN to undo the
        // first, which leaves red alone, and that is what the reopened screen must show.
        vm.setDaysyState(DaysyLed.GREEN)
        assertFalse(vm.viewState.value.isSaveButtonEnabled)
        vm.setDaysyState(DaysyLed.GREEN)
        assertTrue(vm.viewState.value.isSaveButtonEnabled)
        vm.onSave()
        TestUser.waitFor { vm.isFinished.value }
        val again = TrackingHost.open(R.id.daysyTrackingFragment, signIn = false).model<DaysyTrackingViewModel>()
        TestUser.waitFor { again.viewState.value.isRedLedSelected }
        assertFalse(again.viewState.value.isGreenLedSelected)
    }
}
