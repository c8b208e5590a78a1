/*
 * Hosts the mandatory-registration sign-up screen, sharing the onboarding root's view model with
 * the other sign-up steps and mapping its back, success and error callbacks onto the held
 * navigation controller.
 */
package com.welvovia.claire.feature.onboarding.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welvovia.claire.feature.onboarding.signup.SignUpRegistrationMandatoryScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel

internal class SignUpRegistrationMandatoryDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The sign-up view model is shared across the onboarding flow via its root entry.
        val parentEntry = backStackEntry.onboardingRootEntry(navController)
        val signUpSharedViewModel: SignUpSharedViewModel = hiltViewModel(parentEntry)
        // remember keyed on the controller keeps each callback's identity stable across
        // recompositions, rebuilding it only if another controller is passed.
        val onSignUpRegistrationMandatoryBack =
            remember(navController) {
                {
                    navController.navigateUp()
                    // navigateUp returns Boolean; Unit makes the lambda () -> Unit.
                    Unit
                }
            }
        val onSignUpRegistrationMandatorySuccess =
            remember(navController) {
                {
                    // Success always lands on Welcome directly above Root, because the builder's
                    // popBackStack runs before the push, e.g. Root, X, Mandatory becomes Root,
                    // Welcome.
                    navController.navigate(OnboardingNavItem.Welcome.route) {
                        navController.popBackStack(OnboardingNavItem.Root.route, inclusive = false)
                    }
                    Unit
                }
            }
        // Errors push the destination chosen by the screen on top of the current entry without
        // popping any entry.
        val onSignUpRegistrationMandatoryError =
            remember(navController) {
                { destination: OnboardingNavItem ->
                    navController.navigate(destination.route)
                    Unit
                }
            }
        SignUpRegistrationMandatoryScreen(
            viewModel = signUpSharedViewModel,
            onBack = onSignUpRegistrationMandatoryBack,
            onSuccess = onSignUpRegistrationMandatorySuccess,
            onError = onSignUpRegistrationMandatoryError,
        )
    }
}
