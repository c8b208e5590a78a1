/*
 * Seeds three aging measurements and one product use dated yesterday, then hosts the skin status
 * navigation graph in a MainActivity. The test follows a product chosen on the comparison
 * selection screen back to the aging page. agingPage waits for the report and its first pager
 * page, pills gathers the selection screen's ToggleButtons, and layOut forces a measure and layout
 * so their views get created. productLine digs the product comparison series out of the view
 * model's section data and yields null until it has points, which keeps waitFor polling.
 */
package com.welvovia.claire.skinstatus

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.R
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.data.productusage.ProductUsageDay
import com.welvovia.claire.data.productusage.ProductUsageHistory
import com.welvovia.claire.data.productusage.ProductUsageHistoryCategory
import com.welvovia.claire.data.skinstatus.models.SkinReportData
import com.welvovia.claire.feature.skinstatus.SkinStatusViewModel
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.productcomparisonselection.ProductComparisonSelectionFragment
import com.welvovia.claire.ui.skinstatus.SkinReportFragment
import com.welvovia.claire.ui.skinstatus.SkinStatusFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ProductComparisonTest {
    /**
     * A getter, so the application instance is read at each use rather than once when the test
     * object is built.
     */
    private val app get() = ClaireApplication.getInstance()

    /** The report's product button lists the participant's products from the backend; the one chosen reaches the section's graphs. */
    @Test
    fun chosenProductReachesTheSectionGraphs() {
        TestUser.signedIn()
        // Three measurements with wrinkles_eye at 60, 61 and 62.
        Home.measure(*Array(3) { mapOf("wrinkles_eye" to 60.0 + it) })
        val yesterday = LocalDate.now().minusDays(1)
        // The product use is stored through the repository before the activity exists, so the
        // screens read it from the backend on their first load.
        TestUser.await { app.productUsageRepository.sendProductUsage(ProductUsageDay(yesterday,
            listOf(ProductUsageHistoryCategory(2, "Moisturizer", listOf(ProductUsageHistory("Night Cream", 4005808456789, true)))))) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.skinstatus)
        // commitNow attaches the host synchronously, so its child fragment manager can be queried
        // immediately.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        agingPage(host).requireView().findViewById<View>(R.id.selectProductButton).performClick()
        TestUser.waitFor { host.childFragmentManager.primaryNavigationFragment is ProductComparisonSelectionFragment }
        val selection = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val sections = selection.findViewById<ViewGroup>(R.id.productSectionsLayout)
        // The sections are laid out again on every poll, because views added after data arrives
        // are only created once a layout pass runs.
        TestUser.waitFor { layOut(sections); pills(sections).size == 7 }
        // the seeded catalogue, with the study group of the participant's study 4711
        assertEquals(setOf("Mild Cleansing Gel", "Micellar Water", "Day Cream", "Night Cream", "Body Lotion",
            "Sun Fluid SPF 50", "Study Serum"), pills(sections).map { it.text.toString() }.toSet())
        // Throws if no pill reads "Night Cream".
        pills(sections).first { it.text == "Night Cream" }.performClick()
        selection.findViewById<View>(R.id.selectButton).performClick()
        val aging = agingPage(host)
        val viewModel = ViewModelProvider(aging)[SkinStatusViewModel::class.java]
        TestUser.waitFor { viewModel.selectedProductItemInfo != null }
        assertEquals("Night Cream", viewModel.selectedProductItemInfo!!.name)
        // the week graph's product line marks the day it was used
        TestUser.waitFor { productLine(viewModel) != null }
        // A point with value 1 marks a day the product was used; only yesterday may carry one.
        assertEquals(listOf(yesterday), productLine(viewModel)!!.filter { it.value == 1f }.map { it.timestamp.toLocalDate() })
        // The report's product button now carries the chosen product's name.
        assertEquals("Night Cream", aging.requireView().findViewById<Button>(R.id.selectProductButton).text.toString())
    }

    private fun productLine(viewModel: SkinStatusViewModel) = viewModel.sectionData.value?.historyGraphData?.values
        ?.flatMap { it.comparisons.orEmpty() }?.firstOrNull { it.type == SkinReportData.Comparison.Type.PRODUCT }?.historyGraphValues
        ?.takeIf { it.isNotEmpty() }

    private fun agingPage(host: NavHostFragment): Fragment {
        TestUser.waitFor { host.childFragmentManager.primaryNavigationFragment is SkinReportFragment }
        val report = host.childFragmentManager.primaryNavigationFragment!!
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by default
        // is its position, so "f0" is the first page. Waiting for it to be resumed ensures its
        // view and view model exist.
        TestUser.waitFor { (report.childFragmentManager.findFragmentByTag("f0") as? SkinStatusFragment)?.isResumed == true }
        return report.childFragmentManager.findFragmentByTag("f0")!!
    }

    private fun layOut(v: View) {
        // Exact 1080 × 4000 specs give the sections a fixed size, whatever the test window is.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 4000)
    }

    /**
     * Depth-first collection of ToggleButtons in view-tree order. Views of other types that are
     * not ViewGroups yield nothing.
     */
    private fun pills(v: View): List<ToggleButton> = when (v) {
        is ToggleButton -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { pills(v.getChildAt(it)) }
        else -> listOf()
    }
}
