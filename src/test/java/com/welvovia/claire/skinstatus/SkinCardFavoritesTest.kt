package com.welvovia.claire.skinstatus

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.home.HomeFragment
import com.welvovia.claire.ui.skinstatus.SkinCardFavoritesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SkinCardFavoritesTest {

    /** The row at [position], scrolled into view as a user scrolls to it. */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        TestUser.waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun label(row: View) = row.findViewById<TextView>(R.id.labelTextView).text.toString()

    /** Favourites ticked in the list by taps and saved come back on home as its highlights. */
    @Test
    fun savedFavouritesBecomeHomeHighlights() {
        val measured = listOf("moisture_face", "sebum_cheek", "sebum_forehead", "porphyrin_cheek", "redness_cheek")
        // five steady measurements unlock the highlights (for the open programme: a study's participant sees none before
        // accepting its consents; its rewards already seen); steady middle values, so that no card stands out by its trend or level
        val main: MainActivity = Home.start("73737373") {
            Home.measure(*Array(5) { measured.associateWith { 50.0 } })
            TestUser.await { Home.app.achievementRepository.saveAchievements(listOf("MEASUREMENTS_1", "MEASUREMENTS_5")) }
        }
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view?.findViewById<View>(R.id.editHighlightsButton)?.isShown == true }
        Home.current<HomeFragment>(main)!!.requireView().findViewById<View>(R.id.editHighlightsButton).performClick()
        TestUser.waitFor { Home.current<SkinCardFavoritesFragment>(main)?.view != null }
        val screen = Home.current<SkinCardFavoritesFragment>(main)!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.favoritesRecyclerView)
        TestUser.waitFor { list.adapter!!.itemCount == 16 && list.childCount > 0 }
        // the first three are the default favourites, as many as the list allows: one off, then another on
        for (position in listOf(2, 13)) {
            val switch = list.row(position).findViewById<SwitchCompat>(R.id.highlightSwitch)
            assertTrue(switch.isShown && switch.isEnabled)
            switch.performClick()
            TestUser.waitFor { true }
        }
        val chosen = (0 until 16).mapNotNull { list.row(it).takeIf { row -> row.findViewById<SwitchCompat>(R.id.highlightSwitch).isChecked }?.let(::label) }
        assertEquals(listOf("Moisture (face)", "Oiliness (cheek)", "Redness (cheek)"), chosen)
        screen.findViewById<View>(R.id.saveButton).performClick()
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view?.findViewById<RecyclerView>(R.id.highlightsRecyclerview)?.adapter?.itemCount == 3 }
        val highlights = Home.current<HomeFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.highlightsRecyclerview)
        assertTrue(highlights.isShown)
        assertEquals(chosen, (0 until 3).map { label(highlights.row(it)) })
    }
}
