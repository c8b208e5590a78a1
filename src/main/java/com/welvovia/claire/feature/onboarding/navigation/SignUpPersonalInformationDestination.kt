/*
 * Hosts the personal-information sign-up screen in the onboarding graph, giving it the view model
 * shared through the onboarding root entry and turning its back, success and error callbacks into
 * back-stack changes on the held controller.
 */
package com.welvovia.claire.feature.onboarding.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.welvovia.claire.feature.onboarding.signup.SignUpPersonalInformationScreen
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel

internal class SignUpPersonalInformationDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The sign-up view model is shared across the onboarding flow via its root entry.
        val parentEntry = backStackEntry.onboardingRootEntry(navController)
        // Scoping to the root entry rather than backStackEntry gives every sign-up screen one
        // instance, which lives while the root stays on the back stack.
        val signUpSharedViewModel: SignUpSharedViewModel = hiltViewModel(parentEntry)
        val onSignUpPersonalInformationBack =
            remember(navController) {
                {
                    navController.navigateUp()
                    Unit
                }
            }
        val onSignUpPersonalInformationSuccess =
            remember(navController) {
                { registrationMandatoryFulfilled: Boolean ->
                    if (registrationMandatoryFulfilled) {
                        // inclusive = true removes Root and everything above it, leaving
                        // onboarding altogether.
                        navController.popBackStack(OnboardingNavItem.Root.route, inclusive = true)
                    } else {
                        navController.navigate(OnboardingNavItem.Welcome.route) {
                            // The builder runs before Welcome is pushed, so this pop clears the
                            // entries above Root first: Root, A, B becomes Root, Welcome.
                            navController.popBackStack(OnboardingNavItem.Root.route, inclusive = false)
                        }
                    }
                    // The branches return Boolean and Unit, so this fixes the lambda type to
                    // (Boolean) -> Unit.
                    Unit
                }
            }
        val onSignUpPersonalInformationError =
            remember(navController) {
                { destination: OnboardingNavItem ->
                    navController.navigate(destination.route)
                    Unit
                }
            }
        SignUpPersonalInformationScreen(
            viewModel = signUpSharedViewModel,
            onBack = onSignUpPersonalInformationBack,
            onSuccess = onSignUpPersonalInformationSuccess,
            onError = onSignUpPersonalInformationError,
        )
    }
}
