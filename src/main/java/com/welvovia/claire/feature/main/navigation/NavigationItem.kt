/*
 * Defines a closed set of four navigation destinations, each a singleton holding its route, icon
 * drawable, title string resource and badge flag.
 */
package com.welvovia.claire.feature.main.navigation

import com.welvovia.claire.core.views.R

/**
 * The properties are var on singleton objects, so changing one affects every use of that
 * destination.
 */
sealed class NavigationItem(
    var route: String,
    var iconResId: Int,
    var titleResId: Int,
    var canShowBadge: Boolean
) {
    data object Home :
        NavigationItem("home", R.drawable.bottom_nav_home, R.string.tabbar_home_title, false)

    data object Calendar :
        NavigationItem(
            "calendar",
            R.drawable.bottom_nav_calendar,
            R.string.tabbar_calendar_title,
            false
        )

    data object SkinStatus :
        NavigationItem(
            "skinstatus",
            R.drawable.bottom_nav_skinreport,
            R.string.tabbar_skin_report_title,
            false
        )

    /**
     * Profile is the only destination with canShowBadge set.
     */
    data object Profile :
        NavigationItem(
            "profile",
            R.drawable.bottom_nav_profile,
            R.string.tabbar_profile_title,
            true
        )
}
