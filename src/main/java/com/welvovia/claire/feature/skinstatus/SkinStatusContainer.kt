package com.welvovia.claire.feature.skinstatus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.welvovia.claire.core.android.extensions.getActivity
import com.welvovia.claire.feature.skinstatus.databinding.ContainerSkinstatusBinding

/**
 * Hosts the skin-status fragment navigation inside Compose.
 */
@Composable
fun SkinStatusContainer(
    onShowBottomNavigation: (visible: Boolean) -> Unit,
) {
    // Bottom navigation is visible only on the report and card-history tab destinations. The one
    // listener of this composition calls the latest callback; each update removes it before adding
    // it again, so listeners do not pile up. Without an activity no listener is registered.
    val currentOnShowBottomNavigation by rememberUpdatedState(onShowBottomNavigation)
    val listener = remember {
        NavController.OnDestinationChangedListener { _, destination, _ ->
            currentOnShowBottomNavigation(
                destination.id == R.id.skinReportFragment2 ||
                        destination.id == R.id.skinCardHistoryTabFragment2
            )
        }
    }
    AndroidViewBinding(
        ContainerSkinstatusBinding::inflate, update = {
            val context = fragmentContainerViewSkinStatus.context
            context.getActivity()?.supportFragmentManager?.let { fragmentManager ->
                (fragmentManager.findFragmentById(R.id.fragment_container_view_skin_status) as NavHostFragment).navController.let { navController ->
                    navController.removeOnDestinationChangedListener(listener)
                    navController.addOnDestinationChangedListener(listener)
                }
            }
        }
    )
}
