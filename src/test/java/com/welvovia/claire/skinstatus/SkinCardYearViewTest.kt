package com.welvovia.claire.skinstatus

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.core.utils.HistoryGraphPeriod
import com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryFragment
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryTabFragment
import com.welvovia.claire.ui.skinstatus.SkinReportFragment
import com.welvovia.claire.ui.skinstatus.SkinStatusFragment
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SkinCardYearViewTest {

    private fun page(index: Int): Fragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.skinstatus)
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        TestUser.waitFor { host.childFragmentManager.primaryNavigationFragment is SkinReportFragment }
        val report = host.childFragmentManager.primaryNavigationFragment!!
        TestUser.waitFor { (report.childFragmentManager.findFragmentByTag("f$index") as? SkinStatusFragment)?.isResumed == true }
        return report.childFragmentManager.findFragmentByTag("f$index")!!
    }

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
     * A card's year view: the graph spans 53 weeks up to the last value, with 12 month labels; back is allowed while the
     * shown year starts after the account's registration, forward only to the current year, and a past year without
     * measurements still shows its bounds.
     */
    @Test
    fun cardYearViewIsBoundedByRegistrationAndTheCurrentYear() {
        TestUser.signedIn()
        Home.measure(*Array(5) { mapOf("wrinkles_eye" to 60.0 + it) })
        val aging = page(0)
        val host = aging.requireParentFragment().requireParentFragment() as NavHostFragment
        row(aging.requireView().findViewById(R.id.skinParamsRecyclerview), 0).performClick()
        TestUser.waitFor { (host.childFragmentManager.primaryNavigationFragment as? SkinCardHistoryTabFragment)?.childFragmentManager?.fragments?.any { it is SkinCardHistoryFragment && it.isResumed } == true }
        val card = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { it is SkinCardHistoryFragment }
        val viewModel = ViewModelProvider(card)[SkinCardHistoryViewModel::class.java]
        val view = card.requireView()
        val back = view.findViewById<View>(R.id.timeInPeriodBackButton)
        val forward = view.findViewById<View>(R.id.timeInPeriodForwardButton)
        fun shown() = viewModel.skinCardHistory.value?.let { it.first.historyGraphPeriod to it.first.periodOffset }
        TestUser.waitFor { shown() == (HistoryGraphPeriod.WEEK to 0L) }
        Home.app.userPreferences.accountRegistrationDate = OffsetDateTime.now().minusYears(2)

        view.findViewById<View>(R.id.yearButton).performClick()
        TestUser.waitFor { shown() == (HistoryGraphPeriod.YEAR to 0L) && viewModel.isLoading.value?.isLoading == false }
        val last = viewModel.skinCardHistory.value!!.second.historyGraphValues!!.maxOf { it.timestamp }
        val graph = view.findViewById<CombinedChart>(R.id.parameterGraph)
        assertEquals(last.minusWeeks(53).toInstant().toEpochMilli().toFloat(), graph.xAxis.axisMinimum)
        assertEquals(12, view.findViewById<ViewGroup>(R.id.graphLabels).children.count { it is TextView })
        assertEquals(true to false, back.isEnabled to forward.isEnabled)

        back.performClick()
        TestUser.waitFor { shown() == (HistoryGraphPeriod.YEAR to -1L) && viewModel.isLoading.value?.isLoading == false }
        assertEquals(listOf<Any>(), viewModel.skinCardHistory.value!!.second.historyGraphValues!!)
        assertEquals(false to true, back.isEnabled to forward.isEnabled) // this year began before the registration
        forward.performClick()
        TestUser.waitFor { shown() == (HistoryGraphPeriod.YEAR to 0L) }
    }
}
