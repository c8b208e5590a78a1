/*
 * Checks each tracker's calendar tab end to end. Entries for the first and last day of last month
 * are sent through the app's repositories, or, for Daysy, saved from its tracking screen.
 * CalendarTabs then opens the calendars: tab picks a tracker's list, shows compares each marked
 * day with its expected drawable, and tap opens the day's tracking destination and checks its date
 * argument. CalendarTabs is built with the first of the month and, where given, a block that sends
 * the entries. Steps have no destination, so their tap is checked through the popup the cell
 * shows.
 */
package com.welvovia.claire.calendars

import android.widget.TextView
import androidx.core.os.bundleOf
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.calendars.CalendarTabs.Companion.cell
import com.welvovia.claire.calendars.CalendarTabs.Companion.shows
import com.welvovia.claire.data.allergy.AllergyHistory
import com.welvovia.claire.data.allergy.AllergyInfo
import com.welvovia.claire.data.allergy.AllergySeverity
import com.welvovia.claire.data.daysy.DaysyLed
import com.welvovia.claire.data.mood.MoodHistory
import com.welvovia.claire.data.mood.MoodInfo
import com.welvovia.claire.data.mood.MoodQuality
import com.welvovia.claire.data.nutrition.NutritionDay
import com.welvovia.claire.data.nutrition.NutritionHistory
import com.welvovia.claire.data.nutrition.NutritionHistoryGroup
import com.welvovia.claire.data.ovulation.FemaleHealthComplaints
import com.welvovia.claire.data.ovulation.FlowIntensity
import com.welvovia.claire.data.ovulation.FlowIntensityDay
import com.welvovia.claire.data.productusage.ProductUsageDay
import com.welvovia.claire.data.productusage.ProductUsageHistory
import com.welvovia.claire.data.productusage.ProductUsageHistoryCategory
import com.welvovia.claire.data.sleep.SleepHistory
import com.welvovia.claire.data.sleep.SleepInfo
import com.welvovia.claire.data.sleep.SleepQuality
import com.welvovia.claire.data.steps.StepSettings
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.testing.TrackingHost
import com.welvovia.claire.testing.TrackingHost.model
import com.welvovia.claire.ui.allergytracking.AllergyTrackingFragment
import com.welvovia.claire.ui.daysytracking.DaysyTrackingFragment
import com.welvovia.claire.ui.moodtracking.MoodTrackingFragment
import com.welvovia.claire.ui.nutrition.NutritionFragment
import com.welvovia.claire.ui.ovulation.FlowIntensityFragment
import com.welvovia.claire.ui.productusage.ProductUsageFragment
import com.welvovia.claire.ui.sleeptracking.SleepTrackingFragment
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A participant registered on the first of last month keeps a tracker's entries at the backend stand-in
 * (sent through the app's repositories as the tracking screens send them); the tracker's calendar tab marks
 * them on their days, and a tap opens that day's tracking.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingCalendarsTest {
    /**
     * A getter, so every use reads ClaireApplication.getInstance() anew instead of keeping the
     * instance from construction.
     */
    private val app get() = ClaireApplication.getInstance()
    /**
     * Last month lies wholly in the past, so both its first and last day are complete days that
     * can carry entries.
     */
    private val month = YearMonth.now().minusMonths(1)
    private val first = month.atDay(1)
    private val last = month.atEndOfMonth()

    @Test
    fun productCalendar() {
        val calendar = CalendarTabs(first) {
            for (day in listOf(first, last)) app.productUsageRepository.sendProductUsage(ProductUsageDay(day,
                listOf(ProductUsageHistoryCategory(2, "Moisturizer", listOf(ProductUsageHistory("Day Cream", 4005808345678, true))))))
        }
        val list = calendar.tab(R.string.calendar_products_tab)
        // Both days get the same complete marker, since each sends one category whose one product
        // has its flag set to true.
        shows(list, month, mapOf(first.dayOfMonth to R.drawable.complete_products, last.dayOfMonth to R.drawable.complete_products))
        calendar.tap(list, last, R.id.productUsageFragment3, ProductUsageFragment.DATE_ARG)
    }

    @Test
    fun cycleCalendar() {
        val calendar = CalendarTabs(first) {
            app.ovulationRepository.sendFlowIntensity(arrayOf(FlowIntensityDay(first, FlowIntensity.HEAVY, false, FemaleHealthComplaints(true, false)),
                FlowIntensityDay(last, FlowIntensity.LIGHT, false, FemaleHealthComplaints(false, false))))
        }
        val list = calendar.tab(R.string.calendar_cycle_tab)
        shows(list, month, mapOf(first.dayOfMonth to R.drawable.flow_3_heavy_small, last.dayOfMonth to R.drawable.flow_1_light_small))
        // tap returns the arguments the destination was opened with, so the day's flow intensity
        // can be checked along with the date.
        val args = calendar.tap(list, first, R.id.flowIntensityFragment3, FlowIntensityFragment.DATE_ARG)
        assertEquals(FlowIntensity.HEAVY.value, args.getString(FlowIntensityFragment.FLOW_INTENSITY_ARG))
    }

    @Test
    fun daysyCalendar() {
        // There is no entry block here: the Daysy entry is made through the tracking screen below,
        // after the calendar is set up.
        val calendar = CalendarTabs(first)
        // entered on the Daysy tracking screen, opened for that day
        val entry = TrackingHost.open(R.id.daysyTrackingFragment, bundleOf(DaysyTrackingFragment.DATE_ARG to first.toEpochDay()), signIn = false)
            .model<DaysyTrackingViewModel>()
        // The LED is set only once loading has finished, and the tab is read only after isFinished
        // reports that the save is done.
        TestUser.waitFor { !entry.viewState.value.isLoading }
        entry.setDaysyState(DaysyLed.RED)
        entry.onSave()
        TestUser.waitFor { entry.isFinished.value }
        val list = calendar.tab(R.string.calendar_daysy_tab)
        shows(list, month, mapOf(first.dayOfMonth to R.drawable.daysy_red))
        calendar.tap(list, first, R.id.daysyTrackingFragment3, DaysyTrackingFragment.DATE_ARG)
        // The destination opened by the tap is the current primary navigation fragment; its own
        // view model must load the saved red LED back for that day.
        val opened = calendar.host.childFragmentManager.primaryNavigationFragment!!.model<DaysyTrackingViewModel>()
        TestUser.waitFor { opened.viewState.value.isRedLedSelected } // the day's LED, loaded back
    }

    @Test
    fun nutritionCalendar() {
        val calendar = CalendarTabs(first) {
            app.nutritionRepository.sendNutrition(NutritionDay(last, listOf(NutritionHistoryGroup(1, listOf(NutritionHistory(true, "Water", 2))))))
        }
        val list = calendar.tab(R.string.calendar_nutrition_tab)
        shows(list, month, mapOf(last.dayOfMonth to R.drawable.complete_nutrition))
        calendar.tap(list, last, R.id.nutritionFragment3, NutritionFragment.DATE_ARG)
    }

    @Test
    fun sleepLengthAndQualityCalendars() {
        val calendar = CalendarTabs(first) {
            // 8 hours against the 8-hour goal is 100 % and shows quality_1; 6 h 30 is 390 of 480
            // minutes, about 81 %, and shows length_50_level.
            app.sleepRepository.sendSleepHistory(sleep(first, 8 * 60, SleepQuality.GOOD))
            app.sleepRepository.sendSleepHistory(sleep(last, 6 * 60 + 30, SleepQuality.BAD))
        }
        // length against the default goal of 8 hours
        shows(calendar.tab(R.string.calendar_sleep_length_tab), month,
            mapOf(first.dayOfMonth to R.drawable.quality_1, last.dayOfMonth to R.drawable.length_50_level))
        val quality = calendar.tab(R.string.calendar_sleep_quality_tab)
        // The quality tab maps GOOD to the fairly good smiley and BAD to the very bad one, the
        // same drawables the mood calendar uses for HAPPY and SAD.
        shows(quality, month, mapOf(first.dayOfMonth to R.drawable.smiley_fairly_good_small, last.dayOfMonth to R.drawable.smiley_very_bad_small))
        calendar.tap(quality, last, R.id.sleepTrackingFragment3, SleepTrackingFragment.DATE_ARG)
    }

    @Test
    fun moodCalendar() {
        val calendar = CalendarTabs(first) {
            app.moodRepository.sendMoodHistory(MoodHistory().apply { date = first; moodInfo = MoodInfo(MoodQuality.HAPPY, false) })
            app.moodRepository.sendMoodHistory(MoodHistory().apply { date = last; moodInfo = MoodInfo(MoodQuality.SAD, true) })
        }
        val list = calendar.tab(R.string.calendar_mood_tab)
        shows(list, month, mapOf(first.dayOfMonth to R.drawable.smiley_fairly_good_small, last.dayOfMonth to R.drawable.smiley_very_bad_small))
        calendar.tap(list, last, R.id.moodTrackingFragment3, MoodTrackingFragment.DATE_ARG)
    }

    @Test
    fun allergyCalendar() {
        val calendar = CalendarTabs(first) {
            app.allergyRepository.sendAllergyHistory(AllergyHistory().apply { date = first; allergyInfo = AllergyInfo(AllergySeverity.PERFECT, null, false) })
            app.allergyRepository.sendAllergyHistory(AllergyHistory().apply { date = last; allergyInfo = AllergyInfo(AllergySeverity.NOT_WELL, null, true) })
        }
        val list = calendar.tab(R.string.calendar_allergy_tab)
        // PERFECT is shown with the very good smiley and NOT_WELL with the fairly bad one.
        shows(list, month, mapOf(first.dayOfMonth to R.drawable.smiley_very_good_small, last.dayOfMonth to R.drawable.smiley_fairly_bad_small))
        calendar.tap(list, first, R.id.allergyTrackingFragment3, AllergyTrackingFragment.DATE_ARG)
    }

    /** Steps as the step counter counts and sends them, against the goal; a tap shows the day's count (steps have no tracking screen). */
    @Test
    fun stepCalendar() {
        val calendar = CalendarTabs(first) {
            // Steps are switched on with a daily goal of 10000.
            app.stepSettingsRepository.sendSettings(StepSettings(true, 10000))
            // These are counter readings of 4000 and 16000. The popup below reports 12000 for the
            // last day, the difference between the two readings. The first day's 4000 is 40 % of
            // the goal and shows length_25_level.
            app.stepsHistoryRepository.onNewStepCounterValueReceived(4000, first)
            app.stepsHistoryRepository.onNewStepCounterValueReceived(16000, last)
            // This sends the counts to the backend only after both readings have been taken.
            app.stepsHistoryRepository.sendHistoricStepsCount()
        }
        val list = calendar.tab(R.string.calendar_steps_tab)
        shows(list, month, mapOf(first.dayOfMonth to R.drawable.length_25_level, last.dayOfMonth to R.drawable.quality_1))
        cell(list, last).performClick()
        // The popup is found through Robolectric's shadow of the application, which records the
        // latest PopupWindow shown.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        // The expected text is the marker string formatted with the day's count and then the goal.
        assertEquals(app.getString(R.string.calendar_marker_steps_goals).format(12000, 10000),
            popup.contentView.findViewById<TextView>(R.id.markerContent).text.toString())
    }

    /**
     * Builds a night that ends on the given day: sleep starts at 22:00 the evening before and
     * lasts the given minutes, so 480 minutes ends at 06:00 on that day, the date the history
     * carries.
     */
    private fun sleep(day: LocalDate, minutes: Long, quality: SleepQuality) = SleepHistory().apply {
        setDate(day)
        sleepInfo = SleepInfo().apply {
            setStartDate(day.minusDays(1).atTime(22, 0))
            setEndDate(day.minusDays(1).atTime(22, 0).plusMinutes(minutes))
            this.quality = quality
        }
    }
}
