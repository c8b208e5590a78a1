package com.welvovia.claire.onboarding

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.core.network.extensions.ErrorMessage
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.HeightUnit
import com.welvovia.claire.core.utils.models.WeightUnit
import com.welvovia.claire.feature.onboarding.VerifyAccountViewModel
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestNetwork
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.onboarding.VerifyAccountFragment
import com.welvovia.claire.ui.onboarding.registration.GpsRegistrationFragment
import com.welvovia.claire.ui.onboarding.signup.InvitationCodeFragment
import com.welvovia.claire.ui.onboarding.signup.SignUpFragment
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An account left unfinished is taken up again from LaunchActivity, through OnboardingActivity's graph against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ResumeJobsTest {

    private val app get() = ClaireApplication.getInstance()

    @get:Rule val compose = createEmptyComposeRule()

    /** Opens the dropdown that shows [shown] and taps [choice] in its list, scrolled to it as a user scrolls. */
    private fun pick(shown: String, choice: String) {
        compose.onAllNodesWithText(shown).onFirst().performClick()
        compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(isDialog())).performScrollToNode(hasText(choice))
        compose.onNodeWithText(choice).performClick()
        compose.waitForIdle()
    }

    private fun OnboardingActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.first()

    private fun mails(email: String) = URL(StandIns.backend.url() + "stub/mails?email=$email").readText()

    private fun followLastMailLink(email: String) {
        val token = Regex("\"token\"\\s*:\\s*\"(\\w+)\"").findAll(mails(email)).last().groupValues[1]
        URL(StandIns.backend.url() + "stub/verify?token=$token").readText()
    }

    /** An account signed in through the app's repositories, stopped where a relaunch picks it up. */
    private fun account(joinStudy: Boolean, confirmed: Boolean): String {
        StandIns.backend
        TestNetwork.connectWifi(app)
        val email = "a${System.nanoTime()}@example.org"
        val host = Robolectric.buildActivity(OnboardingActivity::class.java).setup() // the account manager's activity
        TestUser.await {
            app.userRepository.createAccount(email, TestUser.PASSWORD, "Ada", "Lovelace", Country.GERMANY)
            app.authenticator.signIn(email, TestUser.PASSWORD)
            if (joinStudy) app.userRepository.appendAccount("4711", "", "en")
            if (confirmed) followLastMailLink(email)
            app.userRepository.getCommonInfo()
        }
        host.pause().stop().destroy()
        return email
    }

    /** LaunchActivity's choice, opened as the app opens it. */
    private fun relaunch(expectedFlag: String): OnboardingActivity {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next: Intent = shadowOf(launch).nextStartedActivity
        assertTrue(next.getBooleanExtra(expectedFlag, false))
        return Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
    }

    /** SignUpSharedViewModel looks the candidate up after delay(100): the paused looper's clock has to move. */
    private fun advanceClock() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun verifyAccountWaitsForTheMailLink() {
        val email = account(joinStudy = false, confirmed = false)
        val activity = relaunch(OnboardingActivity.PARAM_SHOULD_COMPLETE_ACCOUNT_VERIFICATION)
        val fragment = activity.current() as VerifyAccountFragment
        val vm = ViewModelProvider(fragment)[VerifyAccountViewModel::class.java]
        val errors = mutableListOf<ErrorMessage>()
        activity.lifecycleScope.launch { vm.errorMessage.collect { if (it != null) errors += it } }
        vm.verifyEmailConfirmation()
        TestUser.waitFor { errors.isNotEmpty() }
        assertEquals(ErrorMessage.GenericMessageById(R.string.verify_account_check_inbox), errors.single())

        vm.resendEmailVerification() // a second mail with a new link
        TestUser.waitFor { Regex("\"verify\"").findAll(mails(email)).count() == 2 }
        followLastMailLink(email)
        vm.verifyEmailConfirmation()
        // confirmed; the profile is not complete and the account is in no study yet: on to the invitation code
        TestUser.waitFor(eachRound = ::advanceClock) { activity.current() is InvitationCodeFragment }
        assertFalse(app.userPreferences.needsEmailAddressConfirmation)
    }

    @Test
    fun participantCompletesTheProfileAfterRelaunch() {
        account(joinStudy = true, confirmed = true)
        val activity = relaunch(OnboardingActivity.PARAM_SHOULD_FINISH_ONBOARDING_AFTER_ACCOUNT_CREATION)
        // already invited: no invitation code again, straight to the first question
        assertTrue(activity.current() is SignUpFragment)
        val vm = ViewModelProvider(activity)[SignUpSharedViewModel::class.java]
        // the question comes once the candidate lookup (after a 100 ms delay) has finished
        TestUser.waitFor(eachRound = ::advanceClock) { vm.signUpQuestion.value.headerTitleResId != 0 }
        vm.onContinueButtonClicked() // gender: female
        vm.onContinueButtonClicked() // birthday: asks to confirm the age
        TestUser.waitFor { vm.dialogConfirmation.value?.messageResId == R.string.confirmation_age }
        vm.onDialogConfirm()
        pick("160", "170")
        vm.onContinueButtonClicked() // 170 cm: no confirmation
        pick("70", "65")
        vm.onContinueButtonClicked() // weight ends a female participant's profile: the account is updated
        TestUser.waitFor(20) { activity.current() is GpsRegistrationFragment }
        TestUser.await { app.userRepository.getCommonInfo() }
        assertEquals(true, app.userPreferences.isSkinlyAccountProfileCompleted)
        assertEquals(170, app.userPreferences.height)
        assertEquals(65, app.userPreferences.weight)
    }

    @Test
    fun userInNoStudyIsAskedForTheInvitationCodeFirst() {
        account(joinStudy = false, confirmed = true)
        val activity = relaunch(OnboardingActivity.PARAM_SHOULD_FINISH_ONBOARDING_AFTER_ACCOUNT_CREATION)
        assertTrue(activity.current() is InvitationCodeFragment)
    }

    @Test
    fun ageAndUnitRules() {
        account(joinStudy = true, confirmed = true)
        val activity = relaunch(OnboardingActivity.PARAM_SHOULD_FINISH_ONBOARDING_AFTER_ACCOUNT_CREATION)
        val vm = ViewModelProvider(activity)[SignUpSharedViewModel::class.java]
        TestUser.waitFor(eachRound = ::advanceClock) { vm.signUpQuestion.value.headerTitleResId != 0 }
        vm.onContinueButtonClicked() // gender
        // the birthday is confirmed with the age it gives; cancelling stays on the question
        vm.onSpinnerValueChanged("SPINNER_ID_DAY", 0)
        vm.onSpinnerValueChanged("SPINNER_ID_MONTH", 0)
        vm.onSpinnerValueChanged("SPINNER_ID_YEAR", 1996 - 1900)
        vm.onContinueButtonClicked()
        assertEquals(LocalDate.now().year - 1996, vm.dialogConfirmation.value?.messageNumberValue)
        vm.onDialogCancel()
        assertEquals(R.string.sign_up_birthday, vm.signUpQuestion.value.headerTitleResId)
        vm.onContinueButtonClicked()
        vm.onDialogConfirm()
        // the untouched default height (160 cm) asks for confirmation, a height in inches does not
        assertEquals(R.string.sign_up_height, vm.signUpQuestion.value.headerTitleResId)
        vm.onContinueButtonClicked()
        assertEquals(R.string.confirmation_height_weight, vm.dialogConfirmation.value?.messageResId)
        vm.onDialogCancel()
        vm.onSpinnerValueChanged("SPINNER_ID_HEIGHT", 65 - 59)
        vm.onSpinnerValueChanged("SPINNER_ID_HEIGHT_UNIT", 1)
        vm.onContinueButtonClicked()
        assertEquals(null, vm.dialogConfirmation.value)
        vm.onContinueButtonClicked() // weight (default 70 kg) ends a female participant's profile
        TestUser.waitFor(20) { activity.current() is GpsRegistrationFragment }
        TestUser.await { app.userRepository.getCommonInfo() }
        assertEquals(HeightUnit.IN, app.userPreferences.heightUnit)
        assertEquals(65, app.userPreferences.height)
        assertEquals(70, app.userPreferences.weight)
        assertEquals(WeightUnit.KG, app.userPreferences.weightUnit)
        assertEquals(LocalDate.now().year - 1996, DateHelper.getYearDiff(app.userPreferences.dateOfBirth.time))
    }
}
