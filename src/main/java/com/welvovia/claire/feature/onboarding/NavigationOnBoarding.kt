/*
 * Builds the onboarding flow as a Compose navigation graph: it picks a start route from the
 * boolean flags, then hosts each sign-up and permission screen as a destination. The sign-up
 * screens share the passed SignUpSharedViewModel, while the verification and permission screens
 * get their own view models from hiltViewModel(). The permission screens report an OnboardingState
 * to one shared callback, which maps it to the next route or hands control back through
 * onOnBoardingCompleted. Closing or cancelling a sign-up step sends the user back to the welcome
 * route.
 */
package com.welvovia.claire.feature.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.welvovia.claire.data.user.models.OnboardingState
import com.welvovia.claire.feature.onboarding.permissions.LocationPermissionScreen
import com.welvovia.claire.feature.onboarding.permissions.PushNotificationsPermissionScreen
import com.welvovia.claire.feature.onboarding.permissions.StepsGoalScreen
import com.welvovia.claire.feature.onboarding.permissions.StepsTrackingPermissionScreen
import com.welvovia.claire.feature.onboarding.signup.InvitationCodeScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpFinalScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpGuestUserInfoScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.VerifyAccountScreen
import com.welvovia.claire.feature.onboarding.signup.VolunteerCodeScreen

@Composable
fun NavigationOnBoarding(
    viewModel: SignUpSharedViewModel,
    shouldStartOnBoardingForGuestUser: Boolean,
    shouldCompleteAccountVerification: Boolean,
    shouldFinishOnBoardingAfterAccountCreation: Boolean,
    shouldRegisterForGpsTracking: Boolean,
    shouldRegisterForStepTracking: Boolean,
    shouldSetStepTrackingGoal: Boolean,
    shouldRegisterForPush: Boolean,
    onOnBoardingCompleted: () -> Unit
) {
    // The controller is remembered across recompositions, so the back stack survives them, and
    // every navigation lambda below acts on this one instance.
    val navController = rememberNavController()
    // Resume onboarding at the first pending step; the welcome screen is the default.
    val startDestination =
        if (shouldStartOnBoardingForGuestUser) {
            OnBoardingNavItem.GuestUserInfo.route
        } else if (shouldCompleteAccountVerification) {
            // This sets the shared view model's sign-up step before VerifyAccount shows. It runs
            // inside the composable body, so it runs again on each recomposition while this branch
            // is still chosen.
            viewModel.setSignUpStepToEmailConfirmation()
            OnBoardingNavItem.VerifyAccount.route
        } else if (shouldFinishOnBoardingAfterAccountCreation) {
            // Resuming after account creation reopens the invitation code route, with the shared
            // view model set to its complete-profile step.
            viewModel.setSignUpStepToCompleteProfile()
            OnBoardingNavItem.InvitationCode.route
        } else if (shouldRegisterForGpsTracking) {
            OnBoardingNavItem.LocationPermission.route
        } else if (shouldRegisterForStepTracking) {
            OnBoardingNavItem.StepsPermission.route
        } else if (shouldSetStepTrackingGoal) {
            OnBoardingNavItem.StepsGoal.route
        } else if (shouldRegisterForPush) {
            OnBoardingNavItem.PushPermission.route
        } else {
            OnBoardingNavItem.Welcome.route
        }
    // The permission steps go on with the step the onboarding state names.
    val navigateByOnboardingState: (OnboardingState) -> Unit = { state ->
        when (state) {
            OnboardingState.SHOULD_COMPLETE_GPS_REGISTRATION -> navController.navigate(OnBoardingNavItem.LocationPermission.route)
            OnboardingState.SHOULD_COMPLETE_STEP_TRACKING -> navController.navigate(OnBoardingNavItem.StepsPermission.route)
            OnboardingState.SHOULD_SET_STEP_TRACKING_GOAL -> navController.navigate(OnBoardingNavItem.StepsGoal.route)
            OnboardingState.SHOULD_COMPLETE_PUSH -> navController.navigate(OnBoardingNavItem.PushPermission.route)
            OnboardingState.ONBOARDING_COMPLETED -> onOnBoardingCompleted()
            else -> navController.navigate(OnBoardingNavItem.Welcome.route)
        }
    }
    NavHost(navController = navController, startDestination = startDestination) {
        composable(OnBoardingNavItem.Welcome.route) {
            // Sign-up goes straight to the invitation code step.
            WelcomeScreen(
                onSignUpClicked = {
                    navController.navigate(OnBoardingNavItem.InvitationCode.route)
                }, onLoginClicked = {}
            )
        }

        composable(
            route = OnBoardingNavItem.InvitationCode.route,
        ) {
            // Swallow the system back press on this step.
            BackHandler(true) {}
            // Since system back is swallowed here, the close button is the only way out, and it
            // leads to the welcome route.
            InvitationCodeScreen(viewModel, onCloseButtonClicked = {
                cancelOnBoarding(
                    navController
                )
            })
        }

        composable(
            route = OnBoardingNavItem.VolunteerCode.route,
        ) {
            // The in-screen back button calls navigateUp, which pops to the previous back stack
            // entry.
            BackHandler(true) {}
            VolunteerCodeScreen(viewModel, onBackButtonClicked = {
                navController.navigateUp()
            }, onCloseButtonClicked = {
                cancelOnBoarding(
                    navController
                )
            })
        }

        composable(
            route = OnBoardingNavItem.OnBoardingCompleted.route,
        ) {
            BackHandler(true) {}
            // The final step passes the completion callback straight through, so this screen
            // decides when onboarding ends.
            SignUpFinalScreen(
                viewModel,
                onOnBoardingCompleted
            )
        }

        // Each step onboarding can resume at is a destination too, so every start route is in the graph.
        composable(OnBoardingNavItem.GuestUserInfo.route) {
            SignUpGuestUserInfoScreen(viewModel, onCancelClicked = {
                cancelOnBoarding(
                    navController
                )
            })
        }

        composable(OnBoardingNavItem.VerifyAccount.route) {
            // This screen gets its own Hilt view model rather than the shared one.
            VerifyAccountScreen(hiltViewModel(), onNeedHelpClicked = {})
        }

        composable(OnBoardingNavItem.LocationPermission.route) {
            // hiltViewModel() here is scoped to this destination's back stack entry, so each
            // permission screen keeps its own view model while it stays on the stack.
            LocationPermissionScreen(hiltViewModel(), navigateByOnboardingState)
        }

        composable(OnBoardingNavItem.StepsPermission.route) {
            StepsTrackingPermissionScreen(hiltViewModel(), navigateByOnboardingState)
        }

        composable(OnBoardingNavItem.StepsGoal.route) {
            StepsGoalScreen(hiltViewModel(), navigateByOnboardingState)
        }

        composable(OnBoardingNavItem.PushPermission.route) {
            PushNotificationsPermissionScreen(hiltViewModel(), navigateByOnboardingState)
        }
    }
}

/**
 * navigate pushes Welcome on top of the current stack without popping anything, so the earlier
 * entries stay below it.
 */
private fun cancelOnBoarding(navController: NavHostController) {
    navController.navigate(OnBoardingNavItem.Welcome.route)
}
