package com.welvovia.claire.home

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.welvovia.claire.R
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.home.HomeFragment
import com.welvovia.claire.ui.home.UpdateAddressFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Home's prompts, one per visit by priority: the female-health setup (once a day), then the start-up hint until it is
 * dismissed, then the address of a participant in Germany without one; its button opens the address form.
 */
@RunWith(RobolectricTestRunner::class)
class HomePromptsTest {
    @Test
    fun promptsComeOneAtATimeByPriority() {
        // A participant of the open programme (study participants are never asked for an address), cycle tracking on.
        val main = Home.start("73737373")
        fun home() = Home.current<HomeFragment>(main)?.view
        fun visitAgain() {
            Home.host(main).navController.navigate(R.id.action_global_achievementsFragment)
            TestUser.waitFor { home() == null }
            Home.host(main).navController.navigateUp()
        }
        fun cardTitled(title: Int) = TestUser.waitFor {
            home()?.findViewById<View>(R.id.infoCardView)?.isVisible == true &&
                home()!!.findViewById<TextView>(R.id.cardViewTitle).text.toString() == Home.app.getString(title)
        }

        cardTitled(R.string.female_health_settings_hint_title)
        assertFalse(home()!!.findViewById<View>(R.id.deviceSetupCompletedContainer).isVisible)

        visitAgain()
        TestUser.waitFor { home()?.findViewById<View>(R.id.deviceSetupCompletedContainer)?.isVisible == true }
        home()!!.findViewById<View>(R.id.hintOkButton).performClick()

        visitAgain()
        cardTitled(R.string.address_settings_hint_title)
        assertFalse(home()!!.findViewById<View>(R.id.deviceSetupCompletedContainer).isVisible)
        home()!!.findViewById<View>(R.id.cardViewButton).performClick()
        TestUser.waitFor { Home.current<UpdateAddressFragment>(main)?.view != null }
    }
}
