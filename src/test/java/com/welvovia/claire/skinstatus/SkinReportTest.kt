/*
 * Checks what the skin report shows for measurements stored for a signed-in test user.
 * openSkinStatus hosts the skin status navigation graph in a freshly set-up MainActivity and
 * returns the host. page then waits for the SkinReportFragment and for the pager page tagged "f"
 * plus its index. The tests read values from views and view models once the data arrives, and lay
 * out RecyclerViews by hand so their rows get created.
 */
package com.welvovia.claire.skinstatus

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryFragment
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryTabFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.skinstatus.SkinReportFragment
import com.welvovia.claire.ui.skinstatus.SkinStatusFragment
import com.welvovia.claire.ui.skinstatus.SpeedometerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SkinReportTest {

    /**
     * commitNow attaches the host synchronously, so the start destination can be awaited through
     * its child fragment manager right away.
     */
    private fun openSkinStatus(): NavHostFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.skinstatus)
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return host
    }

    /**
     * Unlike the similar helper in the rules test, this only waits for the page to exist, not for
     * it to be resumed.
     */
    private fun page(host: NavHostFragment, index: Int): Fragment {
        TestUser.waitFor { host.childFragmentManager.primaryNavigationFragment is SkinReportFragment }
        val report = host.childFragmentManager.primaryNavigationFragment!!
        TestUser.waitFor { report.childFragmentManager.findFragmentByTag("f$index") is SkinStatusFragment }
        return report.childFragmentManager.findFragmentByTag("f$index")!!
    }

    /** The report shows each section's value as the backend computes it from the stored measurements. */
    @Test
    fun reportShowsTheSectionValuesComputedFromStoredMeasurements() {
        TestUser.signedIn()
        // Three measurements, enough to unlock the report. Only the latest one carries both
        // wrinkle values, 70 and 80.
        Home.measure(
            mapOf("wrinkles_eye" to 50.0, "moisture_face" to 40.0),
            mapOf("wrinkles_eye" to 60.0, "moisture_face" to 42.0),
            mapOf("wrinkles_eye" to 70.0, "wrinkles_forehead" to 80.0, "moisture_face" to 44.0, "sebum_cheek" to 56.0)
        )
        val host = openSkinStatus()
        val aging = page(host, 0)
        val speedometer = aging.requireView().findViewById<SpeedometerView>(R.id.speedometer)
        // The speedometer value stays null until the section data has been loaded.
        TestUser.waitFor { speedometer.value != null }
        assertEquals(75f, speedometer.value) // mean of wrinkles 70 and 80 in the latest measurement
        assertTrue(aging.requireView().findViewById<View>(R.id.speedometer).visibility == View.VISIBLE)
        // The report fragment itself, which holds both the available and the unavailable layouts.
        val report = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertTrue(report.findViewById<View>(R.id.layoutSkinReportAvailable).visibility == View.VISIBLE)
        assertFalse(report.findViewById<View>(R.id.layoutSkinReportUnavailable).visibility == View.VISIBLE)
    }

    /** The report stays locked until the third measurement, and says how many are still needed. */
    @Test
    fun reportIsLockedBeforeTheThirdMeasurement() {
        TestUser.signedIn()
        // A single measurement leaves the report locked.
        Home.measure(mapOf("wrinkles_eye" to 50.0))
        val host = openSkinStatus()
        TestUser.waitFor { host.childFragmentManager.primaryNavigationFragment?.view != null }
        val report = host.childFragmentManager.primaryNavigationFragment!!
        assertTrue(report.requireView().findViewById<View>(R.id.layoutSkinReportUnavailable).visibility == View.VISIBLE)
        assertFalse(report.requireView().findViewById<View>(R.id.layoutSkinReportAvailable).visibility == View.VISIBLE)
        assertEquals(report.getString(R.string.skinreport_locked_title), report.requireView().findViewById<TextView>(R.id.skinReportUnavailableTitle).text)
        // The subtitle is formatted with 2, the count still needed to reach three after one
        // measurement.
        assertEquals(report.getString(R.string.home_feature_button_unlock_subtitle).format(2),
            report.requireView().findViewById<TextView>(R.id.skinReportUnavailableSubtitle).text.toString())
    }

    /** Tapping a parameter of the report opens its card history with the value of its stored measurements. */
    @Test
    fun parameterOpensItsCardHistory() {
        TestUser.signedIn()
        // Values 60, 64, 68, 72 and 76; the latest, with index 4, is 60 + 16 = 76.
        Home.measure(*Array(5) { mapOf("wrinkles_eye" to 60.0 + it * 4) })
        val host = openSkinStatus()
        val list = page(host, 0).requireView().findViewById<RecyclerView>(R.id.skinParamsRecyclerview)
        // Measured and laid out on every poll, because the rows are created only by a layout pass
        // after the adapter has data.
        TestUser.waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2000)
            list.childCount > 0
        }
        // The first row is the first listed parameter.
        list.getChildAt(0).performClick()
        TestUser.waitFor { host.childFragmentManager.primaryNavigationFragment is SkinCardHistoryTabFragment }
        val tabs = host.childFragmentManager.primaryNavigationFragment!!
        TestUser.waitFor { tabs.childFragmentManager.fragments.any { it is SkinCardHistoryFragment } }
        val card = tabs.childFragmentManager.fragments.first { it is SkinCardHistoryFragment }
        val viewModel = ViewModelProvider(card)[SkinCardHistoryViewModel::class.java]
        TestUser.waitFor { viewModel.skinCardHistory.value != null }
        // 76 is the latest stored value.
        assertEquals(76, viewModel.skinCardHistory.value!!.second.numberValue)
        // each comparison button of the card shows once (the row is swiped through, as it shows one button at a time here)
        val general = card.requireView().findViewById<View>(R.id.cardComparisonsGeneral).findViewById<RecyclerView>(R.id.comparisonRecyclerView)
        // Each position is scrolled to and laid out before its holder is read, since only the
        // positions laid out have a view holder.
        val buttons = (0 until general.adapter!!.itemCount).map { position ->
            general.scrollToPosition(position)
            general.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            general.layout(0, 0, 1080, 400)
            general.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.comparisonTextView).text.toString()
        }
        // Exactly two comparison buttons, in this order: the average comparison, then the top
        // users comparison.
        assertEquals(listOf(card.getString(R.string.skinreport_compare_average), card.getString(R.string.skinreport_compare_top_users)), buttons)
    }
}
