/*
 * Shows the allergen selection Compose screen inside a fragment. It passes the screen a view model
 * scoped to this fragment and a callback that goes up one level with navigateUp. onCreateView
 * builds a new ComposeView each time and wraps the screen in SkinlyTheme.
 */
package com.welvovia.claire.ui.allergytracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionScreen
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllergenSelectionFragment : Hilt_AllergenSelectionFragment(), OnBackPressed {

    /**
     * The viewModels() delegate ties this view model to the fragment, so the same instance is
     * passed to the screen on every composition.
     */
    private val viewModel: AllergenSelectionViewModel by viewModels()

    /**
     * Always returns true and does not navigate; leaving the screen goes through the callback
     * handed to AllergenSelectionScreen.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SkinlyTheme {
                    AllergenSelectionScreen(
                        viewModel,
                        { findNavController().navigateUp() }
                    )
                }
            }
        }
    }
}
