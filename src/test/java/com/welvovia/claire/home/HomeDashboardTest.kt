package com.welvovia.claire.home

import com.welvovia.claire.testing.Home
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.ui.home.HomeFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.welvovia.claire.testing.TestUser
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.welvovia.claire.feature.home.HomeViewModel
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryTabFragment
import org.junit.Assert.assertFalse

/** The home tab shows what the backend stand-in holds for the signed-in user, with the day of the last measurement. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {
    @Test
    fun dashboardShowsTheUsersData() {
        val main = Home.start { Home.measure() }
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view != null }
        val view = Home.current<HomeFragment>(main)!!.requireView()
        val app = Home.app
        assertEquals(app.getString(R.string.home_title, "Test"), view.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        val interstitials = view.findViewById<RecyclerView>(R.id.interstitialsRecyclerview)
        TestUser.waitFor { interstitials.adapter?.itemCount == 2 }
        val count = view.findViewById<TextView>(R.id.numberOfMeasurementsThisWeek)
        TestUser.waitFor { count.text.toString() == app.getString(R.string.home_measurement_subtitle, 1) }
        // The last measurement, today's, is the last sync.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertTrue(view.findViewById<TextView>(R.id.latestSyncTextView).text.toString().startsWith(app.getString(R.string.home_latest_sync_text, today)))
    }

    /** A state without a study configuration (the participant's study not loaded) still ends a pull-to-refresh. */
    @Test
    fun stateWithoutStudyConfigurationEndsTheRefresh() {
        val main = Home.start { Home.measure() }
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view != null }
        val fragment = Home.current<HomeFragment>(main)!!
        val viewModel = ViewModelProvider(fragment)[HomeViewModel::class.java]
        TestUser.waitFor { viewModel.viewState.value?.studyConfiguration != null }
        val pull = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
        pull.isRefreshing = true
        viewModel.viewState.value = viewModel.viewState.value!!.copy(studyConfiguration = null)
        assertFalse(pull.isRefreshing)
    }

    /** A tapped highlight opens the history on its own card, also when a highlight before it has no history yet. */
    @Test
    fun tappedHighlightOpensItsOwnHistory() {
        // five measurements unlock highlights and card history (open programme); face moisture, the first default
        // highlight, is measured on the last day only, so it has no history
        val main = Home.start("73737373") {
            Home.measure(*Array(5) { day -> listOfNotNull("moisture_face".takeIf { day == 4 }, "sebum_cheek", "sebum_forehead").associateWith { 50.0 } })
            TestUser.await { Home.app.achievementRepository.saveAchievements(listOf("MEASUREMENTS_1", "MEASUREMENTS_5")) }
        }
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view?.findViewById<RecyclerView>(R.id.highlightsRecyclerview)?.let { it.isShown && it.adapter?.itemCount == 3 } == true }
        val highlights = Home.current<HomeFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.highlightsRecyclerview)
        highlights.scrollToPosition(1)
        TestUser.waitFor { highlights.findViewHolderForAdapterPosition(1) != null }
        highlights.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestUser.waitFor { Home.current<SkinCardHistoryTabFragment>(main)?.view != null }
        val tabs = Home.current<SkinCardHistoryTabFragment>(main)!!.requireView().findViewById<TabLayout>(R.id.tabs)
        TestUser.waitFor { tabs.tabCount == 2 }
        assertEquals("Oiliness (cheek)", tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString())
    }
}
