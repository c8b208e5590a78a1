/*
 * Hosts the cycle-tracking settings screen, written in Compose, inside a fragment. onCreateView
 * returns a ComposeView whose content draws the screen with the fragment's view model and
 * navigates up when the screen asks to leave. Injection and the view-model factory come from the
 * Hilt base class.
 */
package com.welvovia.claire.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.settings.CycleTrackingSettingsScreen
import com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CycleTrackingSettingsFragment : Hilt_CycleTrackingSettingsFragment() {

    /**
     * Created lazily on first access and scoped to this fragment, through the Hilt-aware default
     * factory that the base class returns.
     */
    private val viewModel: CycleTrackingSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SkinlyTheme {
                    // The lambda turns the screen's back request into navigateUp on this
                    // fragment's nav controller.
                    CycleTrackingSettingsScreen(
                        viewModel,
                        { findNavController().navigateUp() }
                    )
                }
            }
        }
    }
}
