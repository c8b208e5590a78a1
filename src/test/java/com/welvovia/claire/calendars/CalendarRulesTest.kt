package com.welvovia.claire.calendars

import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.calendars.CalendarTabs.Companion.enabledDays
import com.welvovia.claire.calendars.CalendarTabs.Companion.months
import com.welvovia.claire.calendars.CalendarTabs.Companion.shows
import com.welvovia.claire.data.mood.MoodHistory
import com.welvovia.claire.data.mood.MoodInfo
import com.welvovia.claire.data.mood.MoodQuality
import com.welvovia.claire.data.steps.StepSettings
import com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost.model
import com.welvovia.claire.ui.moodtracking.MoodTrackingFragment
import java.time.LocalDate
import java.time.YearMonth
import com.welvovia.claire.ui.calendars.AllergyCalendarListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules every calendar tab rests on: months and days open from the registration to yesterday; tabs per enabled tracking. */
@RunWith(RobolectricTestRunner::class)
class CalendarRulesTest {
    private val app get() = ClaireApplication.getInstance()

    /** Registered in the middle of last month: the list reaches back to that month and no further, each month marks only its own days. */
    @Test
    fun monthsReachBackToTheRegistrationAndEndYesterday() {
        val today = LocalDate.now()
        val month = YearMonth.from(today.minusDays(1))
        val last = month.minusMonths(1)
        val calendar = CalendarTabs(last.atDay(15)) {
            for ((day, quality) in listOf(last.atEndOfMonth() to MoodQuality.EXCITED, month.atDay(1) to MoodQuality.OKAY, today to MoodQuality.SAD))
                app.moodRepository.sendMoodHistory(MoodHistory().apply { date = day; moodInfo = MoodInfo(quality, false) })
        }
        val list = calendar.tab(R.string.calendar_mood_tab)
        shows(list, month, mapOf(1 to R.drawable.smiley_neutral_small))
        shows(list, last, mapOf(last.lengthOfMonth() to R.drawable.smiley_very_good_small))
        assertEquals(listOf(YearMonth.from(today), month, last).distinct(), months(list))
        assertEquals((15..last.lengthOfMonth()).toList(), enabledDays(list, last))
        // today (its entry too) and the days after it stay closed
        assertEquals((1..today.minusDays(1).dayOfMonth).toList(), enabledDays(list, month))
    }

    /** A day edited from the calendar is marked when the calendar comes back. */
    @Test
    fun dayEditedFromTheCalendarIsMarkedOnReturn() {
        val yesterday = LocalDate.now().minusDays(1)
        val calendar = CalendarTabs(yesterday.withDayOfMonth(1))
        calendar.tap(calendar.tab(R.string.calendar_mood_tab), yesterday, R.id.moodTrackingFragment3, MoodTrackingFragment.DATE_ARG)
        val mood = calendar.host.childFragmentManager.primaryNavigationFragment!!.model<MoodTrackingViewModel>()
        mood.onMoodQualitySelected(MoodQuality.STRESSED.value)
        mood.onSaveTracking()
        TestUser.waitFor { calendar.host.navController.currentDestination?.id == R.id.calendarsFragment }
        shows(calendar.tab(R.string.calendar_mood_tab), YearMonth.from(yesterday), mapOf(yesterday.dayOfMonth to R.drawable.smiley_fairly_bad_small))
    }

    /** Tabs follow the trackings switched in the settings (sleep and mood off, steps on), in their fixed order. */
    @Test
    fun tabsFollowTheEnabledTrackings() {
        val calendar = CalendarTabs(LocalDate.now()) {
            app.sleepRepository.toggleSleepTracking()
            app.moodRepository.toggleMoodTracking()
            app.stepSettingsRepository.sendSettings(StepSettings(true, 8000))
        }
        assertEquals(listOf(R.string.calendar_measurements_tab, R.string.calendar_products_tab, R.string.calendar_cycle_tab,
            R.string.calendar_daysy_tab, R.string.calendar_nutrition_tab, R.string.calendar_allergy_tab, R.string.calendar_steps_tab)
            .map { app.getString(it) }, calendar.titles())
        calendar.tab(R.string.calendar_allergy_tab)
        assertTrue(calendar.calendars.childFragmentManager.findFragmentByTag("f5") is AllergyCalendarListFragment)
    }
}
