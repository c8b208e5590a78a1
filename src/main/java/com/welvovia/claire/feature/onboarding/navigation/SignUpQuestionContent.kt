/*
 * Shows the sign-up question screen inside onboarding and routes its back, completion and generic
 * navigation callbacks through the NavHostController. The shared ViewModel is owned by the
 * onboarding root entry, so answers kept in it survive moving between sign-up screens.
 */
package com.welvovia.claire.feature.onboarding.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.feature.onboarding.signup.question.SignUpQuestionScreen

class SignUpQuestionContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val parentEntry = backStackEntry.onboardingRootEntry(navController)
        // Passing parentEntry as the owner ties the ViewModel's lifetime to the Root entry, so it
        // is cleared only when Root is popped.
        val sharedViewModel = hiltViewModel<SignUpSharedViewModel>(viewModelStoreOwner = parentEntry)
        SignUpQuestionScreen(
            viewModel = sharedViewModel,
            onBackSignUp = { navController.navigateUp() },
            onSignUpComplete = { isSuccess ->
                if (isSuccess) {
                    // A successful sign-up pops Root inclusively, which removes the whole
                    // onboarding stack.
                    navController.popBackStack(OnboardingNavItem.Root.route, inclusive = true)
                } else {
                    // Navigate to Welcome
                    navController.navigate(OnboardingNavItem.Welcome.route) {
                        // Welcome is pushed after this non-inclusive pop, so Root stays below it.
                        navController.popBackStack(OnboardingNavItem.Root.route, inclusive = false)
                    }
                }
            },
            onNavigate = { item -> navController.navigate(item.route) }
        )
    }
}
