/*
 * Hosts the Compose achievement info screen inside a Hilt-injected fragment. The achievement id
 * comes from the navigation arguments, and the view model is scoped to this fragment. The screen's
 * dismiss callback hands control back to the fragment, which reads the arguments again to choose
 * between jumping to the home destination and popping back.
 */
package com.welvovia.claire.ui.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.achievements.AchievementInfoScreen
import com.welvovia.claire.feature.achievements.AchievementInfoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AchievementInfoFragment : Hilt_AchievementInfoFragment() {

    /**
     * The viewModels() delegate scopes the view model to this fragment, so it survives
     * configuration changes and is cleared when the fragment is destroyed.
     */
    private val viewModel: AchievementInfoViewModel by viewModels()

    companion object {
        const val ACHIEVEMENT_ID_ARG = "achievementId"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        val achievementId = AchievementInfoFragmentArgs.fromBundle(requireArguments()).achievementId

        // A new ComposeView is built each time the view is created, and it renders with the
        // fragment's own context.
        return ComposeView(requireContext()).apply {
            setContent {
                SkinlyTheme {
                    AchievementInfoScreen(achievementId, viewModel) {
                        handleDismiss()
                    }
                }
            }
        }
    }

    private fun handleDismiss() {
        // When presented from a new reward, go back to the home screen instead of navigating up.
        val isPresentedFromNewReward =
            AchievementInfoFragmentArgs.fromBundle(requireArguments()).isPresentedFromNewReward

        // The flag comes from the same navigation arguments as the achievement id.
        if (isPresentedFromNewReward) {
            findNavController().navigate(R.id.homeFragment)
        } else {
            // Returns to whichever destination opened this screen.
            findNavController().navigateUp()
        }
    }
}
