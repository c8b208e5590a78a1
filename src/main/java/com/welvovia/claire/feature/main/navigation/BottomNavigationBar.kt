/*
 * Draws a bottom app bar whose tabs drive a NavController, highlighting the tab that matches the
 * route of the current back-stack entry. Tapping a tab navigates to its route, first popping up to
 * the graph's start destination with state saved, and then restoring that tab's saved state. A
 * disabled camera item is put in before the item at index 2. Items that allow a badge show a dot
 * when the caller passes a true firmware-update flag. A preview shows four items with a
 * NavController that has no graph.
 */
package com.welvovia.claire.feature.main.navigation

import android.annotation.SuppressLint
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.welvovia.claire.core.views.DefaultRegularText
import com.welvovia.claire.core.views.TextSize
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.core.views.theme.color_colorPrimary
import com.welvovia.claire.core.views.theme.color_greyish_brown
import com.welvovia.claire.feature.main.R

@SuppressLint("RestrictedApi")
@Composable
fun BottomNavigationBar(
    navBarItems: List<NavigationItem>,
    navController: NavController,
    isFirmwareUpdateAvailable: Boolean
) {
    BottomAppBar(
        backgroundColor = Color.White,
        contentColor = color_greyish_brown,
        cutoutShape = CircleShape
    ) {
        // Reading the back-stack entry as state makes the bar recompose when the destination
        // changes, so the highlighting follows navigation done anywhere in the app.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        val currentRoute = navBackStackEntry?.destination?.route

        // The camera item is added before the item at index 2, not in place of it. With the four
        // preview items the order becomes 0, 1, camera, 2, 3, so the camera sits in the middle of
        // five slots.
        navBarItems.forEachIndexed { index, item ->
            if (index == 2) {
                BottomNavigationItem(
                    onClick = { /* Do nothing */ },
                    selected = false,
                    icon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_camera),
                            contentDescription = "camera"
                        )
                    },
                    enabled = false, // Disable the camera button
                    label = {
                        DefaultRegularText(
                            text = "Skin Status",
                            textSize = TextSize.SMALL.sp,
                            color = color_colorPrimary
                        )
                    }
                )
            }

            BottomNavigationItem(
                selected = isTabSelected(currentRoute, item),
                onClick = {
                    if (isTabSelected(currentRoute, item) && index == 3) { // When profile tab is selected
                        // Tapping the item at index 3 while it is already selected first pops back
                        // to the start destination, keeping the start destination itself. The
                        // navigate call below then opens that tab's route again from there.
                        navController.popBackStack(navController.graph.startDestinationId, false)
                    }
                    navController.navigate(item.route) {
                        // When the graph has no start route, popUpTo is skipped and the new
                        // destination is pushed on top of the current stack.
                        navController.graph.startDestinationRoute?.let { screenRoute ->
                            popUpTo(screenRoute) {
                                saveState = true
                            }
                        }
                        // Single top stops a second copy of a tab's destination being pushed when
                        // it is already on top. restoreState brings back the state saved by
                        // popUpTo the last time the user left that tab.
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = {
                    if (item.canShowBadge && isFirmwareUpdateAvailable) {
                        // A dot badge marks the item when an update is available.
                        BadgedBox(badge = { Badge() }) {
                            Icon(
                                painter = painterResource(item.iconResId),
                                contentDescription = null
                            )
                        }
                    } else {
                        Icon(
                            painter = painterResource(item.iconResId),
                            contentDescription = null
                        )
                    }
                },
                alwaysShowLabel = true,
                label = {
                    DefaultRegularText(
                        text = stringResource(id = item.titleResId),
                        textSize = TextSize.SMALL.sp,
                        color = if (isTabSelected(
                                currentRoute,
                                item
                            )
                        ) color_colorPrimary else color_greyish_brown
                    )
                },
                selectedContentColor = color_colorPrimary,
                unselectedContentColor = color_greyish_brown
            )
        }
    }
}

/**
 * && binds tighter than ||, so the item whose route is "profile" also counts as selected for any
 * route that contains "profile". A route of "profile/edit" would select it, for example. A null
 * route selects nothing, because contains then gives null and null is not equal to true.
 */
private fun isTabSelected(currentRoute: String?, item: NavigationItem): Boolean {
    return currentRoute == item.route || item.route == "profile" && currentRoute?.contains(
        "profile"
    ) == true
}

@Preview
@Composable
fun BottomNavigationBarPreview() {
    val navBarItems = listOf(
        NavigationItem.Home,
        NavigationItem.SkinStatus,
        NavigationItem.Calendar,
        NavigationItem.Profile
    )
    SkinlyTheme {
        // The badge flag is false here, so the preview never draws a badge.
        BottomNavigationBar(
            navBarItems,
            navController = NavController(LocalContext.current.applicationContext),
            false
        )
    }
}
