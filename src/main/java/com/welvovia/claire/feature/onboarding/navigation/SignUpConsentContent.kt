/*
 * Shows the sign-up consent screen inside the onboarding navigation graph and turns its callbacks
 * into NavHostController moves. The ViewModel comes from the onboarding root back-stack entry
 * rather than this screen's own entry, so the screens that do the same share one
 * SignUpSharedViewModel and its state.
 */
package com.welvovia.claire.feature.onboarding.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welvovia.claire.feature.onboarding.signup.SignUpConsentScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel

class SignUpConsentContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val parentEntry = backStackEntry.onboardingRootEntry(navController)
        val sharedViewModel = hiltViewModel<SignUpSharedViewModel>(viewModelStoreOwner = parentEntry)
        SignUpConsentScreen(
            viewModel = sharedViewModel,
            onBackSignUp = { navController.navigateUp() },
            onSignUpComplete = { isSuccess ->
                if (isSuccess) {
                    // On success, inclusive = true pops Root and every screen above it, which
                    // leaves the onboarding flow entirely.
                    navController.popBackStack(OnboardingNavItem.Root.route, inclusive = true)
                } else {
                    // Navigate to Welcome
                    navController.navigate(OnboardingNavItem.Welcome.route) {
                        // This pop runs while the navigate options are built, so the screens above
                        // Root are cleared before Welcome is pushed on top of Root.
                        navController.popBackStack(OnboardingNavItem.Root.route, inclusive = false)
                    }
                }
            },
            onNavigate = { item -> navController.navigate(item.route) }
        )
    }
}
