package com.welvovia.claire.feature.skinstatus

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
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
    // Bottom navigation is visible only on the report and card-history tab destinations. Without
    // an activity no listener is registered.
    AndroidViewBinding(
        ContainerSkinstatusBinding::inflate, update = {
            val context = fragmentContainerViewSkinStatus.context
            context.getActivity()?.supportFragmentManager?.let { fragmentManager ->
                (fragmentManager.findFragmentById(R.id.fragment_container_view_skin_status) as NavHostFragment).navController.let { navController ->
                    navController.addOnDestinationChangedListener { _, destination, _ ->
                        onShowBottomNavigation(
                            destination.id == R.id.skinReportFragment2 ||
                                    destination.id == R.id.skinCardHistoryTabFragment2
                        )
                    }
                }
            }
        }
    )
}
