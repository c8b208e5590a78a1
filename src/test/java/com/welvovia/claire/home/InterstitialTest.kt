package com.welvovia.claire.home

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.home.HomeFragment
import com.welvovia.claire.ui.interstitials.InterstitialFragment
import com.welvovia.claire.ui.interstitials.views.InterstitialReactionView
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's cards: a news card takes a reaction and closes; each answer of the three-question survey card reaches the backend (it is not offered again). */
@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    private fun open(main: MainActivity, position: Int): View {
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view?.findViewById<RecyclerView>(R.id.interstitialsRecyclerview)?.adapter?.itemCount == 2 }
        val cards = Home.current<HomeFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.interstitialsRecyclerview)
        // Scrolling only requests a layout, so the view holder exists only after the main looper
        // runs; each round idles 20 ms until it appears.
        cards.scrollToPosition(position)
        TestUser.waitFor(eachRound = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }) { cards.findViewHolderForAdapterPosition(position) != null }
        // The tap on the row should open InterstitialFragment, and the wait below checks that it
        // did.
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
        // The Close button is found by its text among the container's children; first throws if
        // none matches, and the cast fails on a child that is not a Button.
        card.findViewById<android.view.ViewGroup>(R.id.buttonContainer).children.first { (it as Button).text == "Close" }.performClick()
        // Home's view returning shows that Close navigated back.
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view != null }

        // The survey's three questions, one screen each: a choice, a rating, a text.
        val survey = open(main, 1)
        assertFalse(survey.findViewById<View>(R.id.submitButton).isEnabled) // no answer chosen yet
        // FIND_VIEWS_WITH_TEXT matches views whose text contains "Dry", ignoring case; single
        // fails if no answer or more than one answer matches.
        val dry = ArrayList<View>().also { survey.findViewById<View>(R.id.answersContainer).findViewsWithText(it, "Dry", View.FIND_VIEWS_WITH_TEXT) }.single() as RadioButton
        dry.performClick()
        submit(survey)
        // Each step looks up the screen again through question instead of keeping a view, so it
        // acts on the view shown for that question.
        question(main, "How do you rate your skin today?").findViewById<View>(R.id.rating4).performClick()
        submit(question(main, "How do you rate your skin today?"))
        question(main, "What would you like to tell us?").findViewById<EditText>(R.id.inputEditText).setText("Tight after washing")
        submit(question(main, "What would you like to tell us?"))
        // Waiting until shouldSendAnswers is false, as well as for home, makes sure the backend
        // read below sees every answer.
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view != null && !Home.app.interstitialRepository.shouldSendAnswers }

        // The backend holds each answer and offers the survey no more.
        val held = URL(StandIns.backend.url() + "stub/participants/${Home.app.userPreferences.participantId}/interstitials").readText()
        // The fragments are button 21 for the chosen answer, the rating as the string "4", and the
        // typed text. Passing held as the message prints the whole response on failure.
        for (answer in listOf("\"buttons\":[21]", "\"answer\":\"4\"", "\"answer\":\"Tight after washing\"")) assertTrue(held, held.contains(answer))
        // Only the news card, id 1, is still offered; the survey's id 2 is gone. The list is
        // fetched again on each round.
        TestUser.waitFor { TestUser.await { Home.app.interstitialRepository.getInterstitials() }.map { it.id } == listOf(1L) }
    }

    /** The survey screen that shows [text] as its question. */
    private fun question(main: MainActivity, text: String): View {
        // Comparing the question text waits through the change from one question's screen to the
        // next.
        TestUser.waitFor { Home.current<InterstitialFragment>(main)?.view?.findViewById<TextView>(R.id.questionTextView)?.text?.toString() == text }
        return Home.current<InterstitialFragment>(main)!!.requireView()
    }

    /**
     * The first idle lets pending input updates enable the button, and the assert fails if the
     * answer was not accepted. The second idle runs the click's posted work before the next
     * lookup.
     */
    private fun submit(screen: View) {
        shadowOf(Looper.getMainLooper()).idle()
        val submit = screen.findViewById<View>(R.id.submitButton)
        assertTrue(submit.isEnabled)
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
