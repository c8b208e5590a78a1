/*
 * Hosts the Compose achievements screen inside a ComposeView wrapped in SkinlyTheme, with a view
 * model scoped to this fragment. The screen gets two callbacks. One navigates to the home
 * destination, and the other passes a selected achievement id to the info destination as a Bundle
 * argument.
 */
package com.welvovia.claire.ui.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.achievements.AchievementsScreen
import com.welvovia.claire.feature.achievements.AchievementsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AchievementsFragment: Hilt_AchievementsFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * for as long as the fragment exists.
     */
    private val viewModel: AchievementsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's view is built in code as a ComposeView rather than inflated from an XML
        // layout.
        return ComposeView(requireContext()).also { view ->
            view.setContent {
                SkinlyTheme {
                    AchievementsScreen(
                        viewModel,
                        { view.findNavController().navigateSafely(R.id.action_global_homeFragment) },
                        ::onAchievementSelected
                    )
                }
            }
        }
    }

    private fun onAchievementSelected(achievementId: String) {
        Bundle().also {
            // The id is passed under this key, and the receiving destination has to read the same
            // key.
            it.putString("achievementId", achievementId)
            findNavController().navigateSafely(R.id.action_achievements_to_achievementInfoFragment, it)
        }
    }
}
