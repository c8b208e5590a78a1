package com.welvovia.claire.feature.achievements.navigation

/**
 * Sealed class that represents the navigation graph for the achievements feature.
 * This class defines the routes for different screens within the achievements feature.
 * @param route The unique route string associated with the screen.
 */
sealed class AchievementNavigation(val route: String) {
    /**
     * Object that represents the root of the achievements feature.
     * The route is "achievement".
     */
    data object ROOT : AchievementNavigation("achievement")

    /**
     * Object that represents the route "achievement/new".
     * This route is used to navigate to a screen that displays information about a newly earned achievement.
     */
    data object New : AchievementNavigation("achievement/new")

    /**
     * Object that represents the route for the achievements overview screen.
     */
    data object Overview : AchievementNavigation("home/achievement/overview")

    /**
     * Object that represents the navigation route for displaying information about a specific achievement.
     * The route includes a parameter "{achievementId}" that should be replaced with the actual achievement ID when navigating.
     */
    data object Details : AchievementNavigation("achievement/details/{achievementId}")
}
