/*
 * Builds a nested navigation graph under the achievement root route, and the new-achievement
 * screen is its start destination. Each destination gets its view model from Hilt, scoped to its
 * own back-stack entry, and maps the screen's callbacks to NavController calls. Both exits from
 * the new-achievement screen remove that screen from the back stack, so going back never returns
 * to it. The details route carries the achievement id as a path argument. The id is filled in by
 * replacing the placeholder in the route template.
 */
package com.welvovia.claire.feature.achievements.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.welvovia.claire.feature.achievements.AchievementInfoScreen
import com.welvovia.claire.feature.achievements.AchievementInfoViewModel
import com.welvovia.claire.feature.achievements.AchievementNewScreen
import com.welvovia.claire.feature.achievements.AchievementNewViewModel
import com.welvovia.claire.feature.achievements.AchievementsScreen
import com.welvovia.claire.feature.achievements.AchievementsViewModel

/**
 * Function representing the `achievementsGraph` NavGraphBuilder extension, which defines the routes
 * of the achievements feature nested under [AchievementNavigation.ROOT].
 */
fun NavGraphBuilder.achievementsGraph(navController: NavController) = navigation(
    startDestination = AchievementNavigation.New.route,
    route = AchievementNavigation.ROOT.route
) {
    composable(route = AchievementNavigation.New.route) {
        val viewModel = hiltViewModel<AchievementNewViewModel>()
        AchievementNewScreen(
            viewModel = viewModel,
            onNavigateToAchievements = {
                navController.navigate(route = AchievementNavigation.Overview.route) {
                    // With inclusive set, New itself is popped as well as anything above it, so
                    // Back from Overview leaves the graph instead of showing New again.
                    popUpTo(AchievementNavigation.New.route) {
                        inclusive = true
                    }
                }
            },
            onNavigateToAchievementInfo = { id ->
                navController.navigate(route = AchievementNavigation.Details.route.replace("{achievementId}", id)) {
                    // This pops New the same way as the claim path. For example, id "abc" gives
                    // the route achievement/details/abc.
                    popUpTo(AchievementNavigation.New.route) {
                        inclusive = true
                    }
                }
            }
        )
    }

    // Overview opens Details without popping anything, so navigateUp from Details returns here.
    composable(route = AchievementNavigation.Overview.route) {
        val viewModel = hiltViewModel<AchievementsViewModel>()
        AchievementsScreen(
            viewModel = viewModel,
            onNavigateUp = { navController.navigateUp() },
            onNavigateToAchievementInfo = { achievementId ->
                navController.navigate(route = AchievementNavigation.Details.route.replace("{achievementId}", achievementId))
            }
        )
    }
    // The argument name must match the {achievementId} placeholder so Navigation can read it from
    // the path segment.
    composable(
        route = AchievementNavigation.Details.route,
        arguments = listOf(navArgument("achievementId") {
            // The argument is a non-nullable string with no default, so every navigation to this
            // route must fill in the placeholder.
            type = NavType.StringType
        })
    ) {
        val viewModel = hiltViewModel<AchievementInfoViewModel>()
        AchievementInfoScreen(
            achievementId = it.arguments?.getString("achievementId").orEmpty(),
            viewModel = viewModel,
            onNavigateUp = { navController.navigateUp() }
        )
    }
}
