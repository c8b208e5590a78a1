/*
 * Hosts the sign-in and sign-up navigation flow, and picks the first screen of the onboarding
 * graph from the extras on the launching intent. onCreate passes the guest flag to the activity's
 * view model, then builds the graph and sets its start destination. When an account email is
 * supplied, the activity works as an authenticator screen: signIn returns the account through
 * setResult, and pressing back cancels. Otherwise the visible fragment gets the first chance to
 * handle back.
 */
package com.welvovia.claire.activities

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.databinding.ActivityOnboardingBinding
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.models.SignUpStep
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    companion object {
        const val PARAM_FINISH_AFTER_AUTH = "finishAfterAuth"
        const val PARAM_ACCOUNT_EMAIL = "accountEmail"
        const val PARAM_ONBOARDING_FOR_GUEST_USER = "isOnboardingForGuestUser"
        const val PARAM_SHOULD_FINISH_ONBOARDING_AFTER_ACCOUNT_CREATION = "shouldFinishOnBoardingAfterAccountCreation"
        const val PARAM_SHOULD_COMPLETE_ACCOUNT_VERIFICATION = "shouldCompleteAccountVerification"
        const val PARAM_SHOULD_COMPLETE_STEP_TRACKING = "shouldRegisterForStepTracking"
        const val PARAM_SHOULD_COMPLETE_GPS_REGISTRATION = "shouldRegisterForGpsTracking"
        const val PARAM_SHOULD_COMPLETE_PUSH = "completedPush"
        const val PARAM_SHOULD_SET_STEP_TRACKING_GOAL = "shouldSetStepTrackingGoal"

        fun newIntent(context: Context): Intent {
            return Intent(context, OnboardingActivity::class.java)
        }
    }

    private lateinit var binding: ActivityOnboardingBinding

    @Inject lateinit var userPreferences: UserPreferences

    enum class Purpose {
        Login,
        Provide
    }

    /**
     * Read once on first access and cached, unlike the other extras, which are read from the
     * intent again on every access.
     */
    val finishAfterAuth: Boolean by lazy { intent.getBooleanExtra(PARAM_FINISH_AFTER_AUTH, false) }

    private val accountType: String get() = getString(R.string.app_auth_account_type)

    val accountEmail: String? get() = intent.getStringExtra(PARAM_ACCOUNT_EMAIL)

    /**
     * Login whenever the email extra is present and Provide when it is absent, worked out again on
     * each read.
     */
    val purpose: Purpose get() = if (accountEmail == null) Purpose.Provide else Purpose.Login

    private val viewModel: SignUpSharedViewModel by viewModels()

    private val shouldStartOnBoardingForGuestUser: Boolean
       get() = intent.getBooleanExtra(PARAM_ONBOARDING_FOR_GUEST_USER, false)

    private val shouldCompleteAccountVerification: Boolean
        get() = intent.getBooleanExtra(PARAM_SHOULD_COMPLETE_ACCOUNT_VERIFICATION, false)

    private val shouldFinishOnBoardingAfterAccountCreation: Boolean
        get() = intent.getBooleanExtra(PARAM_SHOULD_FINISH_ONBOARDING_AFTER_ACCOUNT_CREATION, false)

    private val shouldRegisterForGpsTracking: Boolean
        get() = intent.getBooleanExtra(PARAM_SHOULD_COMPLETE_GPS_REGISTRATION, false)

    private val shouldRegisterForStepTracking: Boolean
        get() = intent.getBooleanExtra(PARAM_SHOULD_COMPLETE_STEP_TRACKING, false)

    private val shouldSetStepTrackingGoal: Boolean
        get() = intent.getBooleanExtra(PARAM_SHOULD_SET_STEP_TRACKING_GOAL, false)

    private val shouldRegisterForPush: Boolean
        get() = intent.getBooleanExtra(PARAM_SHOULD_COMPLETE_PUSH, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before the graph is assigned, because assigning the graph creates the start fragment
        // straight away.
        viewModel.setOnBoardingForGuestUser(shouldStartOnBoardingForGuestUser)

        val frag = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        if (frag != null) {
            frag.findNavController().also { current ->
                val navInflater = current.navInflater
                val graph = navInflater.inflate(R.navigation.onboarding)

                // The first matching branch wins, so the flags act in priority order. An intent
                // with an account email and the guest flag opens signInFragment, and one with both
                // the GPS and step-tracking flags opens gpsRegistrationFragment. With no flags and
                // no email, provideAccountFragment is the start.
                val startDestination = when {
                    purpose == Purpose.Login -> R.id.signInFragment
                    shouldStartOnBoardingForGuestUser -> R.id.signUpGuestUserInfoFragment
                    shouldCompleteAccountVerification -> {
                        viewModel.setSignUpStepToEmailConfirmation()
                        R.id.verifyAccountFragment
                    }
                    shouldFinishOnBoardingAfterAccountCreation -> {
                        // The step the view model returns picks the screen: InvitationCode opens
                        // the invitation screen, and every other step falls back to the sign-up
                        // screen.
                        when (viewModel.setSignUpStepToCompleteProfile()) {
                            SignUpStep.InvitationCode -> R.id.invitationCodeFragment
                            else -> R.id.signUpFragment
                        }
                    }
                    shouldRegisterForGpsTracking -> R.id.gpsRegistrationFragment
                    shouldRegisterForStepTracking -> R.id.stepTrackingRegistrationFragment
                    shouldSetStepTrackingGoal -> R.id.stepTrackingGoalFragment
                    shouldRegisterForPush -> R.id.pushRegistrationFragment
                    else -> R.id.provideAccountFragment
                }

                // Must be set on the graph before it is given to the controller, since assignment
                // navigates to the start destination at once.
                graph.setStartDestination(startDestination)
                current.graph = graph
            }
        }
    }

    private fun navigateToMain() {
        startActivity(MainActivity.newIntent(this))
    }

    override fun onBackPressed() {
        // In login mode, back abandons authentication. The caller gets RESULT_CANCELED, and
        // finishAffinity closes this activity along with those below it in the task that share its
        // affinity.
        if (purpose == Purpose.Login) {
            setResult(Activity.RESULT_CANCELED)
            finishAffinity()
        } else {
            val fragment = supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment)
                ?.let {
                    (it as? NavHostFragment)
                        ?.childFragmentManager
                        ?.fragments
                        ?.get(0)
                }
            if (fragment is OnBackPressed) {
                // A true return means the fragment consumed the press, and false falls through to
                // the default back behaviour.
                if (!fragment.onBackPressed())
                    super.onBackPressed()
            }
        }
    }

    override fun finish() {
        // Called right after super.finish() so the slide-down exit replaces the default close
        // transition.
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    /**
     * Acts only when finish is true. It puts the name, the type from app_auth_account_type and the
     * token under the AccountManager result keys, then closes with RESULT_OK. When finish is
     * false, nothing happens.
     */
    fun signIn(accountName: String, token: String, finish: Boolean) {
        if (finish) {
            val intent = Intent().apply {
                putExtra(
                    AccountManager.KEY_ACCOUNT_NAME,
                    accountName
                )
                putExtra(
                    AccountManager.KEY_ACCOUNT_TYPE,
                    accountType
                )
                putExtra(
                    AccountManager.KEY_AUTHTOKEN,
                    token
                )
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
