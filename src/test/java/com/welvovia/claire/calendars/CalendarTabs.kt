package com.welvovia.claire.calendars

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.calendars.CalendarListItemView
import com.welvovia.claire.ui.calendars.CalendarsFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The calendar tab of MainActivity (graph R.navigation.calendar) for a participant registered on a given day. */
class CalendarTabs(registered: LocalDate, store: suspend () -> Unit = {}) {
    private val app = ClaireApplication.getInstance()
    private val main: MainActivity
    // Created when the object is built but added to the activity only when calendars is first
    // read.
    val host: NavHostFragment = NavHostFragment.create(R.navigation.calendar)

    /** Signs a participant in, has the backend stand-in date its registration [registered], and sends [store]'s entries. */
    init {
        TestUser.signedIn()
        // registered is sent in LocalDate's ISO yyyy-MM-dd form as a query parameter.
        val created = URL(StandIns.backend.url() + "stub/participants/${app.userPreferences.participantId}/created?date=$registered")
            .openConnection() as HttpURLConnection
        created.requestMethod = "POST"
        // Reading responseCode sends the POST. Any answer other than 200 stops construction with
        // an IllegalStateException.
        check(created.responseCode == 200) { "registration date refused: ${created.responseCode}" }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // getCommonInfo and store run in one block, getCommonInfo first, so store's entries are
        // sent after the user info is fetched.
        TestUser.await { app.userRepository.getCommonInfo(); store() }
    }

    val calendars: Fragment by lazy {
        // commitNow adds the host synchronously on top of the activity's content. Being lazy, this
        // runs once, on the first use by titles, tab or a test.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The primary navigation fragment becomes CalendarsFragment once the graph's start
        // destination is shown.
        TestUser.waitFor { host.childFragmentManager.primaryNavigationFragment is CalendarsFragment }
        host.childFragmentManager.primaryNavigationFragment!!
    }

    fun titles(): List<String> {
        val tabs = calendars.requireView().findViewById<TabLayout>(R.id.tabs)
        // Tab texts in on-screen order. tab() uses a title's position here as the pager index.
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** Selects the tab titled [title] and returns its list of months. */
    fun tab(title: Int): RecyclerView {
        // The page index comes from titles(), so the order of the tabs on screen decides which
        // page opens.
        val index = titles().indexOf(app.getString(title))
        calendars.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default equals the position. The wait lasts until that page has a view.
        TestUser.waitFor { calendars.childFragmentManager.findFragmentByTag("f$index")?.view != null }
        return calendars.childFragmentManager.findFragmentByTag("f$index")!!.requireView().findViewById(R.id.recyclerView)
    }

    /** Taps [day] and returns the arguments of the destination it opened, whose [dateArg] must be that day. */
    fun tap(list: RecyclerView, day: LocalDate, destination: Int, dateArg: String): Bundle {
        // performClick runs the cell's click listener directly, without a touch event.
        cell(list, day).performClick()
        TestUser.waitFor { host.navController.currentDestination?.id == destination }
        val args = host.navController.currentBackStackEntry!!.arguments!!
        // The date travels as epoch days in a Long argument; the day after the epoch, for example,
        // is 1.
        assertEquals(day.toEpochDay(), args.getLong(dateArg))
        return args
    }

    companion object {
        /** Asserts that the enabled days of [month] show exactly [marks] (day -> drawable; days showing none left out). */
        fun shows(list: RecyclerView, month: YearMonth, marks: Map<Int, Int>) {
            // runCatching swallows a timed-out wait, so the assertEquals below reports expected
            // against actual marks.
            runCatching { TestUser.waitFor { marks(list, month) == marks } }
            assertEquals(marks, marks(list, month))
        }

        fun months(list: RecyclerView): List<YearMonth> = items(list).map { it.adapter.yearMonth }

        /**
         * Day numbers are parsed from each enabled cell's text, and disabled cells are left out.
         */
        fun enabledDays(list: RecyclerView, month: YearMonth) = cells(list, month).filter { it.day().isEnabled }.map { it.day().text.toString().toInt() }

        /**
         * single throws unless exactly one cell of that month shows the day's number.
         */
        fun cell(list: RecyclerView, day: LocalDate) = cells(list, YearMonth.from(day)).single { it.day().text == day.dayOfMonth.toString() }

        private fun marks(list: RecyclerView, month: YearMonth): Map<Int, Int> = cells(list, month).filter { it.day().isEnabled }.associate {
            // createdFromResId is Robolectric's record of the resource the drawable was loaded
            // from, so it compares directly with R.drawable ids.
            it.day().text.toString().toInt() to shadowOf(it.findViewById<ImageView>(R.id.imageView_background).drawable).createdFromResId
        }.filterValues { it != R.drawable.none }

        private fun items(list: RecyclerView): List<CalendarListItemView> {
            // A fixed 1080 by 6000 pixel measure and layout makes the RecyclerView bind children
            // without a window. Only months that fit in that height become children and reach the
            // helpers.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 6000)
            // Newest month first, sorted by yearMonth in descending order.
            return (0 until list.childCount).map { list.getChildAt(it) as CalendarListItemView }.sortedByDescending { it.adapter.yearMonth }
        }

        /**
         * A month's cells are the FrameLayout children of its grid. Children of other types are
         * skipped by mapNotNull.
         */
        private fun cells(list: RecyclerView, month: YearMonth): List<FrameLayout> = items(list).filter { it.adapter.yearMonth == month }.flatMap { item ->
            val grid = item.findViewById<ViewGroup>(R.id.gridLayout_calendar)
            (0 until grid.childCount).mapNotNull { grid.getChildAt(it) as? FrameLayout }
        }

        private fun FrameLayout.day() = findViewById<TextView>(R.id.textView_day)
    }
}
