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
import com.welvovia.claire.feature.home.HomeViewModel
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
}
