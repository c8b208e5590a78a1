package com.welvovia.claire.feature.calendars

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.core.android.extensions.getActivity
import com.welvovia.claire.feature.calendars.databinding.ContainerCalendarBinding

@Composable
fun CalendarContainer(
    onShowBottomNavigation: (Boolean) -> Unit
) {
    AndroidViewBinding(ContainerCalendarBinding::inflate) {
        fragmentContainerViewCalendar.context.getActivity()?.run {
            // Throws if the container holds no NavHostFragment.
            supportFragmentManager.findFragmentById(R.id.fragment_container_view_calendar).run {
                val navController = (this as NavHostFragment).navController
                // Also notified at once for the current destination; the bottom bar shows only on
                // the calendars list.
                navController.addOnDestinationChangedListener { _, destination, _ ->
                    onShowBottomNavigation(destination.id == R.id.calendarsFragment)
                }
            }
        }
    }
}
