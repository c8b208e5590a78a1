/*
 * Defines the bottom navigation tabs as a closed set of singletons. Each one ties a nested graph
 * route to the screen that graph opens first, and adds its icon, its title text and whether it may
 * carry a badge.
 */
package com.welvovia.claire.ui.main.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.welvovia.claire.R
import com.welvovia.claire.feature.skinstatus.navigation.SkinStatusNavigation

/**
 * Because the class is sealed, the four objects below are the only tabs, so a when over
 * NavigationItem needs no else branch.
 */
sealed class NavigationItem(
    val route: String,
    val startDestination: String,
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    val canShowBadge: Boolean,
) {
    /**
     * route is the graph to navigate to, and startDestination is the screen shown inside that
     * graph.
     */
    data object Home : NavigationItem(
        route = ScreenHome.Root.route,
        startDestination = ScreenHome.LandingPage.route,
        iconResId = R.drawable.bottom_nav_home,
        titleResId = R.string.tabbar_home_title,
        canShowBadge = false,
    )

    data object Calendar : NavigationItem(
        route = CalendarRouting.Root.route,
        startDestination = CalendarRouting.Calendar.route,
        iconResId = R.drawable.bottom_nav_calendar,
        titleResId = R.string.tabbar_calendar_title,
        canShowBadge = false,
    )

    data object SkinStatus : NavigationItem(
        route = SkinStatusNavigation.Root.route,
        startDestination = SkinStatusNavigation.Main.route,
        iconResId = R.drawable.bottom_nav_skinreport,
        titleResId = R.string.tabbar_skin_report_title,
        canShowBadge = false,
    )

    /**
     * Profile is the only tab with canShowBadge set to true.
     */
    data object Profile : NavigationItem(
        route = ScreenProfile.Root.route,
        startDestination = ScreenProfile.Overview.route,
        iconResId = R.drawable.bottom_nav_profile,
        titleResId = R.string.tabbar_profile_title,
        canShowBadge = true,
    )
}
