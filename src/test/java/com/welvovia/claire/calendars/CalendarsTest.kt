/*
 * Drives the calendar screens under Robolectric in two ways. One test opens the calendar
 * navigation graph inside MainActivity, then reads its tabs and the day cells of the first page's
 * RecyclerView. The other renders the Compose calendar settings screen on its own and drags a row
 * with touch input. The view-based test must call openCalendars before tabTitles or any page
 * lookup, and must lay the list out by hand with layOut before enabledDays can find bound cells.
 */
package com.welvovia.claire.calendars

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.core.utils.models.CalendarType
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.data.calendars.models.CalendarTypeArrangementStatus
import com.welvovia.claire.feature.calendars.calendarsettings.CalendarSettingsScreen
import com.welvovia.claire.feature.calendars.calendarsettings.CalendarSettingsViewState
import com.welvovia.claire.feature.calendars.extensions.textResId
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.calendars.CalendarsFragment
import com.welvovia.claire.ui.calendars.MeasurementCalendarListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CalendarsTest {
    /**
     * An empty rule hosts no content; settingsRowIsDraggedPastTwoRows sets content on its own
     * activity, and the rule's node finders and mainClock then act on that content.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * commitNow adds the host synchronously, so its child fragment manager exists at once; the
     * start destination may still be pending, hence the wait, after which the !! cannot fail.
     */
    private fun openCalendars(): Fragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.calendar)
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        TestUser.waitFor { host.childFragmentManager.primaryNavigationFragment is CalendarsFragment }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Titles come back in tab order, so index 0 is the leftmost tab.
     */
    private fun tabTitles(calendars: Fragment): List<String> {
        val tabs = calendars.requireView().findViewById<TabLayout>(R.id.tabs)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** The overview opens on the measurement calendar, which marks the days with stored measurements. */
    @Test
    fun measurementCalendarMarksTheDaysMeasured() {
        TestUser.signedIn()
        Home.measure(mapOf("moisture_face" to 50.0), mapOf("moisture_face" to 52.0))
        val calendars = openCalendars()
        val titles = tabTitles(calendars)
        // every tracking this participant has enabled gets its tab; steps (not enabled) gets none
        assertEquals(9, titles.size)
        assertEquals(calendars.getString(R.string.calendar_measurements_tab), titles.first())
        assertFalse(titles.contains(calendars.getString(R.string.calendar_steps_tab)))
        // The first page is looked up by the fragment tag f0 in the calendar fragment's own child
        // manager, not in the activity's.
        val page = calendars.childFragmentManager.findFragmentByTag("f0") as MeasurementCalendarListFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val today = LocalDate.now()
        // The list is not laid out by itself here, so each poll measures and lays it out again
        // before scanning for enabled day cells.
        TestUser.waitFor { layOut(list); enabledDays(list).isNotEmpty() }
        // yesterday's measurement lies before the account's registration (today): not marked
        assertEquals(listOf(today.dayOfMonth), enabledDays(list))
    }

    /** In the calendar settings, one long press drags a row down past two rows, and Save sends that order. */
    @Test
    fun settingsRowIsDraggedPastTwoRows() {
        val types = listOf(CalendarType.PRODUCT_USAGE, CalendarType.NUTRITION, CalendarType.MOOD)
        var saved: List<CalendarType>? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SkinlyTheme { CalendarSettingsScreen({}, { list -> saved = list.map { it.second.calendarType } },
            CalendarSettingsViewState(arrangement = types.mapIndexed { i, t -> i to CalendarTypeArrangementStatus(t, true, true) })) } }
        // Gives the top edge of a row's label in root coordinates; the difference between the
        // first two rows is the row pitch used for every touch offset.
        val top = { t: CalendarType -> rule.onNodeWithText(activity.getString(t.textResId)).fetchSemanticsNode().boundsInRoot.top }
        val row = top(types[1]) - top(types[0])
        val list = rule.onNode(hasScrollToIndexAction())
        // Touch coordinates are relative to the list node, so half a row down lands inside the
        // first row.
        list.performTouchInput { down(Offset(centerX, row / 2)) }
        // Holding the pointer for 1000 ms of the test clock turns the press into a long press,
        // which starts the drag.
        rule.mainClock.advanceTimeBy(1000)
        // Ten moves of a quarter row each carry the row 2.5 rows down, past the second and third
        // rows, giving the order 1, 2, 0 asserted below.
        repeat(10) { list.performTouchInput { moveBy(Offset(0f, row / 4)) } }
        list.performTouchInput { up() }
        rule.onNodeWithText(activity.getString(R.string.general_save)).performClick()
        assertEquals(listOf(types[1], types[2], types[0]), saved)
    }

    /**
     * Exact 1080 by 4000 pixel specs give the list a fixed size, tall enough for a month of day
     * cells to be bound.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /**
     * Walks the view tree depth first and returns the day numbers of enabled day cells in child
     * order; disabled cells and texts that are not integers add nothing.
     */
    private fun enabledDays(v: View): List<Int> = when {
        v is TextView && v.id == R.id.textView_day -> if (v.isEnabled) listOfNotNull(v.text.toString().toIntOrNull()) else listOf()
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { enabledDays(v.getChildAt(it)) }
        else -> listOf()
    }
}
