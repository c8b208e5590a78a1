/*
 * Draws the app's bottom tab bar: a thin divider above a white bottom bar with one slot per
 * navigation item, plus an empty disabled slot before the third item. The current back stack entry
 * of the passed NavController decides which tab is highlighted. A tap on a tab is sent to one of
 * two callbacks: one for moving to another tab, one for returning to the root of the tab already
 * shown. The bar only reports taps and never navigates itself.
 */
package com.welvovia.claire.ui.main.navigation

import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.core.views.theme.color_separator_light
import com.welvovia.claire.core.views.theme.color_transparent
import com.welvovia.claire.core.views.theme.sizing
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.skinstatus.navigation.SkinStatusNavigation

/**
 * Items are laid out in list order. Each tap calls exactly one of onTabSelected or
 * onPopToRootWithinTab. isFirmwareUpdateAvailable only affects items whose canShowBadge is set.
 */
@Composable
fun BottomNavigationBar(
    navBarItems: List<NavigationItem>,
    navController: NavController,
    isFirmwareUpdateAvailable: Boolean,
    onTabSelected: (item: NavigationItem) -> Unit,
    onPopToRootWithinTab: (item: NavigationItem) -> Unit
) {
    // The column stacks the divider directly above the bar, and both span the full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        HorizontalDivider(
            thickness = MaterialTheme.sizing.dividerThicknessThin,
            color = color_separator_light
        )

        BottomAppBar(
            containerColor = Color.White,
            contentColor = color_greyish_brown
        ) {
            // Reading the back stack entry through the delegated state makes the bar recompose
            // after every navigation, so the highlight and the click logic always use the latest
            // route.
            val navBackStackEntry by navController.currentBackStackEntryAsState()
            // This is null when nothing is on the back stack or the destination has no route. In
            // that case only a direct equality with an item's route can select a tab, because
            // every contains check needs a non-null string.
            val currentRoute = navBackStackEntry?.destination?.route

            // The placeholder is added only when the list has at least three items. With four
            // items the row gets five equal slots, and the empty one sits in the middle.
            navBarItems.forEachIndexed { index, navItem ->
                // insert a disabled placeholder item before the third tab
                if (index == 2) {
                    NavigationBarItem(
                        selected = false,
                        onClick = { },
                        icon = { },
                        enabled = false,
                        label = { }
                    )
                }

                // The indicator colour is transparent, so selection shows only as the primary tint
                // on the icon and label. Selection also matches subroutes: a route that contains
                // ScreenHome.Root.route keeps Home highlighted, so tapping Home there pops to its
                // root instead of switching tabs.
                NavigationBarItem(
                    colors = NavigationBarItemColors(
                        selectedIconColor = color_colorPrimary,
                        selectedTextColor = color_colorPrimary,
                        selectedIndicatorColor = color_transparent,

                        unselectedIconColor = color_greyish_brown,
                        unselectedTextColor = color_greyish_brown,
                        disabledIconColor = color_greyish_brown,
                        disabledTextColor = color_greyish_brown,
                    ),
                    selected = isTabSelected(currentRoute, navItem),
                    onClick = {
                        if (isTabSelected(currentRoute, navItem)) {
                            // reselected -> pop to root within the tab
                            onPopToRootWithinTab(navItem)
                        } else {
                            // selected a different tab
                            onTabSelected(navItem)
                        }
                    },
                    icon = {
                        if (navItem.canShowBadge && isFirmwareUpdateAvailable) {
                            // The badge is a plain 8 dp red dot with no count. It appears only
                            // when both the item's flag and the firmware flag are true.
                            BadgedBox(badge = {
                                Badge(
                                    Modifier.size(8.dp),
                                    containerColor = Color.Red,
                                )
                            }
                            ) {
                                // Icons carry no content description, and the badged and plain
                                // branches draw the same icon.
                                Icon(
                                    painterResource(navItem.iconResId),
                                    contentDescription = null,
                                )
                            }
                        } else {
                            Icon(
                                painterResource(navItem.iconResId),
                                contentDescription = null,
                            )
                        }
                    },
                    label = {
                        BottomNavigationBarLabel(navItem, currentRoute)
                    },
                    alwaysShowLabel = true
                )
            }
        }
    }
}

// selected tab checking is explicit for each main feature because it should also be applied when
// routes contain arguments or its used along subroutes
private fun isTabSelected(currentRoute: String?, navItem: NavigationItem): Boolean =
    currentRoute == navItem.route
            || (navItem.route == NavigationItem.Home.route && currentRoute?.contains(ScreenHome.Root.route) == true)
            || (navItem.route == NavigationItem.SkinStatus.route && currentRoute?.contains(
        SkinStatusNavigation.Root.route
    ) == true)
            || (navItem.route == NavigationItem.Calendar.route && currentRoute?.contains(CalendarRouting.Root.route) == true)
            || (navItem.route == NavigationItem.Profile.route && currentRoute?.contains(ScreenProfile.Root.route) == true)

private fun getCutoutShape(): Shape? {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) null else CircleShape
}

/**
 * Shows the four main tabs with the badge off and no-op callbacks.
 */
@Preview
@Composable
fun BottomNavigationBarPreview() {
    val navItems = listOf<NavigationItem>(
        NavigationItem.Home,
        NavigationItem.SkinStatus,
        NavigationItem.Calendar,
        NavigationItem.Profile
    )
    SkinlyTheme {
        // No graph is set on this controller, so its back stack entry stays null and currentRoute
        // is null while the preview renders.
        val navController = NavController(LocalContext.current.applicationContext)
        BottomNavigationBar(
            navItems,
            navController,
            false,
            { },
            { })
    }
}

/**
 * Tab title, in the primary colour while its tab is selected.
 */
@Composable
private fun BottomNavigationBarLabel(navItem: NavigationItem, currentRoute: String?) {
    DefaultRegularText(
        text = stringResource(id = navItem.titleResId),
        textSize = TextSize.SMALL.sp,
        color = if (isTabSelected(currentRoute, navItem)) color_colorPrimary else color_greyish_brown,
        softWrap = false,
    )
}
