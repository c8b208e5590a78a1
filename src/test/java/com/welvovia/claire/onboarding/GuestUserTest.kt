package com.welvovia.claire.onboarding

import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.core.utils.models.Gender
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.onboarding.signup.SignUpConsentFragment
import com.welvovia.claire.ui.onboarding.signup.SignUpFinalFragment
import com.welvovia.claire.ui.onboarding.signup.SignUpFormFragment
import com.welvovia.claire.ui.onboarding.signup.SignUpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Skinly for 2" - a signed-in participant adds a guest account on the same device. */
@RunWith(RobolectricTestRunner::class)
class GuestUserTest {

    @get:Rule val compose = createEmptyComposeRule()

    private fun OnboardingActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.first()

    @Test
    fun guestAnswersTheQuestionsAndGetsAnAccountUnderTheHost() {
        val hostEmail = TestUser.signedIn()
        val app = ClaireApplication.getInstance()
        val intent = OnboardingActivity.newIntent(app).putExtra(OnboardingActivity.PARAM_ONBOARDING_FOR_GUEST_USER, true)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(activity)[SignUpSharedViewModel::class.java]
        vm.onContinueButtonClicked() // intro: loads the consents of the guest programme
        TestUser.waitFor { activity.current() is SignUpFragment }
        // the gender dropdown, opened and its option tapped as a user does
        compose.onNodeWithText(app.getString(R.string.sign_up_female)).performClick()
        val male = app.getString(R.string.sign_up_male)
        compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(isDialog())).performScrollToNode(hasText(male))
        compose.onNodeWithText(male).performClick()
        compose.waitForIdle()
        vm.onContinueButtonClicked()
        vm.onContinueButtonClicked() // birthday
        vm.onDialogConfirm()
        vm.onSpinnerValueChanged("SPINNER_ID_HEIGHT", 180 - 59)
        vm.onContinueButtonClicked()
        vm.onSpinnerValueChanged("SPINNER_ID_WEIGHT", 80 - 40)
        vm.onContinueButtonClicked()
        repeat(4) { vm.onContinueButtonClicked() } // a man's shaving questions: hair colour, beard style, beard age, frequency
        TestUser.waitFor { activity.current() is SignUpConsentFragment }
        vm.onConsentGiven()
        shadowOf(Looper.getMainLooper()).idle()
        vm.onConsentGiven()
        TestUser.waitFor { activity.current() is SignUpFormFragment }

        vm.onCredentialsFirstNameChanged("Bob")
        vm.onCredentialsLastNameChanged("Guest")
        vm.onPasswordChanged(TestUser.PASSWORD)
        // the host's own address is taken: the backend refuses it as an e-mail conflict
        vm.onEmailChanged(hostEmail)
        vm.onEmailVerificationChanged(hostEmail)
        vm.onSignUpClicked()
        TestUser.waitFor { !vm.signUpFormViewState.value.isBusyWithRegistration }
        assertEquals(R.string.sign_up_email_conflict_error, vm.signUpFormViewState.value.emailErrorResId)

        val guest = "guest${System.nanoTime()}@example.org"
        vm.onEmailChanged(guest)
        vm.onEmailVerificationChanged(guest)
        vm.onSignUpClicked()
        TestUser.waitFor(20) { activity.current() is SignUpFinalFragment }
        // the device stays the host's; the host's account now has a guest (the guest's profile names the host as parent)
        TestUser.await { app.userRepository.getCommonInfo() }
        assertEquals("Test", app.userPreferences.firstName)
        assertEquals(true, app.userPreferences.hasInvitedGuest)
        // the guest's own profile holds the gender chosen in the dropdown
        TestUser.await { app.authenticator.signOut(); app.authenticator.signIn(guest, TestUser.PASSWORD); app.userRepository.getCommonInfo() }
        assertEquals(Gender.MALE, app.userPreferences.gender)
    }
}
