package com.welvovia.claire.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.welvovia.claire.R
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.home.HomeFragment
import com.welvovia.claire.ui.home.StudyConsentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A participant who has not accepted the study's consents joins from home; each consent needs its tick (a tap on its button before is ignored); the backend then holds them all. */
@RunWith(RobolectricTestRunner::class)
class StudyConsentTest {
    @Test
    fun consentsAcceptedOneByOneReachTheBackend() {
        val main = Home.start()
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view?.findViewById<View>(R.id.joinNewStudyButton)?.visibility == View.VISIBLE }
        Home.current<HomeFragment>(main)!!.requireView().findViewById<Button>(R.id.joinNewStudyButton).performClick()

        // Study 4711 has two consents, shown one after the other.
        for (type in listOf("PRIVACY", "STUDY_PARTICIPATION")) {
            TestUser.waitFor { Home.current<StudyConsentFragment>(main)?.view?.findViewById<View>(R.id.consentContent)?.visibility == View.VISIBLE }
            val view = Home.current<StudyConsentFragment>(main)!!.requireView()
            assertTrue(view.findViewById<TextView>(R.id.textViewConsentBody).text.contains("Text of the $type consent of study 4711"))
            val accept = view.findViewById<Button>(R.id.buttonConsent)
            val tick = view.findViewById<CheckBox>(R.id.checkBoxConsent)
            tap(accept) // not without the tick: the same consent stays, nothing is accepted or sent
            assertSame(view, Home.current<StudyConsentFragment>(main)!!.view)
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.consentContent).visibility)
            tick.performClick(); tick.performClick()
            assertFalse(accept.isEnabled)
            tick.performClick()
            tap(accept)
        }

        // Back on home, which reloads the study from the backend: nothing left to join.
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view?.findViewById<View>(R.id.joinNewStudyButton)?.visibility == View.GONE }
    }

    /** A finger's tap, which a disabled view ignores. */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.width / 2f, view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
