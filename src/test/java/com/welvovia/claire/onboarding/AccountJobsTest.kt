/*
 * Robolectric tests that drive OnboardingActivity's account screens (sign-in, password reset and
 * the sign-up invitation code) and the system add-account entry. Touch and typing go through the
 * real view hierarchy. The helpers find the fragment on top of the nav host and feed touches or
 * text to its views, idling the main looper after each step so posted work and navigation finish
 * first. Checks that depend on backend replies poll with TestUser.waitFor instead of asserting
 * once.
 */
package com.welvovia.claire.onboarding

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.authentication.AccountActivity
import com.welvovia.claire.authentication.AuthenticatorService
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.onboarding.signin.ResetPasswordFinalFragment
import com.welvovia.claire.ui.onboarding.signin.SignInFragment
import com.welvovia.claire.ui.onboarding.signup.InvitationCodeFragment
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Prepares the environment before the activity exists: the bare StandIns.backend reference is
     * evaluated only for its side effects, and wifi is connected through TestNetwork. setup() then
     * takes the activity through create, start and resume, so its first fragment is shown.
     */
    private fun onboarding(): OnboardingActivity {
        StandIns.backend
        TestNetwork.connectWifi(ClaireApplication.getInstance())
        return Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
    }

    /**
     * Takes the first child fragment of the NavHostFragment, which these tests treat as the screen
     * now shown. It throws if the host is missing or holds no fragment.
     */
    private fun OnboardingActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.first()

    /** A finger on the centre of the current screen's view [id]: a view drawn off the window gets no tap. */
    private fun OnboardingActivity.tap(id: Int) {
        val view = current().requireView().findViewById<View>(id)
        // getLocationInWindow fills the array with the view's left and top in window pixels, and
        // adding half the size gives the centre. For example, a 200×80 view at (100, 300) is
        // touched at (200, 340).
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = window.decorView
        // Fails before dispatching, so a tap outside the decor view's bounds cannot be sent and
        // silently miss.
        assertTrue("$view lies off the window", x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat())
        // A DOWN then an UP at the same point through the decor view goes through normal touch
        // dispatch, so overlapping or disabled views behave as they would for a user. Both events
        // use time 0 and no meta state.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        // Runs click listeners and any navigation posted to the main looper before the caller
        // looks at the next screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun OnboardingActivity.type(id: Int, text: String) {
        // Taps first so the field gets focus as it would for a user, then sets the text directly
        // and idles so text watchers and posted updates have run.
        tap(id)
        current().requireView().findViewById<EditText>(id).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unknownAccountIsRefusedAndLeavesNoAccount() {
        val activity = onboarding()
        activity.tap(R.id.signInButton)
        activity.type(R.id.emailEditText, "nobody@example.org")
        activity.type(R.id.passwordEditText, "wrong")
        activity.tap(R.id.loginButton)
        // back on the form, which names the refused credentials
        val refused = activity.getString(R.string.login_login_error)
        // Polls until the sign-in screen is on top and its password layout shows the login error.
        // While another fragment is shown, the as? cast gives null and the check stays false.
        TestUser.waitFor {
            (activity.current() as? SignInFragment)?.view?.findViewById<TextInputLayout>(R.id.passwordTextLayoutSignIn)?.error?.toString() == refused
        }
        // A refusal must also leave the authenticator signed out, not merely show the message.
        assertFalse(ClaireApplication.getInstance().authenticator.isSignedIn())
    }

    @Test
    fun resetPasswordSendsAResetMail() {
        // signedIn() returns the e-mail of an existing account, so the reset request names a known
        // address.
        val email = TestUser.signedIn()
        val activity = onboarding()
        activity.tap(R.id.signInButton)
        activity.tap(R.id.forgotPasswordButton)
        activity.type(R.id.emailEditText, email)
        activity.tap(R.id.resetPasswordButton)
        TestUser.waitFor { activity.current() is ResetPasswordFinalFragment }
        // Reads the mails recorded for that address with a plain HTTP GET and only checks that the
        // text contains "reset".
        assertTrue(URL(StandIns.backend.url() + "stub/mails?email=$email").readText().contains("reset"))
    }

    @Test
    fun signUpChecksTheInvitationCode() {
        val activity = onboarding()
        // Unlike tap, performClick skips touch dispatch and runs the click directly. The looper is
        // then idled so navigation to the invitation screen completes.
        activity.findViewById<android.view.View>(R.id.signUpButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.current() is InvitationCodeFragment)
        // The ViewModel is scoped to the activity, so this is the same SignUpSharedViewModel
        // instance that the fragments observe.
        val viewModel = ViewModelProvider(activity)[SignUpSharedViewModel::class.java]
        // The test expects this first code to be refused: an error resource appears in the view
        // state while the screen stays. The second code is expected to pass and move navigation
        // off the invitation screen.
        viewModel.onInvitationCodeChanged("0000")
        viewModel.onContinueButtonClicked()
        TestUser.waitFor { viewModel.invitationCodeViewState.value.invitationCodeErrorResId != null }
        assertEquals(R.string.invitation_code_error, viewModel.invitationCodeViewState.value.invitationCodeErrorResId)
        viewModel.onInvitationCodeChanged("4711")
        viewModel.onContinueButtonClicked()
        TestUser.waitFor { activity.current() !is InvitationCodeFragment }
    }

    @Test
    fun systemAddAccountOpensLoginAndServiceBinds() {
        StandIns.backend
        val intent = Intent(ClaireApplication.getInstance(), AccountActivity::class.java).putExtra("x", 1)
        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        // Robolectric records the intent passed to startActivity instead of launching it. The flag
        // is read with default false, so a missing extra fails the check.
        val next = shadowOf(account).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra(OnboardingActivity.PARAM_FINISH_AFTER_AUTH, false))
        // A freshly created AuthenticatorService must return a non-null binder for a plain Intent.
        assertNotNull(Robolectric.buildService(AuthenticatorService::class.java).create().get().onBind(Intent()))
    }
}
