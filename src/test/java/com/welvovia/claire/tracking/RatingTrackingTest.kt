/*
 * Runs three rating screens (mood, allergy and dermatitis) through their view models. It checks
 * when saving is refused or enabled and what is read back afterwards. Each test sets answers,
 * saves and waits on isFinished. Then it either fetches today's history from the repository and
 * casts the GenericResult to Success, or reopens the screen with signIn = false and waits for the
 * saved answer to reach the new view model.
 */
package com.welvovia.claire.tracking

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.data.allergy.AllergySeverity
import com.welvovia.claire.data.dermatitis.DermatitisState
import com.welvovia.claire.data.mood.MoodQuality
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel
import com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost
import com.welvovia.claire.testing.TrackingHost.model
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A day rated on the home screen is stored at the backend and shown again. */
@RunWith(RobolectricTestRunner::class)
class RatingTrackingTest {
    private val app get() = ClaireApplication.getInstance()

    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun moodIsSavedAndAnEmptyMoodIsRefused() {
        val vm = TrackingHost.open(R.id.moodTrackingFragment).model<MoodTrackingViewModel>()
        compose.onNodeWithText(app.getString(R.string.mood_title).uppercase()).assertIsDisplayed() // its title bar
        // A save with no mood chosen must set an error and queue nothing in unsyncedDays.
        vm.onSaveTracking()
        assertNotNull(vm.errorMessage.value)
        assertTrue(app.moodRepository.unsyncedDays.isEmpty())
        vm.onMoodQualitySelected(MoodQuality.OKAY.value)
        vm.setIsSick(true)
        vm.onSaveTracking()
        TestUser.waitFor { vm.isFinished.value }
        // The cast fails the test unless the result is Success, and the !! below also require a
        // value and its moodInfo.
        val stored = TestUser.await { app.moodRepository.getMoodHistory(LocalDate.now()) } as GenericResult.Success
        assertEquals(MoodQuality.OKAY, stored.value!!.moodInfo!!.quality)
        // Still empty after a successful save, so nothing was left queued to send later.
        assertTrue(app.moodRepository.unsyncedDays.isEmpty())
    }

    @Test
    fun allergyIsSavedButPerfectAloneOnlySkips() {
        val vm = TrackingHost.open(R.id.allergyTrackingFragment).model<AllergyTrackingViewModel>()
        // PERFECT alone keeps Save disabled and only allows skipping. The test then picks NOT_WELL
        // and an itch answer, and those must be enough for the save to finish.
        vm.onAllergySeveritySelected(AllergySeverity.PERFECT.value)
        assertFalse(vm.viewState.value.isSaveButtonEnabled)
        assertTrue(vm.viewState.value.canSkipAllergyHistory)
        vm.onAllergySeveritySelected(AllergySeverity.NOT_WELL.value)
        vm.onAllergyItchSelected(1)
        vm.onSaveTracking()
        TestUser.waitFor { vm.isFinished.value }
        val stored = TestUser.await { app.allergyRepository.getAllergyHistory(LocalDate.now()) } as GenericResult.Success
        assertEquals(AllergySeverity.NOT_WELL, stored.value!!.allergyInfo!!.severity)
    }

    @Test
    fun dermatitisNeedsAllThreeAnswersAndIsShownAgain() {
        val vm = TrackingHost.open(R.id.dermatitisTrackingFragment).model<DermatitisTrackingViewModel>()
        compose.onNodeWithText(app.getString(R.string.dermatitis_title).uppercase()).assertIsDisplayed() // its title bar
        vm.onDermatitisStateSelected(DermatitisState.MILD.value)
        vm.onDermatitisItchSelected(1)
        // Two of the three answers keep Save disabled, and the forecast, the third, enables it.
        assertFalse(vm.viewState.value.isSaveButtonEnabled)
        vm.onDermatitisForecastSelected(2)
        assertTrue(vm.viewState.value.isSaveButtonEnabled)
        vm.onSaveTracking()
        TestUser.waitFor { vm.isFinished.value }
        // A fresh view model for the same screen must load the saved MILD state.
        val again = TrackingHost.open(R.id.dermatitisTrackingFragment, signIn = false).model<DermatitisTrackingViewModel>()
        TestUser.waitFor { again.viewState.value.dermatitisState == DermatitisState.MILD }
    }
}
