/*
 * Hosts the calendar fragment layout inside Compose and tells the caller whether the bottom
 * navigation should show. It passes true only while the nav host's destination is
 * calendarsFragment. A single remembered listener is attached to the NavHostFragment's controller
 * each time the binding update runs, and it reads the latest callback through
 * rememberUpdatedState.
 */
package com.welvovia.claire.feature.calendars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.core.android.extensions.getActivity
import com.welvovia.claire.feature.calendars.databinding.ContainerCalendarBinding

@Composable
fun CalendarContainer(
    onShowBottomNavigation: (Boolean) -> Unit
) {
    // One listener per composition, calling the latest callback; each update removes it before
    // adding it again, so listeners do not pile up.
    val currentOnShowBottomNavigation by rememberUpdatedState(onShowBottomNavigation)
    val listener = remember {
        NavController.OnDestinationChangedListener { _, destination, _ ->
            currentOnShowBottomNavigation(destination.id == R.id.calendarsFragment)
        }
    }
    AndroidViewBinding(ContainerCalendarBinding::inflate) {
        fragmentContainerViewCalendar.context.getActivity()?.run {
            supportFragmentManager.findFragmentById(R.id.fragment_container_view_calendar).run {
                // The cast throws if the container holds no fragment or holds a fragment that is
                // not a NavHostFragment.
                val navController = (this as NavHostFragment).navController
                navController.removeOnDestinationChangedListener(listener)
                navController.addOnDestinationChangedListener(listener)
            }
        }
    }
}
