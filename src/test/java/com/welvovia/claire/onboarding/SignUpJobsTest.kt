/*
 * Drives a new user's sign-up through OnboardingActivity's navigation graph under Robolectric. The
 * invitedBy helper builds the activity, taps sign-up and submits an invitation code, which leaves
 * both tests on the volunteer-code screen. From there the tests call the shared view model
 * directly and wait until the nav host's shown fragment changes. Along the way they check the
 * error resource ids in the view state. The checksum helper finds the check digit that Validators
 * accepts for a code; the two-character checksum field takes the invitation code's digit first and
 * the volunteer code's digit second.
 */
package com.welvovia.claire.onboarding

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.core.utils.Validators
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.onboarding.VerifyAccountFragment
import com.welvovia.claire.ui.onboarding.signup.SignUpConsentFragment
import com.welvovia.claire.ui.onboarding.signup.SignUpFormFragment
import com.welvovia.claire.ui.onboarding.signup.SignUpFragment
import com.welvovia.claire.ui.onboarding.signup.VolunteerCodeFragment
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new user's sign-up from the welcome screen through OnboardingActivity's graph against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest {

    private val app get() = ClaireApplication.getInstance()

    /**
     * Returns the first fragment in the nav host's child fragment manager, which is the
     * destination on screen; first() throws NoSuchElementException while no destination has been
     * added.
     */
    private fun OnboardingActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.first()

    private fun mails(email: String) = URL(StandIns.backend.url() + "stub/mails?email=$email").readText()

    /** Welcome -> sign up -> the invitation [code] accepted: the volunteer-code screen. */
    private fun invitedBy(code: String): Pair<OnboardingActivity, SignUpSharedViewModel> {
        StandIns.backend
        TestNetwork.connectWifi(app)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.signUpButton).performClick()
        // Runs the queued navigation from the click before the view model is fetched and fed.
        shadowOf(Looper.getMainLooper()).idle()
        // Scoped to the activity, so this is the instance that fragments get when they request the
        // view model at activity scope.
        val vm = ViewModelProvider(activity)[SignUpSharedViewModel::class.java]
        vm.onInvitationCodeChanged(code)
        vm.onContinueButtonClicked()
        TestUser.waitFor { activity.current() is VolunteerCodeFragment }
        return activity to vm
    }

    /**
     * Tries 0 to 9 in order and returns the lowest digit that validateCheckSum accepts for the
     * code; throws NoSuchElementException if no digit is accepted.
     */
    private fun checksum(code: String) = (0..9).first { Validators.validateCheckSum(code, it) }

    @Test
    fun newUserSignsUpWithInvitationAndVolunteerCode() {
        val (activity, vm) = invitedBy("4711")
        vm.onVolunteerCodeChanged("100002")
        // Two characters: the check digit of "4711", then that of "100002".
        vm.onChecksumChanged("${checksum("4711")}${checksum("100002")}")
        vm.onContinueButtonClicked()
        TestUser.waitFor { activity.current() is SignUpFragment }
        // The spinner position is GERMANY's index among the selectable countries in enum order,
        // not its ordinal; it would be -1 if GERMANY were not selectable.
        vm.onSpinnerValueChanged("SPINNER_ID_COUNTRY", Country.values().filter { it.selectable }.indexOf(Country.GERMANY))
        vm.onContinueButtonClicked()
        TestUser.waitFor { activity.current() is SignUpConsentFragment }
        // Consent is given twice, and the main looper is drained in between so the first call's
        // queued work runs before the second.
        vm.onConsentGiven()
        shadowOf(Looper.getMainLooper()).idle()
        vm.onConsentGiven()
        TestUser.waitFor { activity.current() is SignUpFormFragment }
        // the form refuses a mistyped repeat, a password with a space, one without a digit and an address already in use
        val taken = "taken${System.nanoTime()}@example.org"
        // Registers the address straight through the repository so the backend already knows it;
        // nanoTime keeps it unique across runs.
        TestUser.await { app.userRepository.createAccount(taken, TestUser.PASSWORD, "Ann", "Other", Country.GERMANY) }
        vm.onCredentialsFirstNameChanged("Ada")
        vm.onCredentialsLastNameChanged("Lovelace")
        vm.onEmailChanged(taken)
        // The repeat differs only by a leading "x". Each submit below removes one fault, so the
        // errors appear in turn: repeat mismatch, space, missing digit, then address in use.
        vm.onEmailVerificationChanged("x$taken")
        vm.onPasswordChanged("Secret 123")
        vm.onSignUpClicked()
        assertEquals(R.string.sign_up_email_verification_error, vm.signUpFormViewState.value.emailVerificationErrorResId)
        vm.onEmailVerificationChanged(taken)
        vm.onSignUpClicked()
        // "Secret 123" contains a space.
        assertEquals(R.string.sign_in_password_space_error, vm.signUpFormViewState.value.passwordErrorResId)
        vm.onPasswordChanged("Secretpassword")
        vm.onSignUpClicked()
        // "Secretpassword" has no digit.
        assertEquals(R.string.sign_in_password_error, vm.signUpFormViewState.value.passwordErrorResId)
        vm.onPasswordChanged(TestUser.PASSWORD)
        vm.onSignUpClicked()
        // The address-in-use answer comes back from the backend asynchronously as a dialog
        // message, so it is awaited rather than read at once.
        TestUser.waitFor { vm.dialogErrorMessageResId.value != null }
        assertEquals(R.string.error_address_already_in_use, vm.dialogErrorMessageResId.value)
        assertTrue(activity.current() is SignUpFormFragment)

        val email = "new${System.nanoTime()}@example.org"
        vm.onEmailChanged(email)
        vm.onEmailVerificationChanged(email)
        assertTrue(vm.signUpFormViewState.value.isSignUpButtonEnabled)
        vm.onSignUpClicked()
        // Account creation and the move to verification take longer, so the wait gets an explicit
        // bound of 20.
        TestUser.waitFor(20) { activity.current() is VerifyAccountFragment }
        // the account exists on the backend, in study 4711 with the volunteer code, and is signed in here
        assertTrue(mails(email).contains("\"verify\""))
        assertTrue(app.authenticator.isSignedIn())
        // The volunteer number is stored locally exactly as it was entered.
        assertEquals("100002", app.userPreferences.volunteerNumber)
        assertTrue(app.userPreferences.isParticipatingInStudy)
    }

    @Test
    fun volunteerCodeRules() {
        val (activity, vm) = invitedBy("4712")
        // each check digit is refused on its own: the first belongs to the invitation code, the second to the volunteer id
        vm.onVolunteerCodeChanged("200001")
        // Adding 1 modulo 10 always gives a different digit (9 becomes 0). Only the invitation
        // code's digit is wrong here, so only checksum_error is set.
        vm.onChecksumChanged("${(checksum("4712") + 1) % 10}${checksum("200001")}")
        assertEquals(R.string.checksum_error, vm.volunteerCodeViewState.value.checksumErrorResId)
        assertEquals(null, vm.volunteerCodeViewState.value.volunteerCodeErrorResId)
        // Now only the volunteer id's digit is wrong, which is reported on the volunteer-code
        // field and keeps continue disabled.
        vm.onChecksumChanged("${checksum("4712")}${(checksum("200001") + 1) % 10}")
        assertEquals(R.string.volunteer_id_error, vm.volunteerCodeViewState.value.volunteerCodeErrorResId)
        assertFalse(vm.volunteerCodeViewState.value.isContinueButtonEnabled)
        // well-formed, but a volunteer id of the other study: the backend refuses the combination
        vm.onVolunteerCodeChanged("100001")
        vm.onChecksumChanged("${checksum("4712")}${checksum("100001")}")
        assertTrue(vm.volunteerCodeViewState.value.isContinueButtonEnabled)
        vm.onContinueButtonClicked()
        // The conflict is reported by the backend after continue, so it is awaited; navigation
        // does not advance.
        TestUser.waitFor { vm.volunteerCodeViewState.value.volunteerCodeErrorResId != null }
        assertEquals(R.string.sign_up_volunteer_id_conflict_error, vm.volunteerCodeViewState.value.volunteerCodeErrorResId)
        assertTrue(activity.current() is VolunteerCodeFragment)
    }
}
