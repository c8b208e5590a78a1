/*
 * Routes the app at launch to either onboarding or the main screen. The decision runs in a
 * lifecycleScope coroutine. It first checks sign-in, then goes through stored user and push
 * preferences in a fixed priority. It opens onboarding with a boolean extra naming the first
 * pending step, or opens the main activity when nothing is pending. Either way it then finishes
 * itself, so it never stays on the back stack.
 */
package com.welvovia.claire.activities

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.data.user.UserRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity() {

    @Inject
    lateinit var authenticator: Authenticator

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var pushPreferences: PushPreferences

    @Inject
    lateinit var userRepository: UserRepository


    /**
     * decide from the stored user state whether the user
     * can go to the main screen or needs to complete onboarding flow:
     * not signed in                 -> onboarding (register account)
     * no email verification         -> onboarding (email verification)
     * no profile completed          -> onboarding (complete profile)
     * gps / step tracking pending   -> onboarding (tracking registration / step goal)
     * push registration pending     -> onboarding (push)
     * otherwise                     -> main activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {

            when {
                // A signed-out user gets onboarding with no extra, which is the account
                // registration start.
                !authenticator.isSignedIn() -> {
                    startOnboardingActivity()
                }

                else -> {

                    Log.d("TEST", "country: ${userPreferences.country}")
                    Log.d("TEST", "needsEmailAddressConfirmation: ${userPreferences.needsEmailAddressConfirmation}")
                    // The stored value is a nullable Boolean and only an explicit false counts as
                    // incomplete: null gives true, false gives false.
                    val isAccountProfileCompleted = (userPreferences.isSkinlyAccountProfileCompleted != false)
                    Log.d("TEST", "isAccountProfileCompleted    : $isAccountProfileCompleted")

                    // Only the first matching branch fires. A user who still needs email
                    // confirmation and has not finished push registration gets only the
                    // verification flag.
                    when {
                        userPreferences.needsEmailAddressConfirmation ->
                            startOnboardingActivity("shouldCompleteAccountVerification")

                        !isAccountProfileCompleted ->
                            startOnboardingActivity("shouldFinishOnBoardingAfterAccountCreation")

                        userPreferences.isLocationTrackingFeatureEnabled && !userPreferences.userCompletedRegisterForGpsTracking ->
                            startOnboardingActivity("shouldRegisterForGpsTracking")

                        userPreferences.isStepsTrackingFeatureEnabled && !userPreferences.userCompletedRegisterForStepTracking ->
                            startOnboardingActivity("shouldRegisterForStepTracking")

                        // This check does not look at isStepsTrackingFeatureEnabled, so it applies
                        // whenever the user is registered for step tracking.
                        userPreferences.isRegisteredForStepTracking && !userPreferences.userCompletedStepTrackingGoal ->
                            startOnboardingActivity("shouldSetStepTrackingGoal")

                        // The extra key here is "completedPush", set to true while push
                        // registration is still incomplete.
                        !pushPreferences.userCompletedRegisterForPush ->
                            startOnboardingActivity("completedPush")

                        else -> {
                            startMainActivity()
                        }
                    }
                }
            }

            // This runs after every branch has started its activity, whether onboarding or main.
            finish()
        }
    }

    private fun startMainActivity() {
        Log.d("TEST", "startMain")
        startActivity(MainActivity.newIntent(this@LaunchActivity))
    }

    private fun startOnboardingActivity(withFlag: String? = null) {
        startActivity(
            OnboardingActivity.newIntent(this@LaunchActivity).apply {
                // The flag text becomes the extra's key with the value true. A null flag leaves
                // the intent without extras.
                withFlag?.let { flagText ->
                    putExtra(flagText, true)
                }
            }
        )
    }
}
