/*
 * Checks rules of the skin status screens against measurements seeded for a signed-in test user:
 * period windows and offsets, the parameter list and its navigation, and the bounds of a card's
 * year view. page hosts the skin status graph in a new MainActivity and returns the report's pager
 * page once it is resumed. row scrolls a RecyclerView and lays it out until the asked position has
 * a view holder, and line reads the first line data set of a chart. The tests read state from
 * SkinStatusViewModel and SkinCardHistoryViewModel and compare it with what the views show.
 */
package com.welvovia.claire.skinstatus

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.LineDataSet
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel
import com.welvovia.claire.feature.skinstatus.SkinStatusViewModel
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryFragment
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryTabFragment
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryTabFragmentArgs
import com.welvovia.claire.ui.skinstatus.SkinParameterAdapter
import com.welvovia.claire.ui.skinstatus.SkinReportFragment
import com.welvovia.claire.ui.skinstatus.SkinStatusFragment
import com.welvovia.claire.utilities.extensions.unparcel
import java.time.LocalDate
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SkinStatusRulesTest {

    /**
     * Waits until the page is resumed, so its view and view model exist when they are read.
     */
    private fun page(index: Int): Fragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.skinstatus)
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        TestUser.waitFor { host.childFragmentManager.primaryNavigationFragment is SkinReportFragment }
        val report = host.childFragmentManager.primaryNavigationFragment!!
        TestUser.waitFor { (report.childFragmentManager.findFragmentByTag("f$index") as? SkinStatusFragment)?.isResumed == true }
        return report.childFragmentManager.findFragmentByTag("f$index")!!
    }

    /**
     * A 1080 × 2000 layout pass runs on every poll, because the scrolled-to row is created only by
     * layout.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        TestUser.waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2000)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Throws if the chart has no data yet, so callers wait for graph.data first.
     */
    private fun line(graph: CombinedChart) = (graph.data.lineData.dataSets[0] as LineDataSet).values

    /**
     * The period switch: each period shows its own window of stored measurements (ending yesterday, days without a value
     * left out, values in time order), steps back and forward by whole periods never past the current one, and keeps
     * its own offset when another period is chosen in between.
     */
    @Test
    fun periodsShowTheirOwnWindowAndKeepTheirOffset() {
        TestUser.signedIn()
        // Index i is the measurement from 45 − i days ago, so i = 45 is today.
        Home.measure(*Array(46) { i ->
            when (45 - i) { // days ago
                45 -> mapOf("wrinkles_eye" to 90.0)
                20 -> mapOf("wrinkles_eye" to 30.0)
                in 0..3 -> mapOf("wrinkles_eye" to 66.0 - 2 * (45 - i))
                else -> mapOf("moisture_face" to 50.0) // no aging value that day
            }
        })
        val aging = page(0)
        val viewModel = ViewModelProvider(aging)[SkinStatusViewModel::class.java]
        val view = aging.requireView()
        fun shown(key: String) = viewModel.sectionData.value?.historyGraphData?.get(key)?.historyGraphValues
        fun selected() = viewModel.selectedPeriodMetadata.value!!.let { it.historyGraphPeriod to it.periodOffset }
        // History data is keyed by period and offset; "WEEK0" is the current week.
        TestUser.waitFor { shown("WEEK0") != null }

        view.findViewById<View>(R.id.monthButton).performClick()
        TestUser.waitFor { shown("MONTH0") != null }
        val month = shown("MONTH0")!!.sortedBy { it.timestamp }
        val today = LocalDate.now()
        // The current month holds day 20 and days 3 to 1. Today's 66 is not in it, and day 45
        // falls in the previous month.
        assertEquals(listOf(today.minusDays(20), today.minusDays(3), today.minusDays(2), today.minusDays(1)), month.map { it.timestamp.toLocalDate() })
        assertEquals(listOf(30f, 60f, 62f, 64f), month.map { it.value })
        val graph = view.findViewById<CombinedChart>(R.id.sectionGraph)
        // The chart plots each point at its timestamp in epoch milliseconds, in the same order as
        // the sorted values.
        assertEquals(month.map { it.timestamp.toInstant().toEpochMilli().toFloat() }, line(graph).map { it.x })

        // Steps the month back by one, to offset −1.
        viewModel.onTimePeriodBack()
        TestUser.waitFor { shown("MONTH-1") != null }
        assertEquals(listOf(90f), shown("MONTH-1")!!.map { it.value })
        view.findViewById<View>(R.id.weekButton).performClick()
        // The week keeps its own offset of 0 while the month is at −1.
        assertEquals(HistoryGraphPeriod.WEEK to 0L, selected())
        view.findViewById<View>(R.id.monthButton).performClick()
        // Choosing month again restores its offset of −1.
        assertEquals(HistoryGraphPeriod.MONTH to -1L, selected())
        // The graph is redrawn for the restored month, showing the single value 90 from 45 days
        // ago.
        TestUser.waitFor { graph.data != null && line(graph).map { it.y } == listOf(90f) }

        // The first step forward brings the month back to 0. The second must not go past the
        // current month.
        viewModel.onTimePeriodForward()
        viewModel.onTimePeriodForward()
        assertEquals(HistoryGraphPeriod.MONTH to 0L, selected())
    }

    /**
     * The section's parameter cards: only parameters with a stored value are listed, in their sort order; one measured
     * once has no history and opens none; tapping one with history opens the history of that very parameter.
     */
    @Test
    fun parametersAreListedInOrderAndOpenTheirOwnHistory() {
        TestUser.signedIn()
        // Five measurements of three aging parameters; the forehead wrinkles value is added only
        // to the last one.
        Home.measure(*Array(5) { i ->
            mapOf("wrinkles_eye" to 40.0 + i, "fineline" to 50.0 + i, "deepline" to 70.0 + i) +
                if (i == 4) mapOf("wrinkles_forehead" to 80.0) else mapOf()
        })
        val aging = page(0)
        val host = aging.requireParentFragment().requireParentFragment() as NavHostFragment
        val list = aging.requireView().findViewById<RecyclerView>(R.id.skinParamsRecyclerview)
        val adapter = list.adapter as SkinParameterAdapter
        TestUser.waitFor { adapter.itemCount > 0 }
        // cards 11-13 of the aging section were never measured; 8 (wrinkles, forehead) only today
        assertEquals(listOf(7, 8, 9, 10), adapter.skinSectionParameters.map { it.id })
        // Only card 8, measured once, reports no history.
        assertEquals(listOf(false, true, false, false), adapter.skinSectionParameters.map { it.isHistoryAvailable == false })
        row(list, 1).performClick()
        // Running the main looper's pending tasks lets any navigation the tap would start happen
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SkinReportFragment)

        // Position 2 is card 9.
        row(list, 2).performClick() // fine lines
        TestUser.waitFor { host.childFragmentManager.primaryNavigationFragment is SkinCardHistoryTabFragment }
        val tabs = host.childFragmentManager.primaryNavigationFragment!!
        val cards = SkinCardHistoryTabFragmentArgs.fromBundle(tabs.requireArguments()).cards.map { it.unparcel().id }
        // The tabs receive only the cards that have history.
        assertEquals(listOf(7, 9, 10), cards)
        // The pager opens on the tapped card: index 1 of [7, 9, 10] is 9.
        assertEquals(9, cards[tabs.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem])
    }

    /**
     * A card's year view: the graph spans 53 weeks up to the last value, with 12 month labels; back is allowed while the
     * shown year starts after the account's registration, forward only to the current year, and a past year without
     * measurements still shows its bounds.
     */
    @Test
    fun cardYearViewIsBoundedByRegistrationAndTheCurrentYear() {
        TestUser.signedIn()
        // Five measurements of wrinkles_eye, from 60 to 64.
        Home.measure(*Array(5) { mapOf("wrinkles_eye" to 60.0 + it) })
        val aging = page(0)
        val host = aging.requireParentFragment().requireParentFragment() as NavHostFragment
        // Opens the first listed parameter's card history.
        row(aging.requireView().findViewById(R.id.skinParamsRecyclerview), 0).performClick()
        TestUser.waitFor { (host.childFragmentManager.primaryNavigationFragment as? SkinCardHistoryTabFragment)?.childFragmentManager?.fragments?.any { it is SkinCardHistoryFragment && it.isResumed } == true }
        val card = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { it is SkinCardHistoryFragment }
        val viewModel = ViewModelProvider(card)[SkinCardHistoryViewModel::class.java]
        val view = card.requireView()
        val back = view.findViewById<View>(R.id.timeInPeriodBackButton)
        val forward = view.findViewById<View>(R.id.timeInPeriodForwardButton)
        fun shown() = viewModel.skinCardHistory.value?.let { it.first.historyGraphPeriod to it.first.periodOffset }
        // The card history starts on the current week.
        TestUser.waitFor { shown() == (HistoryGraphPeriod.WEEK to 0L) }
        // Registered two years ago at the backend, so the app's own refreshes keep that date.
        val created = URL(StandIns.backend.url() + "stub/participants/${Home.app.userPreferences.participantId}/created?date=${LocalDate.now().minusYears(2)}")
            .openConnection() as HttpURLConnection
        created.requestMethod = "POST"
        // The backend must accept the registration date before the app refreshes.
        assertEquals(200, created.responseCode)
        // Fetches common info again so the app holds the new registration date before the year
        // view is opened.
        TestUser.await { Home.app.userRepository.getCommonInfo() }

        view.findViewById<View>(R.id.yearButton).performClick()
        TestUser.waitFor { shown() == (HistoryGraphPeriod.YEAR to 0L) && viewModel.isLoading.value?.isLoading == false }
        val last = viewModel.skinCardHistory.value!!.second.historyGraphValues!!.maxOf { it.timestamp }
        val graph = view.findViewById<CombinedChart>(R.id.parameterGraph)
        // The x axis starts 53 weeks before the latest value's timestamp.
        assertEquals(last.minusWeeks(53).toInstant().toEpochMilli().toFloat(), graph.xAxis.axisMinimum)
        assertEquals(12, view.findViewById<ViewGroup>(R.id.graphLabels).children.count { it is TextView })
        // Back is enabled and forward disabled in the current year.
        assertEquals(true to false, back.isEnabled to forward.isEnabled)

        back.performClick()
        TestUser.waitFor { shown() == (HistoryGraphPeriod.YEAR to -1L) && viewModel.isLoading.value?.isLoading == false }
        // The previous year has no measurements, so its values are an empty list.
        assertEquals(listOf<Any>(), viewModel.skinCardHistory.value!!.second.historyGraphValues!!)
        assertEquals(false to true, back.isEnabled to forward.isEnabled) // this year began before the registration
        forward.performClick()
        // Forward returns to the current year.
        TestUser.waitFor { shown() == (HistoryGraphPeriod.YEAR to 0L) }
    }
}
