/*
 * Opens the address form through home's nav controller once home has a view, and waits until the
 * profile has filled the first name. It types each field and checks whether submit is enabled
 * before and after the last one. After the submit, it reads the personal info back through the
 * user repository for the logged-in user and compares the four address fields.
 */
package com.welvovia.claire.home

import android.os.Looper
import android.widget.EditText
import com.welvovia.claire.R
import com.welvovia.claire.testing.Home
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.home.HomeFragment
import com.welvovia.claire.ui.home.UpdateAddressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The address form opened from home loads the profile, submits only a complete address, and the backend keeps it. */
@RunWith(RobolectricTestRunner::class)
class UpdateAddressTest {
    @Test
    fun completeAddressIsSavedOnTheBackend() {
        val main = Home.start()
        TestUser.waitFor { Home.current<HomeFragment>(main)?.view != null }
        Home.host(main).navController.navigate(R.id.action_homeFragment_to_updateAddressFragment)
        // The form counts as loaded only once the profile has filled the first name, so nothing
        // typed below can be overwritten by that load.
        TestUser.waitFor { Home.current<UpdateAddressFragment>(main)?.view?.findViewById<EditText>(R.id.firstNameText)?.text?.toString() == "Test" }
        val view = Home.current<UpdateAddressFragment>(main)!!.requireView()
        // Idling after each setText lets posted validation run before submit's enabled state is
        // read.
        fun type(id: Int, text: String) { view.findViewById<EditText>(id).setText(text); shadowOf(Looper.getMainLooper()).idle() }
        val submit = view.findViewById<android.view.View>(R.id.submitButton)

        type(R.id.streetText, "Hauptstraße")
        type(R.id.houseNumberText, "12")
        type(R.id.postalCodeText, "80331")
        assertFalse(submit.isEnabled) // no city yet
        type(R.id.cityText, "München")
        assertTrue(submit.isEnabled)
        submit.performClick()
        // Returning to home shows that the submit went through.
        TestUser.waitFor { Home.current<HomeFragment>(main) != null }

        // Either !! fails the test if no user is logged in or no personal info comes back.
        val info = TestUser.await { Home.app.userRepository.getPersonalInfo(Home.app.authenticator.getLoginUser()!!) }!!
        assertEquals(listOf("Hauptstraße", "12", "80331", "München"), listOf(info.street, info.houseNumber, info.postalCode, info.city))
    }
}
