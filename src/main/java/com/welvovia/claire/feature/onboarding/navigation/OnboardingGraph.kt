/*
 * Builds the nested onboarding graph inside a caller's NavGraphBuilder. The start destination and
 * every later step follow the same mapping from OnboardingState to a route. Each permission screen
 * reports the next state, and one shared lambda turns it into a navigation, or into
 * onOnBoardingCompleted once onboarding is done. The welcome screen itself leads to the invitation
 * code and sign-in routes.
 */
package com.welvovia.claire.feature.onboarding.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.welvovia.claire.data.user.models.OnboardingState
import com.welvovia.claire.feature.onboarding.WelcomeScreen
import com.welvovia.claire.feature.onboarding.permissions.LocationPermissionScreen
import com.welvovia.claire.feature.onboarding.permissions.PushNotificationsPermissionScreen
import com.welvovia.claire.feature.onboarding.permissions.StepsGoalScreen
import com.welvovia.claire.feature.onboarding.permissions.StepsTrackingPermissionScreen

/**
 * The onboarding steps of the all-Compose host (ui/main, not wired): the welcome screen and the
 * permission steps, each continuing with the step the onboarding state names.
 */
fun onboardingGraph(
    builder: NavGraphBuilder,
    navController: NavHostController,
    onboardingState: OnboardingState,
    onOnBoardingCompleted: () -> Unit,
) {
    // Each navigate call pushes a new entry without popping the current step, so back returns to
    // the previous screen. Any state not listed falls back to the welcome route.
    val navigateByOnboardingState: (OnboardingState) -> Unit = { state ->
        when (state) {
            OnboardingState.SHOULD_COMPLETE_GPS_REGISTRATION -> navController.navigate(OnboardingNavItem.LocationPermission.route)
            OnboardingState.SHOULD_COMPLETE_STEP_TRACKING -> navController.navigate(OnboardingNavItem.StepsPermission.route)
            OnboardingState.SHOULD_SET_STEP_TRACKING_GOAL -> navController.navigate(OnboardingNavItem.StepsGoal.route)
            OnboardingState.SHOULD_COMPLETE_PUSH -> navController.navigate(OnboardingNavItem.PushPermission.route)
            // ONBOARDING_COMPLETED navigates nowhere; the caller's onOnBoardingCompleted decides
            // what follows.
            OnboardingState.ONBOARDING_COMPLETED -> onOnBoardingCompleted()
            else -> navController.navigate(OnboardingNavItem.Welcome.route)
        }
    }
    // Mirrors navigateByOnboardingState, except that ONBOARDING_COMPLETED has no route here and
    // starts at Welcome like any other unmatched state. For example, SHOULD_SET_STEP_TRACKING_GOAL
    // starts at onboarding/stepsGoal. The two when blocks must be changed together.
    val startDestination = when (onboardingState) {
        OnboardingState.SHOULD_COMPLETE_GPS_REGISTRATION -> OnboardingNavItem.LocationPermission.route
        OnboardingState.SHOULD_COMPLETE_STEP_TRACKING -> OnboardingNavItem.StepsPermission.route
        OnboardingState.SHOULD_SET_STEP_TRACKING_GOAL -> OnboardingNavItem.StepsGoal.route
        OnboardingState.SHOULD_COMPLETE_PUSH -> OnboardingNavItem.PushPermission.route
        else -> OnboardingNavItem.Welcome.route
    }
    // startDestination is fixed from the onboardingState passed in when the graph is built; later
    // state changes reach the graph only through navigateByOnboardingState.
    builder.navigation(startDestination = startDestination, route = OnboardingNavItem.Root.route) {
        composable(OnboardingNavItem.Welcome.route) {
            WelcomeScreen(
                onSignUpClicked = { navController.navigate(OnboardingNavItem.InvitationCode.route) },
                onLoginClicked = { navController.navigate(OnboardingNavItem.SignIn.route) },
            )
        }
        composable(OnboardingNavItem.LocationPermission.route) {
            // hiltViewModel() takes its type from the screen's first parameter and is scoped to
            // this destination's back stack entry.
            LocationPermissionScreen(hiltViewModel(), navigateByOnboardingState)
        }
        composable(OnboardingNavItem.StepsPermission.route) {
            StepsTrackingPermissionScreen(hiltViewModel(), navigateByOnboardingState)
        }
        composable(OnboardingNavItem.StepsGoal.route) {
            StepsGoalScreen(hiltViewModel(), navigateByOnboardingState)
        }
        composable(OnboardingNavItem.PushPermission.route) {
            PushNotificationsPermissionScreen(hiltViewModel(), navigateByOnboardingState)
        }
    }
}

