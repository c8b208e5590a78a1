package com.welvovia.claire.onboarding

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.authentication.AccountActivity
import com.welvovia.claire.authentication.AuthenticatorService
import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.feature.onboarding.signin.LoginResult
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordProcessViewModel
import com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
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

    private fun onboarding(): OnboardingActivity {
        StandIns.backend
        TestNetwork.connectWifi(ClaireApplication.getInstance())
        return Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
    }

    private fun OnboardingActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.first()

    @Test
    fun a3_unknownAccountIsRefusedAndLeavesNoAccount() {
        val viewModel = ViewModelProvider(onboarding())[SignInProcessViewModel::class.java]
        viewModel.loginUser(LoginUser("nobody@example.org", "wrong"), null)
        TestUser.waitFor { viewModel.loginResult.value != null }
        assertTrue(viewModel.loginResult.value is LoginResult.Failed)
        assertFalse(ClaireApplication.getInstance().authenticator.isSignedIn())
    }

    @Test
    fun a4_resetPasswordSendsAResetMail() {
        val email = TestUser.signedIn()
        val viewModel = ViewModelProvider(onboarding())[ResetPasswordProcessViewModel::class.java]
        viewModel.resetPassword(email)
        TestUser.waitFor { viewModel.userSuccessfullyResetPassword.value != null }
        assertTrue(viewModel.userSuccessfullyResetPassword.value!!.toString(), viewModel.userSuccessfullyResetPassword.value!!.success)
        assertTrue(URL(StandIns.backend.url() + "stub/mails?email=$email").readText().contains("reset"))
    }

    @Test
    fun a5_signUpChecksTheInvitationCode() {
        val activity = onboarding()
        activity.findViewById<android.view.View>(R.id.signUpButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.current() is InvitationCodeFragment)
        val viewModel = ViewModelProvider(activity)[SignUpSharedViewModel::class.java]
        viewModel.onInvitationCodeChanged("0000")
        viewModel.onContinueButtonClicked()
        TestUser.waitFor { viewModel.invitationCodeViewState.value.invitationCodeErrorResId != null }
        assertEquals(R.string.invitation_code_error, viewModel.invitationCodeViewState.value.invitationCodeErrorResId)
        viewModel.onInvitationCodeChanged("4711")
        viewModel.onContinueButtonClicked()
        TestUser.waitFor { activity.current() !is InvitationCodeFragment }
    }

    @Test
    fun a14_systemAddAccountOpensLoginAndServiceBinds() {
        StandIns.backend
        val intent = Intent(ClaireApplication.getInstance(), AccountActivity::class.java).putExtra("x", 1)
        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        val next = shadowOf(account).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra(OnboardingActivity.PARAM_FINISH_AFTER_AUTH, false))
        assertNotNull(Robolectric.buildService(AuthenticatorService::class.java).create().get().onBind(Intent()))
    }
}
