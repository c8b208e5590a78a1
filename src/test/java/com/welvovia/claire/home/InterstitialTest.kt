package com.welvovia.claire.home

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.home.HomeFragment
import com.welvovia.claire.ui.interstitials.InterstitialFragment
import com.welvovia.claire.ui.interstitials.views.InterstitialReactionView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** I1: home's cards: a news card takes a reaction and closes; the survey card takes an answer, which reaches the backend (it is not offered again). */
@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    private fun open(main: MainActivity, position: Int): View {
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view?.findViewById<RecyclerView>(R.id.interstitialsRecyclerview)?.adapter?.itemCount == 2 }
        val cards = Home.current<HomeFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.interstitialsRecyclerview)
        cards.scrollToPosition(position)
        TestUser.waitFor(eachRound = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }) { cards.findViewHolderForAdapterPosition(position) != null }
        cards.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TestUser.waitFor { Home.current<InterstitialFragment>(main)?.view != null }
        return Home.current<InterstitialFragment>(main)!!.requireView()
    }

    @Test
    fun reactionAndSurveyAnswerReachTheBackend() {
        val main = Home.start()

        val card = open(main, 0)
        assertEquals("Hydration", card.findViewById<TextView>(R.id.titleTextView).text.toString())
        val reaction = card.findViewById<InterstitialReactionView>(R.id.reactionView)
        reaction.findViewById<View>(R.id.radioThumbsUp).performClick()
        TestUser.waitFor { reaction.hasGivenReaction } // the backend took the LIKE
        card.findViewById<android.view.ViewGroup>(R.id.buttonContainer).children.first { (it as Button).text == "Close" }.performClick()
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view != null }

        val survey = open(main, 1)
        val submit = survey.findViewById<View>(R.id.submitButton)
        assertFalse(submit.isEnabled) // no answer chosen yet
        val dry = ArrayList<View>().also { survey.findViewById<View>(R.id.answersContainer).findViewsWithText(it, "Dry", View.FIND_VIEWS_WITH_TEXT) }.single() as RadioButton
        dry.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        submit.performClick()
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view != null }

        TestUser.waitFor { TestUser.await { Home.app.interstitialRepository.getInterstitials() }.map { it.id } == listOf(1L) }
    }
}
