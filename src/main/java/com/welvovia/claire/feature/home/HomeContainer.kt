/*
 * Hosts the home feature's fragment navigation inside Compose and tells the caller whether the
 * bottom navigation should be shown. The binding's update block finds the NavHostFragment through
 * the activity's fragment manager and attaches the remembered destination listener to its
 * NavController.
 */
package com.welvovia.claire.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.core.android.extensions.getActivity
import com.welvovia.claire.feature.home.databinding.ContainerHomeBinding

@Composable
fun HomeContainer(
    onShowBottomNavigation: (shown: Boolean) -> Unit,
) {
    // One listener per composition, calling the latest callback; each update removes it before
    // adding it again, so listeners do not pile up.
    val currentOnShowBottomNavigation by rememberUpdatedState(onShowBottomNavigation)
    val listener = remember {
        NavController.OnDestinationChangedListener { _, destination, _ ->
            val showNavigation = destination.id == R.id.homeFragment
            currentOnShowBottomNavigation(showNavigation)
        }
    }
    // The update block can run again on recomposition, so registration has to be repeatable.
    AndroidViewBinding(factory = ContainerHomeBinding::inflate) {
        with(fragmentContainerViewHome) {
            val activity = context.getActivity()
            // With no activity the listener is never attached, and the callback is not called.
            activity?.supportFragmentManager?.let { fragmentManager ->
                val navHostFragment =
                    (fragmentManager.findFragmentById(R.id.fragment_container_view_home) as NavHostFragment)
                val navController = navHostFragment.navController

                navController.removeOnDestinationChangedListener(listener)
                navController.addOnDestinationChangedListener(listener)
            }
        }
    }
}
