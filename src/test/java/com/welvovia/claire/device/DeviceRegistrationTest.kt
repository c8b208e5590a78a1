/*
 * Drives the device registration screens of SetupWifiActivity through real views for a signed-in
 * user who has no device number. The helpers find the navigation host's current fragment, click
 * views by id and idle the main looper. enter picks a number location, types a number and reports
 * whether the continue button accepted it. The tests cover a number stored at the backend followed
 * by Wi-Fi setup, numbers refused with a dialog, and a lost network shown as a snackbar while the
 * confirm screen stays.
 */
package com.welvovia.claire.device

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.SetupWifiActivity
import com.welvovia.claire.testing.TestUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A main user without a device number gets the deviceregistration graph in SetupWifiActivity. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest {
    private val app get() = ClaireApplication.getInstance()
    private lateinit var activity: AppCompatActivity

    /**
     * Waits until the primary navigation fragment has a view, so lookups right after navigating do
     * not hit a fragment whose view is not yet created.
     */
    private fun current(): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        TestUser.waitFor { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun destination() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /**
     * Idles the main looper after each click, so navigation and posted work finish before the next
     * step.
     */
    private fun click(id: Int) {
        current().requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every test starts on the intro screen, and this click moves on to the location picker.
     */
    private fun start() {
        TestUser.signedIn()
        activity = Robolectric.buildActivity(SetupWifiActivity::class.java, SetupWifiActivity.newIntent(app)).setup().get()
        assertEquals(R.id.registerDeviceIntroFragment, destination())
        click(R.id.continueButton)
    }

    /** From the location picker: picks [location], enters [number] and confirms it. */
    private fun enter(location: Int, number: String): Boolean {
        click(location)
        click(R.id.continueButton)
        current().requireView().findViewById<EditText>(R.id.deviceIdEditText).setText(number)
        shadowOf(Looper.getMainLooper()).idle()
        // Continue is enabled only for input the screen accepts as typed. For example 1234 is
        // refused on topWhiteShell while 123456 is accepted, and bottomGrayBase takes the four
        // digits 0999. A refused number leaves the test on this screen.
        val valid = current().requireView().findViewById<View>(R.id.continueButton).isEnabled
        if (valid) click(R.id.continueButton)
        return valid
    }

    private fun confirmAndReadDialog(): String {
        // Reset first, so getLatestDialog below can only return a dialog shown after this confirm.
        ShadowDialog.reset()
        click(R.id.confirmButton)
        TestUser.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The positive button dismisses the dialog, so the next step finds no dialog in the way.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return message
    }

    @Test
    fun deviceNumberIsStoredAtTheBackendAndWifiSetupFollows() {
        start()
        // Six digits from 100000 to 999999, changing from run to run.
        val number = (100000 + System.nanoTime() % 900000).toString()
        assertTrue(enter(R.id.topWhiteShell, number))
        assertEquals(number, current().requireView().findViewById<TextView>(R.id.deviceNumberTextView).text.toString())
        click(R.id.confirmButton)
        TestUser.waitFor { destination() == R.id.registerDeviceCompletionFragment }
        assertTrue(app.userPreferences.didRegisterDeviceNumber)
        // Clearing the local number before getCommonInfo makes the check below read it back from
        // the backend.
        app.userPreferences.deviceNumber = null
        TestUser.await { app.userRepository.getCommonInfo() }
        assertEquals(number, app.userPreferences.deviceNumber)
        click(R.id.confirmationButton)
        assertEquals(R.id.setupWifiConnectionFragment, destination())
    }

    @Test
    fun refusedNumbersShowTheirReason() {
        start()
        assertFalse(enter(R.id.topWhiteShell, "1234"))
        // The participant id gets past the input screen without its enabled state being checked,
        // and is refused only after confirming, with the participant error.
        current().requireView().findViewById<EditText>(R.id.deviceIdEditText).setText(app.userPreferences.participantId)
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.continueButton)
        assertEquals(app.getString(R.string.register_device_error_participant), confirmAndReadDialog())
        // Back to the location picker, where enter starts.
        click(R.id.fragmentToolbar_back_button)
        // 0999 passes the input check for the bottom base but is refused after confirming as an
        // invalid device number.
        assertTrue(enter(R.id.bottomGrayBase, "0999"))
        assertEquals(app.getString(R.string.register_device_invalid_devicenumber), confirmAndReadDialog())
        assertFalse(app.userPreferences.didRegisterDeviceNumber)
    }

    @Test
    fun anUnreachableBackendShowsServiceNotAvailable() {
        start()
        assertTrue(enter(R.id.topWhiteShell, "123456"))
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Replaces the active network's capabilities with empty ones, so the app sees no usable
        // connection when the number is confirmed.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        click(R.id.confirmButton)
        TestUser.waitFor { snackbarText() != null }
        assertEquals(app.getString(R.string.general_service_not_available), snackbarText())
        // The failed confirm keeps the user on the confirm screen, and no registration is
        // recorded.
        assertEquals(R.id.registerDeviceConfirmIdFragment, destination())
        assertFalse(app.userPreferences.didRegisterDeviceNumber)
    }

    /**
     * Searches from the window's root view because the snackbar is not inside the fragment's view;
     * the result is null while no snackbar is shown.
     */
    private fun snackbarText(): String? = activity.findViewById<View>(android.R.id.content).rootView
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
