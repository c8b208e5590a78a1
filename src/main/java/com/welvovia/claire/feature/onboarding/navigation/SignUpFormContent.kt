/*
 * Shows the sign-up form screen and maps its callbacks to navigation. It looks up the onboarding
 * root entry first and asks Hilt for the ViewModel stored there, so the form works with the same
 * SignUpSharedViewModel instance as the other sign-up steps.
 */
package com.welvovia.claire.feature.onboarding.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welvovia.claire.feature.onboarding.signup.SignUpFormScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel

class SignUpFormContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val parentEntry = backStackEntry.onboardingRootEntry(navController)
        // Scoping the ViewModel to this screen's own backStackEntry would give the form a separate
        // instance that does not see the other steps' state.
        val sharedViewModel = hiltViewModel<SignUpSharedViewModel>(viewModelStoreOwner = parentEntry)
        SignUpFormScreen(
            viewModel = sharedViewModel,
            onBackSignUp = { navController.navigateUp() },
            onSignUpComplete = { isSuccess ->
                if (isSuccess) {
                    // Success removes Root and everything above it.
                    navController.popBackStack(OnboardingNavItem.Root.route, inclusive = true)
                } else {
                    // Navigate to Welcome
                    navController.navigate(OnboardingNavItem.Welcome.route) {
                        // On failure, the screens above Root are popped while the options are
                        // built, and Welcome then lands directly above Root.
                        navController.popBackStack(OnboardingNavItem.Root.route, inclusive = false)
                    }
                }
            },
            onNavigate = { item -> navController.navigate(item.route) }
        )
    }
}
